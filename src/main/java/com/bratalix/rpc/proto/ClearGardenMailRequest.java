/*
 * Wire protobuf request with no fields: equality is only a type check, hashCode is always 0, and
 * the Builder copies nothing from a given message before build() makes a new instance.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class ClearGardenMailRequest extends Message {

  private static final long serialVersionUID = 0L;

  public ClearGardenMailRequest() {
  }

  private ClearGardenMailRequest(Builder builder) {
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    return (other instanceof ClearGardenMailRequest);
  }

  @Override
  public int hashCode() {
    // A constant 0 stays consistent with equals, since all instances compare equal.
    return 0;
  }

  public static final class Builder extends Message.Builder<ClearGardenMailRequest> {

    public Builder() {
    }

    public Builder(ClearGardenMailRequest message) {
      super(message);
    }

    @Override
    public ClearGardenMailRequest build() {
      return new ClearGardenMailRequest(this);
    }
  }
}
