/*
 * Selects teacher or class liveness in a LivenessRequest and is encoded by the number that
 * getValue returns.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.ProtoEnum;

public enum LivenessType implements ProtoEnum {
    LIVENESS_TEACHER(1),
    LIVENESS_CLASS(2);

    private final int value;

    private LivenessType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
