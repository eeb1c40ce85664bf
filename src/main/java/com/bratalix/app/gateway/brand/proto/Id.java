/*
 * Wire protobuf message wrapping a single required 64-bit id, built through its Builder, whose
 * build() fails if id is unset. Equality and the cached hash depend only on that id.
 */
package com.bratalix.app.gateway.brand.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class Id extends Message {

  public static final Long DEFAULT_ID = 0L;

  private static final long serialVersionUID = 0L;

  @ProtoField(tag = 1, type = INT64, label = REQUIRED)
  public final Long id;

  public Id(Long id) {
    this.id = id;
  }

  private Id(Builder builder) {
    this(builder.id);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Id)) return false;
    Id o = (Id) other;
    return equals(id, o.id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Long.hashCode folds the high and low 32 bits together, so id 5 hashes to 5.
      result = id != null ? id.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<Id> {

    public Long id;

    public Builder() {
    }

    public Builder(Id message) {
      super(message);
      if (message == null) return;
      this.id = message.id;
    }

    public Builder id(Long id) {
      this.id = id;
      return this;
    }

    @Override
    public Id build() {
      // Throws an IllegalStateException if id is null.
      checkRequiredFields();
      return new Id(this);
    }
  }
}
