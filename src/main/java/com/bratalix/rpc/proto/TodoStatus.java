/*
 * Protocol enum of to-do states. getValue returns each constant's number, 0 through 3, with
 * DEFAULT at 0.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.ProtoEnum;

public enum TodoStatus implements ProtoEnum {

    DEFAULT(0),
    CANCEL(1),
    SUCCESS(2),
    FAIL(3);

    private final int value;

    TodoStatus(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

}
