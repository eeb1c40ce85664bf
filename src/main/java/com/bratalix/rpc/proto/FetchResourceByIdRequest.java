/*
 * Request message identifying one resource by a required 64-bit id. The nested Builder's build()
 * refuses to construct the message until resId is set. Equality and the cached hash use resId
 * alone.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class FetchResourceByIdRequest extends Message {
  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_RESID = 0L;

  /**
   *
   * 资源ID
   */
  @ProtoField(tag = 1, type = INT64, label = REQUIRED)
  public final Long resId;

  public FetchResourceByIdRequest(Long resId) {
    // A null resId is stored unchanged; DEFAULT_RESID is not applied here.
    this.resId = resId;
  }

  private FetchResourceByIdRequest(Builder builder) {
    this(builder.resId);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FetchResourceByIdRequest)) return false;
    return equals(resId, ((FetchResourceByIdRequest) other).resId);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Long hashes by XORing its two 32-bit halves, so resId 7 gives 7 and resId 4294967296 (1
    // shifted left 32) gives 1. resId 0 gives 0, and that hash is recomputed on every call.
    return result != 0 ? result : (hashCode = (resId != null ? resId.hashCode() : 0));
  }

  public static final class Builder extends Message.Builder<FetchResourceByIdRequest> {

    public Long resId;

    public Builder() {
    }

    public Builder(FetchResourceByIdRequest message) {
      super(message);
      if (message == null) return;
      this.resId = message.resId;
    }

    public Builder resId(Long resId) {
      this.resId = resId;
      return this;
    }

    @Override
    public FetchResourceByIdRequest build() {
      // Throws while resId is null.
      checkRequiredFields();
      return new FetchResourceByIdRequest(this);
    }
  }
}
