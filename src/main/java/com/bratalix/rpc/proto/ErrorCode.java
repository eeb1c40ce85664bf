/*
 * Response result codes mapped to wire numbers through getValue. The numbers are sparse, so code
 * must compare getValue rather than the ordinal.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.ProtoEnum;

public enum ErrorCode implements ProtoEnum {
  /**
   * 成功
   */
  SUC(200),
  /**
   * 找不到
   */
  NOTFOUND(404),
  /**
   * 未授权
   */
  NOTALLOW(403),
  /**
   * 出错
   */
  ERROR(500),
  /**
   * 系统给踢了
   */
  KICKOFF(1001),
  /**
   * token 超时
   */
  TOKEN_EXPIRED(1002);

  private final int value;

  private ErrorCode(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
