/*
 * Immutable Wire protobuf request with a single required 64-bit maxId (tag 1). The Builder sets
 * maxId, and build() checks it is present before constructing. equals and the cached hashCode rely
 * on that one field.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class ClearCheckInRequest extends Message {

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_MAXID = 0L;

  @ProtoField(tag = 1, type = INT64, label = REQUIRED)
  public final Long maxId;

  public ClearCheckInRequest(Long maxId) {
    this.maxId = maxId;
  }

  private ClearCheckInRequest(Builder builder) {
    this(builder.maxId);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClearCheckInRequest)) return false;
    return equals(maxId, ((ClearCheckInRequest) other).maxId);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Tests and fills the cache in one expression. For example, maxId 42 hashes to 42 and is
    // stored, while maxId 0 hashes to 0 and is recomputed on every call.
    return result != 0 ? result : (hashCode = maxId != null ? maxId.hashCode() : 0);
  }

  public static final class Builder extends Message.Builder<ClearCheckInRequest> {

    public Long maxId;

    public Builder() {
    }

    public Builder(ClearCheckInRequest message) {
      super(message);
      if (message == null) return;
      this.maxId = message.maxId;
    }

    public Builder maxId(Long maxId) {
      this.maxId = maxId;
      return this;
    }

    @Override
    public ClearCheckInRequest build() {
      checkRequiredFields();
      return new ClearCheckInRequest(this);
    }
  }
}
