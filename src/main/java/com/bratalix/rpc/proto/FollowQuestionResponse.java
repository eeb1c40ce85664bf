/*
 * Field-less Wire protobuf reply; all instances equal each other and hash to 0. Its Builder runs
 * no required-field check in build() because there are no fields.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class FollowQuestionResponse extends Message {

  private static final long serialVersionUID = 0L;

  public FollowQuestionResponse() {
  }

  private FollowQuestionResponse(Builder builder) {
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FollowQuestionResponse)) return false;
    // With no fields, any other FollowQuestionResponse counts as equal.
    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  public static final class Builder extends Message.Builder<FollowQuestionResponse> {

    public Builder() {
    }

    public Builder(FollowQuestionResponse FollowQuestionResponse) {
      super(FollowQuestionResponse);
    }

    @Override
    public FollowQuestionResponse build() {
      return new FollowQuestionResponse(this);
    }
  }
}
