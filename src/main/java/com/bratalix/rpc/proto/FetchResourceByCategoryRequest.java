/*
 * Request message carrying a category id plus sinceId and maxId values, all three 64-bit and
 * required. A caller sets them on the nested Builder, and build() confirms all three are non-null
 * before constructing the message. The private constructor then calls setBuilder. Equality checks
 * the three fields in order, and the hash folds them together with multiplier 37 and caches the
 * result.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class FetchResourceByCategoryRequest extends Message {
  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_CATEGORYID = 0L;
  public static final Long DEFAULT_SINCEID = 0L;
  public static final Long DEFAULT_MAXID = 0L;

  /**
   *
   * 分类ID
   */
  @ProtoField(tag = 1, type = INT64, label = REQUIRED)
  public final Long categoryId;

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

  public FetchResourceByCategoryRequest(Long categoryId, Long sinceId, Long maxId) {
    this.categoryId = categoryId;
    this.sinceId = sinceId;
    // No ordering between sinceId and maxId is checked; each value, null included, is stored as
    // given.
    this.maxId = maxId;
  }

  private FetchResourceByCategoryRequest(Builder builder) {
    this(builder.categoryId, builder.sinceId, builder.maxId);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FetchResourceByCategoryRequest)) return false;
    FetchResourceByCategoryRequest o = (FetchResourceByCategoryRequest) other;
    return equals(categoryId, o.categoryId)
        && equals(sinceId, o.sinceId)
        && equals(maxId, o.maxId);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (categoryId != null ? categoryId.hashCode() : 0);
      result = result * 37 + (sinceId != null ? sinceId.hashCode() : 0);
      // Example: categoryId 3 with sinceId 0 and maxId 0 gives (3 * 37 + 0) * 37 + 0 = 4107. All
      // three at zero give 0, which the cache reads as uncomputed, so the hash is recalculated on
      // each call.
      result = result * 37 + (maxId != null ? maxId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<FetchResourceByCategoryRequest> {

    public Long categoryId;
    public Long sinceId;
    public Long maxId;

    public Builder() {
    }

    public Builder(FetchResourceByCategoryRequest message) {
      super(message);
      if (message == null) return;
      this.categoryId = message.categoryId;
      this.sinceId = message.sinceId;
      this.maxId = message.maxId;
    }

    /**
     * The setters perform no validation and return the builder so calls can be chained.
     */
    public Builder categoryId(Long categoryId) {
      this.categoryId = categoryId;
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
    public FetchResourceByCategoryRequest build() {
      // Throws when any of the three ids is null. Zero values pass because only null counts as
      // missing.
      checkRequiredFields();
      return new FetchResourceByCategoryRequest(this);
    }
  }
}
