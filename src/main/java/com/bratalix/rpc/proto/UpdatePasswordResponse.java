/*
 * Wire message with no fields, sent as an empty reply. Any two instances are equal and all hash to
 * 0. The Builder's build() skips checkRequiredFields because there is nothing to check, but it
 * still passes the builder to setBuilder.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class UpdatePasswordResponse extends com.squareup.wire.Message {

  private static final long serialVersionUID = 0L;

  public UpdatePasswordResponse() {
  }

  private UpdatePasswordResponse(Builder builder) {
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof UpdatePasswordResponse;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  public static final class Builder extends Message.Builder<UpdatePasswordResponse> {

    public Builder() {
    }

    public Builder(UpdatePasswordResponse message) {
      super(message);
    }

    @Override
    public UpdatePasswordResponse build() {
      return new UpdatePasswordResponse(this);
    }
  }
}
