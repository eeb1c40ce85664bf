/*
 * Banner jump targets with protobuf numbers: JUMP_PAGE 0, JUMP_COURSE 1 and JUMP_COURSE_PACKAGE 2,
 * returned by getValue.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.ProtoEnum;

public enum BannerJumpType implements ProtoEnum {
  JUMP_PAGE(0),
  JUMP_COURSE(1),
  JUMP_COURSE_PACKAGE(2);

  private final int value;

  private BannerJumpType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }
}
