/*
 * Carries a teacher's leave application as an immutable Wire message. It holds a LeaveType, begin
 * and end dates each paired with a LeaveTimeType, and an optional reason. The nested Builder sets
 * the fields by chained calls, and build() requires every field except reason. equals and hashCode
 * cover all six fields, with the hash cached in the inherited hashCode field.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.ENUM;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class TeacherApplyLeaveRequest extends Message {

  /**
   * These constants are never put into null fields by the constructor or builder; a caller reading
   * an unset field must fall back to them itself.
   */
  public static final LeaveType DEFAULT_LEAVETYPE = LeaveType.YEAR;
  public static final Long DEFAULT_BEGINDATE = 0L;
  public static final LeaveTimeType DEFAULT_BEGINTIMETYPE = LeaveTimeType.AM;
  public static final Long DEFAULT_ENDDATE = 0L;
  public static final LeaveTimeType DEFAULT_ENDTIMETYPE = LeaveTimeType.AM;
  public static final String DEFAULT_REASON = "";

  private static final long serialVersionUID = 0L;

  @ProtoField(tag = 1, type = ENUM, label = REQUIRED)
  public final LeaveType leaveType;

  /**
   * 请假开始日期
   */
  @ProtoField(tag = 2, type = INT64, label = REQUIRED)
  public final Long beginDate;

  /**
   * 上午还是下午
   */
  @ProtoField(tag = 3, type = ENUM, label = REQUIRED)
  public final LeaveTimeType beginTimeType;

  /**
   * 请假结束日期
   */
  @ProtoField(tag = 4, type = INT64, label = REQUIRED)
  public final Long endDate;

  /**
   * 上午还是下午
   */
  @ProtoField(tag = 5, type = ENUM, label = REQUIRED)
  public final LeaveTimeType endTimeType;

  /**
   * 请假原因
   */
  @ProtoField(tag = 6, type = STRING)
  public final String reason;

  /**
   * No check ties endDate to beginDate here or in build(); only whether each value is present is
   * enforced, and only through build().
   */
  public TeacherApplyLeaveRequest(LeaveType leaveType, Long beginDate, LeaveTimeType beginTimeType, Long endDate, LeaveTimeType endTimeType, String reason) {
    this.leaveType = leaveType;
    this.beginDate = beginDate;
    this.beginTimeType = beginTimeType;
    this.endDate = endDate;
    this.endTimeType = endTimeType;
    this.reason = reason;
  }

  private TeacherApplyLeaveRequest(Builder builder) {
    this(builder.leaveType, builder.beginDate, builder.beginTimeType, builder.endDate, builder.endTimeType, builder.reason);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TeacherApplyLeaveRequest)) return false;
    TeacherApplyLeaveRequest o = (TeacherApplyLeaveRequest) other;
    // Dates are compared as Long values and the time types as enum constants, so two requests
    // covering the same period in different units would not be equal.
    return equals(leaveType, o.leaveType)
        && equals(beginDate, o.beginDate)
        && equals(beginTimeType, o.beginTimeType)
        && equals(endDate, o.endDate)
        && equals(endTimeType, o.endTimeType)
        && equals(reason, o.reason);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Enum hashes come from Object identity, so this hash is stable within one JVM run but can
      // differ between runs.
      result = leaveType != null ? leaveType.hashCode() : 0;
      result = result * 37 + (beginDate != null ? beginDate.hashCode() : 0);
      result = result * 37 + (beginTimeType != null ? beginTimeType.hashCode() : 0);
      result = result * 37 + (endDate != null ? endDate.hashCode() : 0);
      result = result * 37 + (endTimeType != null ? endTimeType.hashCode() : 0);
      result = result * 37 + (reason != null ? reason.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<TeacherApplyLeaveRequest> {

    public LeaveType leaveType;
    public Long beginDate;
    public LeaveTimeType beginTimeType;
    public Long endDate;
    public LeaveTimeType endTimeType;
    public String reason;

    public Builder() {
    }

    public Builder(TeacherApplyLeaveRequest message) {
      super(message);
      // Passing null gives a builder with every field unset, the same as the no-argument
      // constructor.
      if (message == null) return;
      this.leaveType = message.leaveType;
      this.beginDate = message.beginDate;
      this.beginTimeType = message.beginTimeType;
      this.endDate = message.endDate;
      this.endTimeType = message.endTimeType;
      this.reason = message.reason;
    }

    public Builder leaveType(LeaveType leaveType) {
      this.leaveType = leaveType;
      return this;
    }

    /**
     * 请假开始日期
     */
    public Builder beginDate(Long beginDate) {
      this.beginDate = beginDate;
      return this;
    }

    /**
     * 上午还是下午
     */
    public Builder beginTimeType(LeaveTimeType beginTimeType) {
      this.beginTimeType = beginTimeType;
      return this;
    }

    /**
     * 请假结束日期
     */
    public Builder endDate(Long endDate) {
      this.endDate = endDate;
      return this;
    }

    /**
     * 上午还是下午
     */
    public Builder endTimeType(LeaveTimeType endTimeType) {
      this.endTimeType = endTimeType;
      return this;
    }

    /**
     * 请假原因
     */
    public Builder reason(String reason) {
      this.reason = reason;
      return this;
    }

    @Override
    public TeacherApplyLeaveRequest build() {
      // Five REQUIRED fields are checked here; reason may be left null, and a builder missing any
      // date or time type fails instead of producing a request.
      checkRequiredFields();
      return new TeacherApplyLeaveRequest(this);
    }
  }
}
