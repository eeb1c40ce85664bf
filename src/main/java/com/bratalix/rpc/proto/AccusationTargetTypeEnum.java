/*
 * Protobuf enum of five target kinds numbered 1 to 5. getValue returns the wire number, e.g.
 * TYPE_ANSWER gives 2, and no constant maps to 0.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.ProtoEnum;

public enum AccusationTargetTypeEnum implements ProtoEnum {

    TYPE_QUESTION(0x000001),
    TYPE_ANSWER(0x000002),
    TYPE_COMMENT(0x000003),
    TYPE_TP_COMMENT(0x000004),
    TYPE_TP_PAPER(0x000005)
    ;

    private final int value;

    private AccusationTargetTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
