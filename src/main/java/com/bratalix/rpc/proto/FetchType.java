/*
 * Maps eight fetch kinds to fixed protobuf wire numbers 1 to 8; getValue returns that number,
 * which is each constant's ordinal plus one.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.ProtoEnum;

public enum FetchType implements ProtoEnum {
    MEDAL(1),
    FETCH_APPROVE(2),
    FETCH_REST(3),
    FETCH_TEACHER_APPROVE(4),
    FETCH_TEACHER_REST(5),
    FETCH_CHECK_IN(6),
    FETCH_COMMUNION(7),
    FETCH_HEADLINE(8);

    private final int value;

    private FetchType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
