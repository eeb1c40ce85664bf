/*
 * Request message carrying a 64-bit provider id plus sinceId and maxId values, all three required.
 * Values go into the nested Builder through chainable setters, and build() verifies that none are
 * null before the private constructor copies them out and calls setBuilder. equals compares
 * providerId, sinceId and maxId in order, and hashCode combines them in that order with multiplier
 * 37 and caches the result.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class FetchResourceByProviderRequest extends Message {
  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_PROVIDERID = 0L;
  public static final Long DEFAULT_SINCEID = 0L;
  public static final Long DEFAULT_MAXID = 0L;

  /**
   *
   * 机构ID
   */
  @ProtoField(tag = 1, type = INT64, label = REQUIRED)
  public final Long providerId;

  /**
   *
   * 请求结果的最小ID号
   */
  @ProtoField(tag = 2, type = INT64, label = REQUIRED)
  public final Long sinceId;

  /**
   *
   * 请求结果的最大ID号
   */
  @ProtoField(tag = 3, type = INT64, label = REQUIRED)
  public final Long maxId;

  public FetchResourceByProviderRequest(Long providerId, Long sinceId, Long maxId) {
    this.providerId = providerId;
    this.sinceId = sinceId;
    // The fields are stored exactly as given. No range or ordering check links sinceId to maxId.
    this.maxId = maxId;
  }

  private FetchResourceByProviderRequest(Builder builder) {
    this(builder.providerId, builder.sinceId, builder.maxId);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FetchResourceByProviderRequest)) return false;
    FetchResourceByProviderRequest o = (FetchResourceByProviderRequest) other;
    return equals(providerId, o.providerId)
        && equals(sinceId, o.sinceId)
        && equals(maxId, o.maxId);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (providerId != null ? providerId.hashCode() : 0);
      result = result * 37 + (sinceId != null ? sinceId.hashCode() : 0);
      // Example: providerId 1, sinceId 10 and maxId 20 give (1 * 37 + 10) * 37 + 20 = 1759.
      // providerId -1 hashes to 0 because its two 32-bit halves cancel under XOR.
      result = result * 37 + (maxId != null ? maxId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<FetchResourceByProviderRequest> {

    public Long providerId;
    public Long sinceId;
    public Long maxId;

    public Builder() {
    }

    /**
     * super(message) must run first. After it, a null message leaves all three builder fields
     * null.
     */
    public Builder(FetchResourceByProviderRequest message) {
      super(message);
      if (message == null) return;
      this.providerId = message.providerId;
      this.sinceId = message.sinceId;
      this.maxId = message.maxId;
    }

    public Builder providerId(Long providerId) {
      this.providerId = providerId;
      return this;
    }

    public Builder sinceId(Long sinceId) {
      this.sinceId = sinceId;
      return this;
    }

    public Builder maxId(Long maxId) {
      this.maxId = maxId;
      return this;
    }

    @Override
    public FetchResourceByProviderRequest build() {
      // Throws when providerId, sinceId or maxId is null. Zero is accepted as a set value.
      checkRequiredFields();
      return new FetchResourceByProviderRequest(this);
    }
  }
}
