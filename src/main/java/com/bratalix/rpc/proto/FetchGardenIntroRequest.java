/*
 * Empty protobuf request message for a garden intro fetch; it has no fields, so its Builder only
 * creates or copies an instance.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class FetchGardenIntroRequest extends Message {

  private static final long serialVersionUID = 0L;

  public FetchGardenIntroRequest() {
  }

  private FetchGardenIntroRequest(Builder builder) {
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    // With no fields, any two instances are equal and every one hashes to 0.
    return other instanceof FetchGardenIntroRequest;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  public static final class Builder extends Message.Builder<FetchGardenIntroRequest> {

    public Builder() {
    }

    public Builder(FetchGardenIntroRequest message) {
      super(message);
    }

    @Override
    public FetchGardenIntroRequest build() {
      return new FetchGardenIntroRequest(this);
    }
  }
}
