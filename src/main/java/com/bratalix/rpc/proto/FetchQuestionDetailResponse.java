/*
 * Returns one Question as the payload of an immutable Wire message. The field is optional, so
 * build performs no required-field check and a null question is accepted.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FetchQuestionDetailResponse extends Message {

    private static final long serialVersionUID = 0L;

    @ProtoField(tag=1)
    public final Question question;

    public FetchQuestionDetailResponse(Question question) {
        this.question = question;
    }

    private FetchQuestionDetailResponse(Builder builder) {
        this(builder.question);
        setBuilder(builder);
    }

    public boolean equals(Object obj) {
        return obj == this ? true : (!(obj instanceof FetchQuestionDetailResponse) ? false : equals(question, ((FetchQuestionDetailResponse)obj).question));
    }

    public int hashCode() {
        int i = hashCode;

        if(i == 0) {
            // Equality and hashing rely on the Question's own equals and hashCode, and a null
            // question hashes to 0.
            i = question != null ? question.hashCode() : 0;
            hashCode = i;
        }

        return i;
    }


    public static final class Builder extends com.squareup.wire.Message.Builder<FetchQuestionDetailResponse> {

        public Question question;

        public Builder question(Question question) {
            this.question = question;
            return this;
        }

        public FetchQuestionDetailResponse build() {
            return new FetchQuestionDetailResponse(this);
        }

        public Builder() {
        }

        public Builder(FetchQuestionDetailResponse message) {
            super(message);
            if(message != null) {
                // The copy builder keeps the same Question reference rather than a copy of it.
                question = message.question;
            }
        }
    }

}
