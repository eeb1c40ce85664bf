/*
 * Attendance states for a teacher's day; each constant carries the fixed protobuf number (1 to 8)
 * that getValue returns for encoding, and no constant uses 0.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.ProtoEnum;

public enum TeacherAttendanceStatus implements ProtoEnum {
  /**
   * 正常考勤
   */
  NORMAL_ATTENDANCE(1),

  /**
   * 休息考勤
   */
  REST_ATTENDANCE(2),

  /**
   * 早退
   */
  EARLY_ATTENDANCE(3),

  /**
   * 晚到
   */
  LATE_ATTENDANCE(4),

  /**
   * 请假
   */
  LEAVE_ATTENDANCE(5),

  /**
   * 迟到 + 早退
   */
  LATE_EARLY_ATTENDANCE(6),

  /**
   * 法定假日
   */
  IS_HOLIDAY(7),

  /**
   * 未打卡
   */
  NOT_ATTENDANCE(8);

  private final int value;

  private TeacherAttendanceStatus(int value) {
    this.value = value;
  }

  @Override public int getValue() {
    return value;
  }
}
