/*
 * Immutable Wire protobuf request with a required 64-bit maxId (tag 1) and a required isInbox flag
 * (tag 2). The Builder's chained setters fill both, build() checks that neither is missing, and
 * the private constructor copies them into final fields. equals compares both fields, and hashCode
 * caches a 37-based combination of them.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class ClearNoticeRequest extends Message {

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_MAXID = 0L;
  public static final Boolean DEFAULT_ISINBOX = false;

  @ProtoField(tag = 1, type = INT64, label = REQUIRED)
  public final Long maxId;

  @ProtoField(tag = 2, type = BOOL, label = REQUIRED)
  public final Boolean isInbox;

  public ClearNoticeRequest(Long maxId, Boolean isInbox) {
    this.maxId = maxId;
    this.isInbox = isInbox;
  }

  private ClearNoticeRequest(Builder builder) {
    this(builder.maxId, builder.isInbox);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClearNoticeRequest)) return false;
    ClearNoticeRequest o = (ClearNoticeRequest) other;
    return equals(maxId, o.maxId)
        && equals(isInbox, o.isInbox);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // For example, maxId 100 with isInbox true gives 100*37+1231=4931, and with false gives
      // 100*37+1237=4937, so the flag changes the hash.
      result = maxId != null ? maxId.hashCode() : 0;
      result = result * 37 + (isInbox != null ? isInbox.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ClearNoticeRequest> {

    public Long maxId;
    public Boolean isInbox;

    public Builder() {
    }

    public Builder(ClearNoticeRequest message) {
      super(message);
      if (message == null) return;
      this.maxId = message.maxId;
      this.isInbox = message.isInbox;
    }

    public Builder maxId(Long maxId) {
      this.maxId = maxId;
      return this;
    }

    public Builder isInbox(Boolean isInbox) {
      this.isInbox = isInbox;
      return this;
    }

    @Override
    public ClearNoticeRequest build() {
      // Both fields are required, so a missing maxId or isInbox fails here.
      checkRequiredFields();
      return new ClearNoticeRequest(this);
    }
  }
}
