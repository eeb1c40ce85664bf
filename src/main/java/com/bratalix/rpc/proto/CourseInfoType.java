/*
 * Lists the two course kinds. getValue returns the integer Wire encodes: 0 for COURSE and 1 for
 * COURSE_PACKAGE.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.ProtoEnum;

public enum CourseInfoType implements ProtoEnum {

    /** 单课 */
    COURSE(0),

    /** 课程包 */
    COURSE_PACKAGE(1);

    private final int value;

    private CourseInfoType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
