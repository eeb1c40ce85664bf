/*
 * Protocol enum of to-do kinds. Its numbers run from 1 to 3, so no constant maps to 0.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.ProtoEnum;

public enum TodoType implements ProtoEnum {

    ENTER_SCHOOL(1),
    INVITE(2),
    SYSTEM(3);

    private final int value;

    TodoType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

}
