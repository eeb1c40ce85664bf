/*
 * Wire protobuf enum of check-in machine kinds, each tied through getValue to a fixed wire number
 * from 0 to 2.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.ProtoEnum;

public enum CheckInMachineType
        implements ProtoEnum {
    MACHINE_TV(0),
    MACHINE_CAR(1),
    MACHINE_GATE(2);

    private final int value;

    CheckInMachineType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
