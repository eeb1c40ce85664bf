/*
 * Names two time-of-day halves as a protobuf enum: AM with wire number 0 and PM with 1.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.ProtoEnum;

public enum LeaveTimeType implements ProtoEnum {
    AM(0),
    PM(1);

    private final int value;

    private LeaveTimeType(int value) {
        this.value = value;
    }

    @Override public int getValue() {
        return value;
    }
}
