/*
 * Maps the two supported client platforms to the protobuf numbers 1 and 2 that Wire obtains from
 * getValue.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.ProtoEnum;

/**
 * APP和平台的关系 目前平台只有IOS和ANDROID
 */
public enum PlatformType implements ProtoEnum {
    /**
     * iphone/ipad/ipod/
     */
    IOS(1),
    /**
     * 安卓
     */
    ANDROID(2);
    
    private final int value;
    
    private PlatformType(int value) {
        this.value = value;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public int getValue() {
        return value;
    }
}
