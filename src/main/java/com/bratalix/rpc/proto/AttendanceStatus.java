/*
 * Attendance states with protobuf numbers: ABSENCE is 0, PRESENT 1 and LEAVE 2, as returned by
 * getValue.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.ProtoEnum;

public enum AttendanceStatus implements ProtoEnum {
  ABSENCE(0),
  PRESENT(1),
  LEAVE(2);

  private final int value;

  private AttendanceStatus(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }
}
