/*
 * Wire request message that carries no fields. All instances are interchangeable: equals accepts
 * any UpgradeIncrementRequest and hashCode returns 0 for each. During build() the Builder only
 * forwards itself to setBuilder.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class UpgradeIncrementRequest extends com.squareup.wire.Message {

  private static final long serialVersionUID = 0L;

  public UpgradeIncrementRequest() {
  }

  private UpgradeIncrementRequest(Builder builder) {
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof UpgradeIncrementRequest;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  public static final class Builder extends Message.Builder<UpgradeIncrementRequest> {

    public Builder() {
    }

    public Builder(UpgradeIncrementRequest message) {
      super(message);
    }

    @Override
    public UpgradeIncrementRequest build() {
      return new UpgradeIncrementRequest(this);
    }
  }
}
