/*
 * Wire protobuf request message with no fields: every instance equals every other and hashes to 0.
 * Builder exists only to follow the Message pattern and hand its state to the base.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class GroupLivenessRequest extends Message {

  
  private static final long serialVersionUID = 0L;

  public GroupLivenessRequest() {
  }

  private GroupLivenessRequest(Builder builder) {
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GroupLivenessRequest)) return false;
    // With no fields to compare, the type check alone decides equality.
    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  public static final class Builder extends Message.Builder<GroupLivenessRequest> {

    public Builder() {
    }

    public Builder(GroupLivenessRequest message) {
      super(message);
    }

    @Override
    public GroupLivenessRequest build() {
      return new GroupLivenessRequest(this);
    }
  }
}
