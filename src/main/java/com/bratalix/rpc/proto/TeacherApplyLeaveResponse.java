/*
 * Represents an empty Wire reply with no fields. Every instance equals every other, and the
 * Builder simply makes a new one.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class TeacherApplyLeaveResponse extends Message {

  private static final long serialVersionUID = 0L;

  public TeacherApplyLeaveResponse() {
  }

  private TeacherApplyLeaveResponse(Builder builder) {
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    return other instanceof TeacherApplyLeaveResponse;
  }

  @Override
  public int hashCode() {
    // Constant 0 keeps hashCode consistent with equals, under which all instances match.
    return 0;
  }

  public static final class Builder extends Message.Builder<TeacherApplyLeaveResponse> {

    public Builder() {
    }

    public Builder(TeacherApplyLeaveResponse message) {
      super(message);
    }

    @Override
    public TeacherApplyLeaveResponse build() {
      return new TeacherApplyLeaveResponse(this);
    }
  }
}
