/*
 * Sends a gardenId and a syncVersion, both required 64-bit integers, as an immutable Wire message.
 * A Builder collects them, and build() rejects it while either is null; the public constructor
 * takes them as given. Equality needs both fields to match. The hash combines them once and stores
 * the result in the Message base.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FetchOldMachineCardRequest extends Message {
  
  private static final long serialVersionUID = 0L;
  
  public static final Long DEFAULT_GARDENID = 0L;
  
  /**
   * Like DEFAULT_GARDENID, this is only a constant; the constructor leaves an unset field null.
   */
  public static final Long DEFAULT_SYNCVERSION = 0L;
  
  @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
  public final Long gardenId;
  
  @ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
  public final Long syncVersion;
  
  public FetchOldMachineCardRequest(Long gardenId, Long syncVersion) {
    this.gardenId = gardenId;
    this.syncVersion = syncVersion;
  }
  
  private FetchOldMachineCardRequest(Builder builder) {
    this(builder.gardenId, builder.syncVersion);
    setBuilder(builder);
  }
  
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FetchOldMachineCardRequest)) return false;
    FetchOldMachineCardRequest o = (FetchOldMachineCardRequest) other;
    return equals(gardenId, o.gardenId)
        && equals(syncVersion, o.syncVersion);
  }
  
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = gardenId != null ? gardenId.hashCode() : 0;
      // A Long hash folds the high 32 bits into the low ones, so gardenId 3 and syncVersion 4 give
      // 3*37+4 = 115.
      result = result * 37 + (syncVersion != null ? syncVersion.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
  
  public static final class Builder extends Message.Builder<FetchOldMachineCardRequest> {
    
    public Long gardenId;
    
    public Long syncVersion;
    
    public Builder() {
    }
    
    public Builder(FetchOldMachineCardRequest message) {
      super(message);
      if (message == null) return;
      this.gardenId = message.gardenId;
      this.syncVersion = message.syncVersion;
    }
    
    public Builder gardenId(Long gardenId) {
      this.gardenId = gardenId;
      return this;
    }
    
    public Builder syncVersion(Long syncVersion) {
      this.syncVersion = syncVersion;
      return this;
    }
    
    @Override
    public FetchOldMachineCardRequest build() {
      // Throws if gardenId or syncVersion was never set, before the private constructor runs.
      checkRequiredFields();
      return new FetchOldMachineCardRequest(this);
    }
  }
}
