/*
 * Carries one nested SubscriptionsDetail as the REQUIRED payload of an immutable Wire message. The
 * nested Builder fills that field, and build() refuses a builder where it is null. equals and
 * hashCode pass straight through to the nested message's own methods.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Label.REQUIRED;

public final class SubscriptionsDetailResponse extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * 请求 => SubscriptionsDetailRequest
   */
  @ProtoField(tag = 1, label = REQUIRED)
  public final SubscriptionsDetail subscriptionsDetail;

  /**
   * The nested message is stored by reference; its own required fields are not rechecked here.
   */
  public SubscriptionsDetailResponse(SubscriptionsDetail subscriptionsDetail) {
    this.subscriptionsDetail = subscriptionsDetail;
  }

  private SubscriptionsDetailResponse(Builder builder) {
    this(builder.subscriptionsDetail);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SubscriptionsDetailResponse)) return false;
    SubscriptionsDetailResponse o = (SubscriptionsDetailResponse) other;
    return equals(subscriptionsDetail, o.subscriptionsDetail);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // The nested message caches its own hash, so after the first call on each this costs one
      // field read; a missing detail hashes as 0.
      result = subscriptionsDetail != null ? subscriptionsDetail.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<SubscriptionsDetailResponse> {

    public SubscriptionsDetail subscriptionsDetail;

    public Builder() {
    }

    public Builder(SubscriptionsDetailResponse message) {
      super(message);
      if (message == null) return;
      this.subscriptionsDetail = message.subscriptionsDetail;
    }

    /**
     * 请求 => SubscriptionsDetailRequest
     */
    public Builder subscriptionsDetail(SubscriptionsDetail subscriptionsDetail) {
      this.subscriptionsDetail = subscriptionsDetail;
      return this;
    }

    @Override
    public SubscriptionsDetailResponse build() {
      checkRequiredFields();
      return new SubscriptionsDetailResponse(this);
    }
  }
}
