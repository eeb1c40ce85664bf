/*
 * Wire protobuf request naming a garden and a day count, both optional. Builder sets them, and
 * build() creates the immutable message without checking either one, so a request can carry a null
 * gardenId or days. equals and the cached hashCode depend on exactly these two fields.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;

public final class GardenAttendanceInfoRequest extends Message {

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_GARDENID = 0L;
  /**
   * Unset fields stay null; these zeros are only fallbacks for readers.
   */
  public static final Integer DEFAULT_DAYS = 0;

  /**
   * 园ID
   */
  @ProtoField(tag = 1, type = INT64)
  public final Long gardenId;

  /**
   * 天数
   */
  @ProtoField(tag = 2, type = INT32)
  public final Integer days;

  /**
   * days is stored as given; no range, sign or null check happens here.
   */
  public GardenAttendanceInfoRequest(Long gardenId, Integer days) {
    this.gardenId = gardenId;
    this.days = days;
  }

  private GardenAttendanceInfoRequest(Builder builder) {
    this(builder.gardenId, builder.days);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GardenAttendanceInfoRequest)) return false;
    GardenAttendanceInfoRequest o = (GardenAttendanceInfoRequest) other;
    return equals(gardenId, o.gardenId)
        && equals(days, o.days);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = gardenId != null ? gardenId.hashCode() : 0;
      // e.g. gardenId 7 and days 30 give 7*37+30 = 289.
      result = result * 37 + (days != null ? days.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GardenAttendanceInfoRequest> {

    public Long gardenId;
    public Integer days;

    public Builder() {
    }

    public Builder(GardenAttendanceInfoRequest GardenAttendanceInfoRequest) {
      super(GardenAttendanceInfoRequest);
      // A null source leaves both fields null.
      if (GardenAttendanceInfoRequest == null) return;
      this.gardenId = GardenAttendanceInfoRequest.gardenId;
      this.days = GardenAttendanceInfoRequest.days;
    }

    /**
     * 园ID
     */
    public Builder gardenId(Long gardenId) {
      this.gardenId = gardenId;
      return this;
    }

    /**
     * 天数
     */
    public Builder days(Integer days) {
      this.days = days;
      return this;
    }

    @Override
    public GardenAttendanceInfoRequest build() {
      // With no required fields, build() has no checkRequiredFields call.
      return new GardenAttendanceInfoRequest(this);
    }
  }
}
