package com.bratalix.rpc.proto;

import com.squareup.wire.ProtoEnum;

/**
 * Wire values run 0 to 2; getValue is what is encoded.
 */
public enum CourseUser implements ProtoEnum
{

    T_TEACHER(0),

    T_PARENT(1),

    T_GARDEN_LEADER(2);

    private CourseUser(int value) {
        this.value=value;
    }

    private final int value;

    @Override
    public int getValue() {
        return value;
    }
}
