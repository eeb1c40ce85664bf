/*
 * Do-not-disturb modes with wire numbers 1 to 3; no mode uses 0.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.ProtoEnum;

public enum ExemptDisturbType implements ProtoEnum {
  /**
   * 关闭免打扰
   */
  CLOSE(1),
  /**
   * 夜间免打扰
   */
  NIGHT(2),
  /**
   * 一直免打扰
   */
  ALL(3);

  private final int value;

  private ExemptDisturbType(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
