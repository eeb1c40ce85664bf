/*
 * Records one day's attendance: a date value plus a morning and an afternoon
 * TeacherAttendanceStatus, all three required. Build it through Builder, whose build rejects a
 * missing field, or through the public constructor, which accepts nulls unchecked. Equality
 * compares all three fields, and the hash is cached after first use.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class EveryDayAttendance extends Message {

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_DATE = 0L;
  /**
   * Both halves of the day default to NORMAL_ATTENDANCE, but only as published constants; a null
   * status is kept as null.
   */
  public static final TeacherAttendanceStatus DEFAULT_AMSTATUS = TeacherAttendanceStatus.NORMAL_ATTENDANCE;
  public static final TeacherAttendanceStatus DEFAULT_PMSTATUS = TeacherAttendanceStatus.NORMAL_ATTENDANCE;

  @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
  public final Long date;

  @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.ENUM)
  public final TeacherAttendanceStatus amStatus;

  @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.ENUM)
  public final TeacherAttendanceStatus pmStatus;

  public EveryDayAttendance(Long date, TeacherAttendanceStatus amStatus, TeacherAttendanceStatus pmStatus) {
    this.date = date;
    this.amStatus = amStatus;
    this.pmStatus = pmStatus;
  }

  private EveryDayAttendance(Builder builder) {
    this(builder.date, builder.amStatus, builder.pmStatus);
    // Carries the builder's unknown fields into the message after the field values are set.
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EveryDayAttendance)) return false;
    EveryDayAttendance o = (EveryDayAttendance) other;
    return equals(date, o.date)
        && equals(amStatus, o.amStatus)
        && equals(pmStatus, o.pmStatus);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero marks an uncomputed hash. The fold is result times 37 plus each field's hash, with null
    // counting as 0.
    if (result == 0) {
      result = date != null ? date.hashCode() : 0;
      result = result * 37 + (amStatus != null ? amStatus.hashCode() : 0);
      result = result * 37 + (pmStatus != null ? pmStatus.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<EveryDayAttendance> {

    public Long date;
    public TeacherAttendanceStatus amStatus;
    public TeacherAttendanceStatus pmStatus;

    public Builder() {
    }

    /**
     * Copies the three fields from an existing record so one half-day status can be changed. A
     * null message yields an empty builder.
     */
    public Builder(EveryDayAttendance message) {
      super(message);
      if (message == null) return;
      this.date = message.date;
      this.amStatus = message.amStatus;
      this.pmStatus = message.pmStatus;
    }

    public Builder date(Long date) {
      this.date = date;
      return this;
    }

    public Builder amStatus(TeacherAttendanceStatus amStatus) {
      this.amStatus = amStatus;
      return this;
    }

    public Builder pmStatus(TeacherAttendanceStatus pmStatus) {
      this.pmStatus = pmStatus;
      return this;
    }

    @Override
    public EveryDayAttendance build() {
      // Fails here when date, amStatus or pmStatus is null.
      checkRequiredFields();
      return new EveryDayAttendance(this);
    }
  }
}
