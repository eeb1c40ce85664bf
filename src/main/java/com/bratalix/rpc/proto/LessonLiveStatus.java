/*
 * Maps the three live-lesson states to protobuf wire numbers 0, 1 and 2, which match their
 * ordinals and are read through getValue.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.ProtoEnum;

/**
 * 直播课状态
 *
 */
public enum LessonLiveStatus implements ProtoEnum {
    T_NOT_START(0),//未开始
    T_START(1), //直播中
    T_STOP(2); //已结束

    private final int value;

    private LessonLiveStatus(int value) {
        this.value = value;
    }

    @Override public int getValue() {
        return value;
    }
}
