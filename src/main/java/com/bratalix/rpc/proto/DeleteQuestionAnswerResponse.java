/*
 * Fieldless Wire response message built through a Builder like the other messages. build never
 * checks required fields because there are none.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class DeleteQuestionAnswerResponse extends Message {

    private static final long serialVersionUID = 0L;

    public DeleteQuestionAnswerResponse() {
    }

    private DeleteQuestionAnswerResponse(Builder builder) {
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        // A null argument fails the instanceof test and returns false; every non-null instance of
        // this type is equal to this one.
        return o instanceof DeleteQuestionAnswerResponse;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public static final class Builder extends Message.Builder<DeleteQuestionAnswerResponse> {

        public Builder() {
            super();
        }

        public Builder(DeleteQuestionAnswerResponse message) {
            super(message);
        }

        @Override
        public DeleteQuestionAnswerResponse build() {
            return new DeleteQuestionAnswerResponse(this);
        }
    }
}
