/*
 * Wraps a single REQUIRED accountId as an immutable Wire message, built either directly or through
 * the nested Builder, whose build() checks the field is set.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class SubscriptionsDetailRequest extends Message {

  public static final Long DEFAULT_ACCOUNTID = 0L;

  private static final long serialVersionUID = 0L;

  @ProtoField(tag = 1, type = INT64, label = REQUIRED)
  public final Long accountId;

  /**
   * The direct constructor takes null without complaint; only build() enforces the REQUIRED label.
   */
  public SubscriptionsDetailRequest(Long accountId) {
    this.accountId = accountId;
  }

  private SubscriptionsDetailRequest(Builder builder) {
    this(builder.accountId);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SubscriptionsDetailRequest)) return false;
    SubscriptionsDetailRequest o = (SubscriptionsDetailRequest) other;
    return equals(accountId, o.accountId);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Long's hash is the value folded into an int, so accountId 5 gives 5, and accountId 0 gives
      // 0, which leaves the cache looking empty and forces a recompute on each call.
      result = accountId != null ? accountId.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<SubscriptionsDetailRequest> {

    public Long accountId;

    public Builder() {
    }

    public Builder(SubscriptionsDetailRequest message) {
      super(message);
      if (message == null) return;
      this.accountId = message.accountId;
    }

    public Builder accountId(Long accountId) {
      this.accountId = accountId;
      return this;
    }

    @Override
    public SubscriptionsDetailRequest build() {
      checkRequiredFields();
      return new SubscriptionsDetailRequest(this);
    }
  }
}
