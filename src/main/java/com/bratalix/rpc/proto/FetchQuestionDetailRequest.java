/*
 * Names one question by id as an immutable Wire message whose only field, questionId, is required.
 * build enforces that through checkRequiredFields, while the public constructor accepts a null id
 * without any check.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FetchQuestionDetailRequest extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * The constructors never apply this default, so an unset id stays null.
     */
    public static final Long DEFAULT_QUESTIONID = Long.valueOf(0L);

    @ProtoField(label=com.squareup.wire.Message.Label.REQUIRED, tag=1, type=Datatype.INT64)
    public final Long questionId;

    public FetchQuestionDetailRequest(Long questionId) {
        this.questionId = questionId;
    }

    private FetchQuestionDetailRequest(Builder builder) {
        this(builder.questionId);
        setBuilder(builder);
    }

    public boolean equals(Object obj) {
        return obj == this ? true : (!(obj instanceof FetchQuestionDetailRequest) ? false : equals(questionId, ((FetchQuestionDetailRequest)obj).questionId));
    }

    public int hashCode() {
        int i = hashCode;

        if(i == 0) {
            // The cached hash is the Long's own hash, so an id of 0 and an unset id both give 0
            // and are recomputed on every call.
            i = questionId != null ? questionId.hashCode() : 0;
            hashCode = i;
        }

        return i;
    }


    public static final class Builder extends com.squareup.wire.Message.Builder<FetchQuestionDetailRequest> {

        public Long questionId;

        public Builder questionId(Long questionId) {
            this.questionId = questionId;
            return this;
        }

        public FetchQuestionDetailRequest build() {
            checkRequiredFields();
            return new FetchQuestionDetailRequest(this);
        }

        public Builder() {
        }

        public Builder(FetchQuestionDetailRequest message) {
            super(message);
            if(message != null) {
                questionId = message.questionId;
            }
        }
    }

}
