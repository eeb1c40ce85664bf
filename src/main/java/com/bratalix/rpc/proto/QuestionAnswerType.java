/*
 * Two protobuf enum values for a question-or-answer kind; getValue returns the wire number, 1 or
 * 2.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.ProtoEnum;

public enum QuestionAnswerType
    implements ProtoEnum
{
    PERSONAL_QUESTION(1),
    PERSONAL_ANSWER(2);

    private final int value;
    private QuestionAnswerType(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }
}
