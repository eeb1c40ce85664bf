/*
 * Names the two kinds of attendance duty, child and teacher, with protobuf numbers 1 and 2
 * returned by getValue.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.ProtoEnum;

public enum AttendanceDutyType implements ProtoEnum {
  Att_TYPE_CHILD(1),
  Att_TYPE_TEACHER(2);

  private final int value;

  private AttendanceDutyType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }
}
