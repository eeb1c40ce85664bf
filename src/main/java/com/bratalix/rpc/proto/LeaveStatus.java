/*
 * Lists the three leave request statuses, each tied to the protobuf wire number returned by
 * getValue.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.ProtoEnum;

public enum LeaveStatus implements ProtoEnum {
    APPLIED(0),
    APPROVED(1),
    REFUSE(2);

    private final int value;

    private LeaveStatus(int value) {
        this.value = value;
    }

    @Override public int getValue() {
        return value;
    }
}
