/*
 * Wire protobuf request holding a single optional 64-bit garden id. Builder sets it, and build()
 * creates the message with no required-field check, so a request with a null gardenId can be
 * built. equals and the cached hashCode depend only on gardenId.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;

public final class GardenActiveRequest extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * Not applied by the constructors; an unset gardenId stays null.
   */
  public static final Long DEFAULT_GARDENID = 0L;

  /**
   * 园ID
   */
  @ProtoField(tag = 1, type = INT64)
  public final Long gardenId;

  public GardenActiveRequest(Long gardenId) {
    this.gardenId = gardenId;
  }

  private GardenActiveRequest(Builder builder) {
    this(builder.gardenId);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GardenActiveRequest)) return false;
    GardenActiveRequest o = (GardenActiveRequest) other;
    return equals(gardenId, o.gardenId);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // The hash is just Long.hashCode, so gardenId 42 hashes to 42; a null id hashes to 0 and is
      // recomputed on each call.
      result = gardenId != null ? gardenId.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GardenActiveRequest> {

    public Long gardenId;

    public Builder() {
    }

    public Builder(GardenActiveRequest GardenActiveRequest) {
      super(GardenActiveRequest);
      if (GardenActiveRequest == null) return;
      this.gardenId = GardenActiveRequest.gardenId;
    }

    /**
     * 园ID
     */
    public Builder gardenId(Long gardenId) {
      this.gardenId = gardenId;
      return this;
    }

    @Override
    public GardenActiveRequest build() {
      // Tag 1 is optional, so build() has no checkRequiredFields call.
      return new GardenActiveRequest(this);
    }
  }
}
