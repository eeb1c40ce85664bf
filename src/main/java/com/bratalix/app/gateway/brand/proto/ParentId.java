/*
 * Wire protobuf message holding one optional 64-bit parent id. No field is required, so the
 * Builder's build() skips the required-field check and returns a message even when parentId is
 * null. equals and the cached hashCode compare only that field.
 */
package com.bratalix.app.gateway.brand.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;

public final class ParentId extends Message {

  public static final Long DEFAULT_PARENTID = 0L;

  private static final long serialVersionUID = 0L;

  @ProtoField(tag = 1, type = INT64)
  public final Long parentId;

  public ParentId(Long parentId) {
    this.parentId = parentId;
  }

  private ParentId(Builder builder) {
    this(builder.parentId);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ParentId)) return false;
    ParentId o = (ParentId) other;
    return equals(parentId, o.parentId);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null parentId hashes to 0, the same as a parentId of 0L, though equals still tells the
      // two apart.
      result = parentId != null ? parentId.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ParentId> {

    public Long parentId;

    public Builder() {
    }

    public Builder(ParentId message) {
      super(message);
      if (message == null) return;
      this.parentId = message.parentId;
    }

    public Builder parentId(Long parentId) {
      this.parentId = parentId;
      return this;
    }

    @Override
    public ParentId build() {
      // parentId is optional, so there is nothing to check; an untouched builder yields a message
      // whose field is null.
      return new ParentId(this);
    }
  }
}
