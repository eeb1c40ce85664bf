/*
 * Protobuf enum of four media kinds whose getValue() numbers, 1 to 4, go on the wire.
 */
package com.bratalix.app.gateway.brand.proto;

import com.squareup.wire.ProtoEnum;

public enum MediaType implements ProtoEnum {

  PICT(1),

  VIDEO(2),

  INNER_PIC(3),

  URL(4);

  private final int value;

  private MediaType(int value) {
    this.value = value;
  }

  @Override public int getValue() {
    return value;
  }
}
