/*
 * Represents a Wire message with no fields at all. Any two instances are equal, and the Builder
 * only ever makes a new empty one.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class SubscriptionsKeyWordListRequest extends Message {

  private static final long serialVersionUID = 0L;

  public SubscriptionsKeyWordListRequest() {
  }

  private SubscriptionsKeyWordListRequest(Builder builder) {
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    return other instanceof SubscriptionsKeyWordListRequest;
  }

  @Override
  public int hashCode() {
    // A constant 0 matches equals, which treats every instance as the same value.
    return 0;
  }

  public static final class Builder extends Message.Builder<SubscriptionsKeyWordListRequest> {

    public Builder() {
    }

    public Builder(SubscriptionsKeyWordListRequest message) {
      super(message);
    }

    @Override
    public SubscriptionsKeyWordListRequest build() {
      return new SubscriptionsKeyWordListRequest(this);
    }
  }
}
