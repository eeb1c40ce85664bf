/*
 * An empty Wire message with no fields, used as a reply. Every instance equals every other
 * instance and all hash to 0, because there is no state to compare.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class CollectLogResponse extends Message {

  private static final long serialVersionUID = 0L;

  public CollectLogResponse() {
  }

  private CollectLogResponse(Builder builder) {
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    // With no fields, the type check alone decides equality, and null is rejected by instanceof.
    return other instanceof CollectLogResponse;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  public static final class Builder extends Message.Builder<CollectLogResponse> {

    public Builder() {
    }

    public Builder(CollectLogResponse message) {
      super(message);
    }

    @Override
    public CollectLogResponse build() {
      return new CollectLogResponse(this);
    }
  }
}
