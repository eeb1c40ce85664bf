/*
 * Protobuf enum for sex, with FEMALE numbered 1 and MALE numbered 2; getValue returns that number,
 * not the ordinal.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.ProtoEnum;

public enum SexType implements ProtoEnum {
    FEMALE(1),
    MALE(2);

    private final int value;

    private SexType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
