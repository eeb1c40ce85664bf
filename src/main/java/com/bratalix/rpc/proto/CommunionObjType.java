/*
 * Lists four object types, each bound to the number written on the wire, 1 through 4. T_QUESTION
 * encodes as 1 although its ordinal is 0.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.ProtoEnum;

public enum CommunionObjType implements ProtoEnum {
  T_QUESTION(1),
  T_KNOWLEDGE(2),
  T_EXPERT(3),
  T_ANSWER(4);

  private final int value;

  private CommunionObjType(int value) {
    this.value = value;
  }

  @Override public int getValue() {
    return value;
  }
}
