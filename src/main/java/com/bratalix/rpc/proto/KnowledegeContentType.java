/*
 * Enumerates content kinds as a protobuf enum numbered 0 to 3; Knowledge uses K_PLAIN, number 0,
 * as its default.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.ProtoEnum;

public enum KnowledegeContentType implements ProtoEnum {

    K_PLAIN(0),
    K_PIC(1),
    K_VIDEO(2),
    K_ALL(3);
    private final int value;

    private KnowledegeContentType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
