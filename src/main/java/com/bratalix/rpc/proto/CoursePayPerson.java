/*
 * Wire protocol-buffer enum used by CoursePackageDetail.payPerson; getValue returns 0 for SELF and
 * 1 for PRAINCIPAL.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.ProtoEnum;

public enum CoursePayPerson implements ProtoEnum
{

    SELF(0),

    PRAINCIPAL(1);

    private CoursePayPerson(int value) {
        this.value=value;
    }

    private final int value;

    @Override
    public int getValue() {
        return value;
    }
}
