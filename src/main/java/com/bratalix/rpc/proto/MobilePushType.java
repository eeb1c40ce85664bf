/*
 * Names the mobile push channels by number; 1, 2 and 100 are the values getValue returns and the
 * numbers put on the wire, so changing them alters the encoding.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.ProtoEnum;

public enum MobilePushType implements ProtoEnum {

    XIAOMI_PUSH(1),
    HUAWEI_PUSH(2),
    UMENG_PUSH(100);

    private final int value;

    private MobilePushType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
