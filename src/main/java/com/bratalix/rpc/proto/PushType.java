/*
 * Protobuf enum whose constants carry explicit wire numbers 1 through 19, which getValue returns
 * for encoding.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.ProtoEnum;

public enum PushType implements ProtoEnum {
  NOTICE(1),
  CHECKIN(2),
  GAKUEN(3),
  MEDICINE(4),
  VOICECODE(5),
  PUSH_LERNGARDEN(6),
  PUSH_REST(7),
  PUSH_APPROVE(8),
  PUSH_COMMUNION(9),
  PUSH_FEED(10),
  PUSH_SENSITIVE(11),
  ACTIVE_PARENT(12),
  ACTIVE_TEACHER(13),
  ATTENDANCE_PARENT(14),
  LEVEL_UP(15),
  PUSH_URL(16),
  TEACHER_REST(17),
  TEACHER_APPROVE(18),
  HEADLINE(19);

  private final int value;

  private PushType(int value) {
    this.value = value;
  }

  /**
   * The wire number differs from the ordinal by one; for example, NOTICE has ordinal 0 but value
   * 1.
   */
  @Override
  public int getValue() {
    return value;
  }
}
