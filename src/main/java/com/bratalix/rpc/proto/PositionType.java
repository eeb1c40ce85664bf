/*
 * Lists position kinds with fixed protobuf numbers returned by getValue; the group and education
 * roles use 71 and 72 rather than continuing from 1 and 2.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.ProtoEnum;

/**
 * 职位类型 <br/>
 * 
 * 主要区分园长和副园长。
 */
public enum PositionType implements ProtoEnum {
    /**
     * 园长
     */
    PRINCIPAL(1),
    
    /**
     * 副园长
     */
    VICE_PRINCIPAL(2),
    
    /**
     * 团组内园长／副园长角色
     */
    GROUP_GARDEN_ROLE(71),
    
    /**
     * 教育局内相关角色
     */
    EDUCATION_ROLE(72);
    
    private final int value;
    
    private PositionType(int value) {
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
