/*
 * Lists the four media kinds a resource can have, each carrying its explicit protobuf wire number.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.ProtoEnum;

public enum ResourceType implements ProtoEnum {
  T_AUDIO(1),
  T_VIDEO(2),
  T_PICTURE(3),
  T_TEXT(4);

  private final int value;

  private ResourceType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }
}
