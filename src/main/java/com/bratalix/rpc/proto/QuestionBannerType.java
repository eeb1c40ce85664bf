/*
 * Kinds of banner target, QUESTION and LINK; getValue returns the wire number, 1 or 2.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.ProtoEnum;

public enum QuestionBannerType
    implements ProtoEnum
{
    QUESTION(1),
    LINK(2);

    private final int value;
    private QuestionBannerType(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }
}
