/*
 * Lists the user types as Wire protobuf enum constants, each carrying the fixed number that
 * getValue returns for encoding.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.ProtoEnum;

/**
 * 用户类型
 */
public enum UserType implements ProtoEnum {
  /**
   * 孩子
   */
  CHILD(1),
  /**
   * 家长
   */
  PARENT(2),
  /**
   * 老师
   */
  TEACHER(3),
  /**
   * 园长
   */
  PRINCIPAL(4),
  /**
   * 专家
   */
  EXPERT(5);

  private final int value;

  private UserType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }
}
