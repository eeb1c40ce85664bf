/*
 * Lists the kinds of target as Wire enum constants with wire numbers 1 to 8. At present each value
 * equals its ordinal plus one, but getValue() is what maps to the wire.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.ProtoEnum;

public enum TargetType implements ProtoEnum {
  FEED(1),
  GARDEN_MAIL(2),
  FEED_MEDICIN_TASK(3),
  ANSWER(4),
  KNOWLEDGE(5),
  RESOURCE(6),
  COURSE_SCORE(7),
  COURSE_LESSON_QUESTION(8);

  private final int value;

  private TargetType(int value) {
    this.value = value;
  }

  @Override public int getValue() {
    return value;
  }
}
