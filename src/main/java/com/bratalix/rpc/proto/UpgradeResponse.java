/*
 * Wire message carrying an optional Upgrade under tag 1. Its Builder's build() does not call
 * checkRequiredFields, so a response with no Upgrade can be built. equals and hashCode delegate to
 * the nested Upgrade, and the hash is cached once it is nonzero.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UpgradeResponse extends com.squareup.wire.Message {

  private static final long serialVersionUID = 0L;

  @ProtoField(tag = 1)
  public final Upgrade upgrade;

  public UpgradeResponse(Upgrade upgrade) {
    this.upgrade = upgrade;
  }

  private UpgradeResponse(Builder builder) {
    this(builder.upgrade);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpgradeResponse)) return false;
    UpgradeResponse o = (UpgradeResponse) other;
    return equals(upgrade, o.upgrade);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null upgrade hashes to 0 and so is recomputed on each call. Otherwise the value comes
      // from Upgrade.hashCode, which caches its own result.
      result = upgrade != null ? upgrade.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<UpgradeResponse> {

    public Upgrade upgrade;

    public Builder() {
    }

    public Builder(UpgradeResponse message) {
      super(message);
      if (message == null) return;
      this.upgrade = message.upgrade;
    }

    public Builder upgrade(Upgrade upgrade) {
      this.upgrade = upgrade;
      return this;
    }

    @Override
    public UpgradeResponse build() {
      return new UpgradeResponse(this);
    }
  }
}
