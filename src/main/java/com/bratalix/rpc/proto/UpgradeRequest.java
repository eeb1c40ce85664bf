/*
 * Wire message with one required enum field, the platform type, under tag 1. Its Builder's build()
 * checks that field before constructing. equals compares the enum value, and hashCode caches its
 * hash in the inherited field.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UpgradeRequest extends com.squareup.wire.Message {

  private static final long serialVersionUID = 0L;

  /**
   * The default is PlatformType.IOS, but the constructors store the given value as it is, so an
   * unset builder field stays null.
   */
  public static final PlatformType DEFAULT_PLATFORMTYPE = PlatformType.IOS;

  @ProtoField(tag = 1, type = Datatype.ENUM, label = Label.REQUIRED)
  public final PlatformType platformType;

  public UpgradeRequest(PlatformType platformType) {
    this.platformType = platformType;
  }

  private UpgradeRequest(Builder builder) {
    this(builder.platformType);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpgradeRequest)) return false;
    UpgradeRequest o = (UpgradeRequest) other;
    return equals(platformType, o.platformType);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Enum hashCode is identity-based, so the cached value can differ between JVM runs. A null
      // platformType gives 0 and is recomputed on each call.
      result = platformType != null ? platformType.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<UpgradeRequest> {

    public PlatformType platformType;

    public Builder() {
    }

    public Builder(UpgradeRequest message) {
      super(message);
      if (message == null) return;
      this.platformType = message.platformType;
    }

    public Builder platformType(PlatformType platformType) {
      this.platformType = platformType;
      return this;
    }

    @Override
    public UpgradeRequest build() {
      checkRequiredFields();
      return new UpgradeRequest(this);
    }
  }
}
