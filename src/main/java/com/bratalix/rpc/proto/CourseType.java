/*
 * Wire protocol-buffer enum mapping T_LIVE to wire value 1 and T_VOD to 2; no constant has value
 * 0.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.ProtoEnum;

public enum CourseType implements ProtoEnum
{

    T_LIVE(1),

    T_VOD(2);

    private CourseType(int value) {
        this.value=value;
    }

    private final int value;

    @Override
    public int getValue() {
        return value;
    }
}
