/*
 * Wire protobuf record of one attendance tally, with five optional fields: a garden id, counts of
 * present and absent, an AttendanceDutyType category and a 64-bit date value. It is built either
 * by the five-argument constructor or by Builder, whose build() does no validation. It travels as
 * the repeated element of GardenAttendanceInfoResponse. equals compares all five fields, and
 * hashCode combines them in tag order and caches the result in the base class.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.ENUM;
import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;

public final class GardenAttendanceInfo extends Message {

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_GARDENID = 0L;
  public static final Integer DEFAULT_DUTYYES = 0;
  public static final Integer DEFAULT_DUTYNO = 0;
  /**
   * The enum fallback is Att_TYPE_CHILD; like the other defaults, the constructors never assign
   * it, so an unset dutyType is null.
   */
  public static final AttendanceDutyType DEFAULT_DUTYTYPE = AttendanceDutyType.Att_TYPE_CHILD;
  public static final Long DEFAULT_CREATEON = 0L;

  /**
   * 园ID
   */
  @ProtoField(tag = 1, type = INT64)
  public final Long gardenId;

  /**
   * 出勤数
   */
  @ProtoField(tag = 2, type = INT32)
  public final Integer dutyYes;

  /**
   * 缺勤数
   */
  @ProtoField(tag = 3, type = INT32)
  public final Integer dutyNo;

  /**
   * 类型
   */
  @ProtoField(tag = 4, type = ENUM)
  public final AttendanceDutyType dutyType;

  /**
   * 考勤日期
   */
  @ProtoField(tag = 5, type = INT64)
  public final Long createOn;

  /**
   * Arguments are stored as given; nothing ties dutyYes and dutyNo together or checks that they
   * are non-negative.
   */
  public GardenAttendanceInfo(Long gardenId, Integer dutyYes, Integer dutyNo, AttendanceDutyType dutyType, Long createOn) {
    this.gardenId = gardenId;
    this.dutyYes = dutyYes;
    this.dutyNo = dutyNo;
    this.dutyType = dutyType;
    this.createOn = createOn;
  }

  private GardenAttendanceInfo(Builder builder) {
    this(builder.gardenId, builder.dutyYes, builder.dutyNo, builder.dutyType, builder.createOn);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GardenAttendanceInfo)) return false;
    GardenAttendanceInfo o = (GardenAttendanceInfo) other;
    // Enum constants compare by identity, so a different dutyType makes two records unequal even
    // when every count matches.
    return equals(gardenId, o.gardenId)
        && equals(dutyYes, o.dutyYes)
        && equals(dutyNo, o.dutyNo)
        && equals(dutyType, o.dutyType)
        && equals(createOn, o.createOn);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Fields fold in tag order with multiplier 37; e.g. gardenId 1, dutyYes 2, dutyNo 0 and null
      // dutyType and createOn give 1, 39, 1443, 53391, 1975467.
      result = gardenId != null ? gardenId.hashCode() : 0;
      result = result * 37 + (dutyYes != null ? dutyYes.hashCode() : 0);
      result = result * 37 + (dutyNo != null ? dutyNo.hashCode() : 0);
      // Enum hashCode is identity-based, so once dutyType is set the hash can differ between JVM
      // runs and should not be persisted.
      result = result * 37 + (dutyType != null ? dutyType.hashCode() : 0);
      result = result * 37 + (createOn != null ? createOn.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GardenAttendanceInfo> {

    public Long gardenId;
    public Integer dutyYes;
    public Integer dutyNo;
    public AttendanceDutyType dutyType;
    public Long createOn;

    public Builder() {
    }

    public Builder(GardenAttendanceInfo GardenAttendanceInfo) {
      super(GardenAttendanceInfo);
      // A null source gives a builder with all five fields null.
      if (GardenAttendanceInfo == null) return;
      this.gardenId = GardenAttendanceInfo.gardenId;
      this.dutyYes = GardenAttendanceInfo.dutyYes;
      this.dutyNo = GardenAttendanceInfo.dutyNo;
      this.dutyType = GardenAttendanceInfo.dutyType;
      this.createOn = GardenAttendanceInfo.createOn;
    }

    /**
     * 园ID
     */
    public Builder gardenId(Long gardenId) {
      this.gardenId = gardenId;
      return this;
    }

    /**
     * 出勤数
     */
    public Builder dutyYes(Integer dutyYes) {
      this.dutyYes = dutyYes;
      return this;
    }

    /**
     * 缺勤数
     */
    public Builder dutyNo(Integer dutyNo) {
      this.dutyNo = dutyNo;
      return this;
    }

    /**
     * 类型
     */
    public Builder dutyType(AttendanceDutyType dutyType) {
      this.dutyType = dutyType;
      return this;
    }

    /**
     * 考勤日期
     */
    public Builder createOn(Long createOn) {
      this.createOn = createOn;
      return this;
    }

    @Override
    public GardenAttendanceInfo build() {
      // Every field is optional, so build() never checks for missing values.
      return new GardenAttendanceInfo(this);
    }
  }
}
