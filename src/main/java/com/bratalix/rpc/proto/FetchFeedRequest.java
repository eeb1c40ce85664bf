/*
 * Immutable protobuf message for a feed fetch, carrying two int64 bounds (maxId and sinceId), a
 * required inbox flag and an int64 department id, plus a mutable Builder that assembles it.
 * Callers set fields on the Builder and call build(), which checks that isInbox is set before the
 * private constructor passes the builder's values to the public one. The public constructor takes
 * values directly and runs no required-field check. equals and hashCode compare all four fields,
 * and the hash is cached in a field inherited from the base Message.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FetchFeedRequest extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * Schema defaults; neither constructor applies them, so a field left unset stays null and
   * nothing in this class substitutes these values.
   */
  public static final Long DEFAULT_MAXID = 0L;
  public static final Long DEFAULT_SINCEID = 0L;
  public static final Boolean DEFAULT_ISINBOX = false;
  public static final Long DEFAULT_DEPARTMENTID = 0L;

  @ProtoField(tag = 1, type = Datatype.INT64)
  public final Long maxId;

  @ProtoField(tag = 2, type = Datatype.INT64)
  public final Long sinceId;

  @ProtoField(tag = 3, type = Datatype.BOOL, label = Label.REQUIRED)
  public final Boolean isInbox;

  @ProtoField(tag = 4, type = Datatype.INT64)
  public final Long departmentId;

  public FetchFeedRequest(Long maxId, Long sinceId, Boolean isInbox, Long departmentId) {
    this.maxId = maxId;
    this.sinceId = sinceId;
    this.isInbox = isInbox;
    this.departmentId = departmentId;
  }

  private FetchFeedRequest(Builder builder) {
    this(builder.maxId, builder.sinceId, builder.isInbox, builder.departmentId);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FetchFeedRequest)) return false;
    FetchFeedRequest o = (FetchFeedRequest) other;
    return equals(maxId, o.maxId)
        && equals(sinceId, o.sinceId)
        && equals(isInbox, o.isInbox)
        && equals(departmentId, o.departmentId);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited field, where 0 means not yet computed, so a message whose fields are
    // all null recomputes on every call. Example: maxId 5 with the rest null gives 5, then 185,
    // then 6845, then 253265.
    int result = hashCode;
    if (result == 0) {
      result = maxId != null ? maxId.hashCode() : 0;
      result = result * 37 + (sinceId != null ? sinceId.hashCode() : 0);
      result = result * 37 + (isInbox != null ? isInbox.hashCode() : 0);
      result = result * 37 + (departmentId != null ? departmentId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<FetchFeedRequest> {

    public Long maxId;
    public Long sinceId;
    public Boolean isInbox;
    public Long departmentId;

    public Builder() {
    }

    public Builder(FetchFeedRequest message) {
      super(message);
      if (message == null) return;
      this.maxId = message.maxId;
      this.sinceId = message.sinceId;
      this.isInbox = message.isInbox;
      this.departmentId = message.departmentId;
    }

    public Builder maxId(Long maxId) {
      this.maxId = maxId;
      return this;
    }

    public Builder sinceId(Long sinceId) {
      this.sinceId = sinceId;
      return this;
    }

    public Builder isInbox(Boolean isInbox) {
      this.isInbox = isInbox;
      return this;
    }

    public Builder departmentId(Long departmentId) {
      this.departmentId = departmentId;
      return this;
    }

    @Override
    public FetchFeedRequest build() {
      // Rejects the build while the required isInbox is still null; maxId, sinceId and
      // departmentId may stay unset.
      checkRequiredFields();
      return new FetchFeedRequest(this);
    }
  }
}
