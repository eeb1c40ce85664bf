/*
 * Lists headline kinds as a protobuf enum numbered 1 to 7, with no entry for 0; getValue returns
 * the number used on the wire.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.ProtoEnum;

public enum HeadlineType implements ProtoEnum {

    HT_TP_PAPER(1),
    HT_COURSE(2),
    HT_WEI_PAPER(3),
    HT_JINGXUAN(4),
    HT_RESOURCE(5),
    HT_LIXIANGGUO(6),
    HT_QUESTION(7);
    private final int value;

    private HeadlineType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
