/*
 * Lists five actions, each bound to the number written on the wire, 1 through 5. These numbers,
 * not ordinals, are what peers decode.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.ProtoEnum;

public enum CommunionAction implements ProtoEnum {
  A_ANSWER(1),
  A_THANK(2),
  A_FAVORITE(3),
  A_FOLLOW(4),
  A_REPLY(5);

  private final int value;

  private CommunionAction(int value) {
    this.value = value;
  }

  @Override public int getValue() {
    return value;
  }
}
