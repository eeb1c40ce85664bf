/*
 * Acknowledges a profile save with an empty message: it has no fields, so every instance equals
 * every other and all share the constant hash 0, while the Builder only passes along unknown
 * fields carried from parsing.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class SaveUserProfileResponse extends Message {

  private static final long serialVersionUID = 0L;

  public SaveUserProfileResponse() {
  }

  private SaveUserProfileResponse(Builder builder) {
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof SaveUserProfileResponse;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  public static final class Builder extends Message.Builder<SaveUserProfileResponse> {

    public Builder() {
    }

    public Builder(SaveUserProfileResponse message) {
      super(message);
    }

    @Override
    public SaveUserProfileResponse build() {
      return new SaveUserProfileResponse(this);
    }
  }
}
