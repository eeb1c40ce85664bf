/*
 * Immutable Wire protobuf request holding one required 64-bit accountId (tag 1). Callers set it on
 * the Builder, build() checks that it is set, and then the private constructor copies it in.
 * equals and the cached hashCode depend only on accountId.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class ClearNoReadingRequest extends Message {

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_ACCOUNTID = 0L;

  @ProtoField(tag = 1, type = INT64, label = REQUIRED)
  public final Long accountId;

  public ClearNoReadingRequest(Long accountId) {
    this.accountId = accountId;
  }

  private ClearNoReadingRequest(Builder builder) {
    this(builder.accountId);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClearNoReadingRequest)) return false;
    return equals(accountId, ((ClearNoReadingRequest) other).accountId);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Uses the Long.hashCode of accountId, so 7 gives 7. A null id gives 0, which leaves the
      // cache at 0, so the value is recomputed on later calls.
      result = accountId != null ? accountId.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ClearNoReadingRequest> {

    public Long accountId;

    public Builder() {
    }

    public Builder(ClearNoReadingRequest message) {
      super(message);
      if (message == null) return;
      this.accountId = message.accountId;
    }

    public Builder accountId(Long accountId) {
      this.accountId = accountId;
      return this;
    }

    @Override
    public ClearNoReadingRequest build() {
      // Stops a builder without accountId before a message is made.
      checkRequiredFields();
      return new ClearNoReadingRequest(this);
    }
  }
}
