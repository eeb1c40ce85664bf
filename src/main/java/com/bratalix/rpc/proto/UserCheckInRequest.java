/*
 * Empty Wire message for a check-in request; it has no fields, so any two instances are equal,
 * every instance hashes to 0, and its Builder builds without a required-field check.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

/**
 * 用户签到请求
 */
public final class UserCheckInRequest extends Message {

  private static final long serialVersionUID = 0L;

  public UserCheckInRequest() {
    super();
  }

  private UserCheckInRequest(Builder builder) {
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof UserCheckInRequest;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  public static final class Builder extends Message.Builder<UserCheckInRequest> {

    public Builder(UserCheckInRequest message) {
      super(message);
    }

    public Builder() {
      super();
    }

    @Override
    public UserCheckInRequest build() {
      return new UserCheckInRequest(this);
    }
  }
}
