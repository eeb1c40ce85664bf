/*
 * Immutable protobuf request for garden mail, carrying two optional int64 bounds, maxId and
 * sinceId, and a Builder that sets them. build() runs no required-field check, so either bound can
 * be left null. equals and hashCode cover both fields.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FetchGardenMailRequest extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * Schema defaults; unset bounds stay null because the constructor assigns its values as given.
   */
  public static final Long DEFAULT_MAXID = 0L;
  public static final Long DEFAULT_SINCEID = 0L;

  @ProtoField(tag = 1, type = Datatype.INT64)
  public final Long maxId;

  @ProtoField(tag = 2, type = Datatype.INT64)
  public final Long sinceId;

  public FetchGardenMailRequest(Long maxId, Long sinceId) {
    this.maxId = maxId;
    this.sinceId = sinceId;
  }

  private FetchGardenMailRequest(Builder builder) {
    this(builder.maxId, builder.sinceId);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FetchGardenMailRequest)) return false;
    FetchGardenMailRequest o = (FetchGardenMailRequest) other;
    return equals(maxId, o.maxId)
        && equals(sinceId, o.sinceId);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Example: maxId 10 and sinceId 3 give 10*37+3 = 373, which is then cached; both bounds null
      // give 0, which is never cached.
      result = maxId != null ? maxId.hashCode() : 0;
      result = result * 37 + (sinceId != null ? sinceId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<FetchGardenMailRequest> {

    public Long maxId;
    public Long sinceId;

    public Builder() {
    }

    public Builder(FetchGardenMailRequest message) {
      super(message);
      // A null message leaves both bounds null instead of failing.
      if (message == null) return;
      this.maxId = message.maxId;
      this.sinceId = message.sinceId;
    }

    public Builder maxId(Long maxId) {
      this.maxId = maxId;
      return this;
    }

    public Builder sinceId(Long sinceId) {
      this.sinceId = sinceId;
      return this;
    }

    @Override
    public FetchGardenMailRequest build() {
      return new FetchGardenMailRequest(this);
    }
  }
}
