/*
 * Immutable Wire protobuf request carrying one required 64-bit id (tag 1). The Builder sets the
 * id, build() checks it is present, and the private constructor copies it. equals and the cached
 * hashCode depend only on id.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class ClickBannnerRequest extends Message {

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_ID = 0L;

  @ProtoField(tag = 1, type = INT64, label = REQUIRED)
  public final Long id;

  public ClickBannnerRequest(Long id) {
    this.id = id;
  }

  private ClickBannnerRequest(Builder builder) {
    this(builder.id);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClickBannnerRequest)) return false;
    return equals(id, ((ClickBannnerRequest) other).id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Computes and stores the hash in one expression. An id whose Long.hashCode is 0, such as 0,
    // is never cached and is recomputed on each call.
    return result != 0 ? result : (hashCode = id != null ? id.hashCode() : 0);
  }

  public static final class Builder extends Message.Builder<ClickBannnerRequest> {

    public Long id;

    public Builder() {
    }

    public Builder(ClickBannnerRequest message) {
      super(message);
      if (message == null) return;
      this.id = message.id;
    }

    public Builder id(Long id) {
      this.id = id;
      return this;
    }

    @Override
    public ClickBannnerRequest build() {
      // Rejects a builder without an id before constructing.
      checkRequiredFields();
      return new ClickBannnerRequest(this);
    }
  }
}
