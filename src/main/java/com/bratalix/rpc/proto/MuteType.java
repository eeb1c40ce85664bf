/*
 * Mute types whose getValue numbers, 1 and 2, are the values written on the wire, not the ordinal.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.ProtoEnum;

/**
 * 禁言类型
 */
public enum MuteType implements ProtoEnum {

    /**
     * 禁止聊天
     */
    MUTE_CHAT(1),
    /**
     * 禁止动态
     */
    MUTE_FEED(2);

    private final int value;

    private MuteType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

}
