/*
 * Protobuf enum for two kinds of sensitive content, numbered 1 and 2; getValue returns that
 * number, not the ordinal.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.ProtoEnum;

public enum SensitiveType implements ProtoEnum {
    SENSITIVE_FEED(1),
    SENSITIVE_COMMENT(2);

    private final int value;

    private SensitiveType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
