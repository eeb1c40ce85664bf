/*
 * Lists the purposes an SMS code can be requested for, each paired with its protobuf number.
 * getValue returns that number, so FORGET_PASSWORD, which has ordinal 0, goes on the wire as 1.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.ProtoEnum;

public enum SendSmsCodeType implements ProtoEnum {
    FORGET_PASSWORD(1),
    ACTIVATE(2),
    INVITATION_ACTIVATE(3),
    UPDATE_MOBILE(4),
    PARTNER_LOGIN(5),
    GROUP_GARDEN_LOGIN(6),
    TP_USER_CREATE(7),
    TP_USER_FORGET_PASSWORD(8),
    REGISTER(9);

    private final int value;

    private SendSmsCodeType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
