/*
 * Lists the attachment kinds with their protobuf numbers 1 to 4, which getValue returns for
 * encoding.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.ProtoEnum;

public enum AttachType implements ProtoEnum {
  PIC(1),
  AUDIO(2),
  VEDIO(3),
  OTHERATTACHTYPE(4);

  private final int value;

  private AttachType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }
}
