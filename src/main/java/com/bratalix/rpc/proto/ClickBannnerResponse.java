/*
 * Field-free Wire protobuf reply: instances are equal by type alone, hashCode is constantly 0, and
 * its Builder has no fields, so build() just returns a new instance.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class ClickBannnerResponse extends Message {

  private static final long serialVersionUID = 0L;

  public ClickBannnerResponse() {
  }

  private ClickBannnerResponse(Builder builder) {
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    return (other instanceof ClickBannnerResponse);
  }

  @Override
  public int hashCode() {
    return 0;
  }

  public static final class Builder extends Message.Builder<ClickBannnerResponse> {

    public Builder() {
    }

    public Builder(ClickBannnerResponse message) {
      // Only the base-class step runs because there are no fields to copy.
      super(message);
    }

    @Override
    public ClickBannnerResponse build() {
      return new ClickBannnerResponse(this);
    }
  }
}
