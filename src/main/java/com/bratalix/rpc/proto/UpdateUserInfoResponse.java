/*
 * Empty Wire message used as a reply with no data. Because it has no fields, every instance equals
 * every other and hashes to 0, and Builder.build() constructs it without a required-field check.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class UpdateUserInfoResponse extends com.squareup.wire.Message {

  private static final long serialVersionUID = 0L;

  public UpdateUserInfoResponse() {
  }

  private UpdateUserInfoResponse(Builder builder) {
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof UpdateUserInfoResponse;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  public static final class Builder extends Message.Builder<UpdateUserInfoResponse> {

    public Builder() {
    }

    public Builder(UpdateUserInfoResponse message) {
      super(message);
    }

    @Override
    public UpdateUserInfoResponse build() {
      return new UpdateUserInfoResponse(this);
    }
  }
}
