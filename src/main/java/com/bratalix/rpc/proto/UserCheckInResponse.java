/*
 * Wire message answering a check-in with a single optional bonus count. The Builder's bonus setter
 * feeds build(), which passes the value straight to the private constructor without a
 * required-field check, so bonus may be null; DEFAULT_BONUS gives readers 0 in that case.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;

public final class UserCheckInResponse extends Message {

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_BONUS = 0;

  @ProtoField(tag = 1, type = INT32)
  public final Integer bonus;

  public UserCheckInResponse(Integer bonus) {
    this.bonus = bonus;
  }

  private UserCheckInResponse(Builder builder) {
    this(builder.bonus);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserCheckInResponse)) return false;
    UserCheckInResponse o = (UserCheckInResponse) other;
    return equals(bonus, o.bonus);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited field; when bonus is null or 0 the hash is 0 and is recomputed on
    // each call.
    int result = hashCode;
    if (result == 0) {
      result = bonus != null ? bonus.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<UserCheckInResponse> {

    public Integer bonus;

    public Builder() {
      super();
    }

    public Builder(UserCheckInResponse message) {
      super(message);
      if (message == null) return;
      this.bonus = message.bonus;
    }

    public Builder bonus(Integer bonus) {
      this.bonus = bonus;
      return this;
    }

    @Override
    public UserCheckInResponse build() {
      return new UserCheckInResponse(this);
    }
  }
}
