/*
 * Lists seven leave kinds as a protobuf enum with wire numbers 1 to 7, so each value is one more
 * than its ordinal.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.ProtoEnum;

public enum LeaveType implements ProtoEnum {
    YEAR(1),
    SCK(2),
    UNP(3),
    MARRY(4),
    PAT(5),
    BER(6),
    MATERNITY(7);

    private final int value;

    private LeaveType(int value) {
        this.value = value;
    }

    @Override public int getValue() {
        return value;
    }
}
