/*
 * Fieldless Wire request message. Every instance equals every other and hashes to 0. The Builder
 * has nothing to set or check, so build() simply constructs a new message and passes the builder
 * to setBuilder.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class UpgradePatchRequest extends com.squareup.wire.Message {

  private static final long serialVersionUID = 0L;

  public UpgradePatchRequest() {
  }

  private UpgradePatchRequest(Builder builder) {
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof UpgradePatchRequest;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  public static final class Builder extends Message.Builder<UpgradePatchRequest> {

    public Builder() {
    }

    public Builder(UpgradePatchRequest message) {
      super(message);
    }

    @Override
    public UpgradePatchRequest build() {
      return new UpgradePatchRequest(this);
    }
  }
}
