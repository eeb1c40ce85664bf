/*
 * Wire protobuf message with no fields, so its only content is its type. Every instance equals
 * every other FollowExpertResponse, and all of them hash to 0, which matches that equality rule.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class FollowExpertResponse extends Message {

  private static final long serialVersionUID = 0L;

  public FollowExpertResponse() {
  }

  private FollowExpertResponse(Builder builder) {
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FollowExpertResponse)) return false;
    // There are no fields to compare, so the type check alone decides equality.
    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  public static final class Builder extends Message.Builder<FollowExpertResponse> {

    public Builder() {
    }

    public Builder(FollowExpertResponse FollowExpertResponse) {
      super(FollowExpertResponse);
    }

    @Override
    public FollowExpertResponse build() {
      // With no required fields there is nothing to check before construction.
      return new FollowExpertResponse(this);
    }
  }
}
