/*
 * Wire protobuf message for a paged list request keyed by a child id, with five numeric fields of
 * which childId and pageNo are required. Callers either fill the nested Builder and call build(),
 * which rejects a missing childId or pageNo, or call the public constructor, which accepts any
 * values including null. Instances are immutable once built. equals and hashCode compare all five
 * fields by value, so equal requests behave alike as map keys.
 */
package com.bratalix.app.gateway.brand.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class GrowListRequest extends Message {

  /**
   * Neither constructor applies the DEFAULT_ constants, so a field left unset stays null on the
   * instance.
   */
  public static final Long DEFAULT_CHILDID = 0L;
  public static final Integer DEFAULT_PAGENO = 0;
  public static final Integer DEFAULT_PAGESIZE = 20;
  public static final Integer DEFAULT_COMMENTCOUNT = 20;
  public static final Integer DEFAULT_PICCOUNT = -1;

  private static final long serialVersionUID = 0L;

  /**
   * The encoded bytes carry the tag numbers, so changing one breaks decoding of data written with
   * the old number.
   */
  @ProtoField(tag = 1, type = INT64, label = REQUIRED)
  public final Long childId;

  @ProtoField(tag = 2, type = INT32, label = REQUIRED)
  public final Integer pageNo;

  @ProtoField(tag = 3, type = INT32)
  public final Integer pageSize;

  @ProtoField(tag = 4, type = INT32)
  public final Integer commentCount;

  @ProtoField(tag = 5, type = INT32)
  public final Integer picCount;

  /**
   * Performs no required-field check, so a request built here can hold a null childId or pageNo.
   */
  public GrowListRequest(Long childId, Integer pageNo, Integer pageSize, Integer commentCount, Integer picCount) {
    this.childId = childId;
    this.pageNo = pageNo;
    this.pageSize = pageSize;
    this.commentCount = commentCount;
    this.picCount = picCount;
  }

  private GrowListRequest(Builder builder) {
    this(builder.childId, builder.pageNo, builder.pageSize, builder.commentCount, builder.picCount);
    // Carries the builder's unknown fields over, so they survive re-encoding.
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GrowListRequest)) return false;
    GrowListRequest o = (GrowListRequest) other;
    return equals(childId, o.childId)
        && equals(pageNo, o.pageNo)
        && equals(pageSize, o.pageSize)
        && equals(commentCount, o.commentCount)
        && equals(picCount, o.picCount);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed. Example:
    // childId 7, pageNo 0 and the rest null gives 7, then 259, 9583, 354571, 13119127.
    int result = hashCode;
    if (result == 0) {
      result = childId != null ? childId.hashCode() : 0;
      result = result * 37 + (pageNo != null ? pageNo.hashCode() : 0);
      result = result * 37 + (pageSize != null ? pageSize.hashCode() : 0);
      result = result * 37 + (commentCount != null ? commentCount.hashCode() : 0);
      result = result * 37 + (picCount != null ? picCount.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GrowListRequest> {

    public Long childId;
    public Integer pageNo;
    public Integer pageSize;
    public Integer commentCount;
    public Integer picCount;

    public Builder() {
    }

    public Builder(GrowListRequest message) {
      super(message);
      if (message == null) return;
      this.childId = message.childId;
      this.pageNo = message.pageNo;
      this.pageSize = message.pageSize;
      this.commentCount = message.commentCount;
      this.picCount = message.picCount;
    }

    public Builder childId(Long childId) {
      this.childId = childId;
      return this;
    }

    public Builder pageNo(Integer pageNo) {
      this.pageNo = pageNo;
      return this;
    }

    public Builder pageSize(Integer pageSize) {
      this.pageSize = pageSize;
      return this;
    }

    public Builder commentCount(Integer commentCount) {
      this.commentCount = commentCount;
      return this;
    }

    public Builder picCount(Integer picCount) {
      this.picCount = picCount;
      return this;
    }

    @Override
    public GrowListRequest build() {
      // Throws an IllegalStateException naming the missing fields if childId or pageNo is still
      // null.
      checkRequiredFields();
      return new GrowListRequest(this);
    }
  }
}
