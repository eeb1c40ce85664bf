/*
 * Lists the two comment kinds, each bound to the number written on the wire; LIKE encodes as 1
 * although its ordinal is 0.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.ProtoEnum;

public enum CommentType implements ProtoEnum {
  LIKE(1),
  REPLY(2);

  private final int value;

  private CommentType(int value) {
    this.value = value;
  }

  @Override public int getValue() {
    return value;
  }
}
