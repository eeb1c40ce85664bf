/*
 * Answers a relieve-bind call with a Wire message that has no fields, so every instance equals
 * every other and all of them share hash 0.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class RelieveBindResponse extends Message {

  private static final long serialVersionUID = 0L;

  public RelieveBindResponse() {
  }

  private RelieveBindResponse(Builder builder) {
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    // With no fields to compare, the type check alone decides equality, which keeps equals
    // consistent with the constant hashCode.
    return other instanceof RelieveBindResponse;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  public static final class Builder extends Message.Builder<RelieveBindResponse> {

    public Builder() {
    }

    public Builder(RelieveBindResponse message) {
      super(message);
    }

    @Override
    public RelieveBindResponse build() {
      return new RelieveBindResponse(this);
    }
  }
}
