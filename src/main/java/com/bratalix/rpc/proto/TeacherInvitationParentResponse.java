/*
 * Empty protobuf response with no fields, so every instance equals every other and all hash to 0.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class TeacherInvitationParentResponse extends Message {
  private static final long serialVersionUID = 0L;

  public TeacherInvitationParentResponse() {
  }

  private TeacherInvitationParentResponse(Builder builder) {
    // Only the unknown fields collected by the builder are carried over.
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TeacherInvitationParentResponse)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  public static final class Builder extends Message.Builder<TeacherInvitationParentResponse> {

    public Builder() {
    }

    public Builder(TeacherInvitationParentResponse message) {
      super(message);
    }

    @Override
    public TeacherInvitationParentResponse build() {
      // There are no required fields, so checkRequiredFields is not called.
      return new TeacherInvitationParentResponse(this);
    }
  }
}
