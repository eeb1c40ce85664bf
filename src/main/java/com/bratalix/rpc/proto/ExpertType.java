/*
 * Employment kinds for an expert. ALL_TIME has wire number 0 and is Expert's default type.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.ProtoEnum;

public enum ExpertType implements ProtoEnum {
  /**
   * 全职
   */
  ALL_TIME(0),
  /**
   * 兼职
   */
  PART_TIME(1);

  private final int value;

  private ExpertType(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
