/*
 * Lists post types with the numbers written on the wire. getValue returns that number, so SYLLABUS
 * gives 50, not its ordinal 6.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.ProtoEnum;

public enum PostType implements ProtoEnum {

  ACTIVITY(1),
  ANNOUNCEMENT(2),
  LERNGARDEN(3),
  INTRO(4),
  RECIPES(5),
  AGREEMENT(6),
  SYLLABUS(50);

  private final int value;

  PostType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }
}
