/*
 * Empty protobuf request message for the garden list fetch; it has no fields and is built through
 * a Builder like the other messages.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class FetchGardenListRequest extends Message {

  private static final long serialVersionUID = 0L;

  public FetchGardenListRequest() {
  }

  private FetchGardenListRequest(Builder builder) {
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    // Every instance equals every other, which matches the fixed hash of 0.
    return other instanceof FetchGardenListRequest;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  public static final class Builder extends Message.Builder<FetchGardenListRequest> {

    public Builder() {
    }

    public Builder(FetchGardenListRequest message) {
      super(message);
    }

    @Override
    public FetchGardenListRequest build() {
      return new FetchGardenListRequest(this);
    }
  }
}
