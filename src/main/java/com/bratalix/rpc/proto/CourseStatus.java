/*
 * Wire protocol-buffer enum whose getValue gives the wire number: 0 for T_DRAFT, 1 for T_OFFLINE
 * and 2 for T_ONLINE.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.ProtoEnum;

public enum CourseStatus implements ProtoEnum
{

    T_DRAFT(0),

    T_OFFLINE(1),

    T_ONLINE(2);

    private CourseStatus(int value) {
        this.value=value;
    }

    private final int value;

    @Override
    public int getValue() {
        return value;
    }
}
