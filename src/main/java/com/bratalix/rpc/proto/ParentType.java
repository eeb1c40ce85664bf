/*
 * Enumerates parent relations, each bound to a fixed protobuf number that Wire reads through
 * getValue when it encodes this enum.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.ProtoEnum;

/**
 * 家长关系<br>
 * 
 * 父母、父方父母和母方父母
 */
public enum ParentType implements ProtoEnum {
    /**
     * 父亲
     */
    FATHER(1),
    
    /**
     * 母亲
     */
    MOTHER(2),
    
    /**
     * 父方父亲
     */
    FATHERSFATHER(3),
    
    /**
     * 父方母亲
     */
    FATHERSMOTHER(4),
    
    /**
     * 母方父亲
     */
    MOTHERSFATHER(5),
    
    /**
     * 母方母亲
     */
    MOTHERSMOTHER(6),
    
    /**
     * 其他家长关系
     */
    OTHERPARENTTYPE(100);
    
    /**
     * Wire number of the constant; the numbers are not contiguous, since the catch-all constant
     * jumps from 6 to 100.
     */
    private final int value;
    
    private ParentType(int value) {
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
