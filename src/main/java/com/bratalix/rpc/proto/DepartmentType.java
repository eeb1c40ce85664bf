/*
 * Department kinds with their protobuf wire numbers. The numbers are not contiguous and do not
 * follow declaration order: SCHOOL has ordinal 7, but getValue returns 11.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.ProtoEnum;

public enum DepartmentType implements ProtoEnum {
  /**
   * 幼儿园
   */
  GARDEN(1),
  /**
   * 班级
   */
  CLAZZ(2),
  /**
   * 集团幼儿园
   */
  GROUP_GARDEN(3),
  /**
   * 教育局
   */
  EDUCATION(4),
  /**
   * 其他
   */
  OTHERDEPARTMENTTYPE(100),
  /**
   * 部门
   */
  DEPARTMENT(5),
  /**
   * 兴趣班
   */
  INTEREST_CLAZZ(6),
  /**
   * 学校
   */
  SCHOOL(11),
  /**
   * 年级
   */
  GRADE(12);

  private final int value;

  private DepartmentType(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
