/*
 * Empty Wire response message: it declares no fields, so only unknown fields passed in through a
 * Builder end up in an instance.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class DeleteConcernedCommentResponse extends Message {

    private static final long serialVersionUID = 0L;

    public DeleteConcernedCommentResponse() {
    }

    private DeleteConcernedCommentResponse(Builder builder) {
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        // With no fields to compare, every instance equals every other, even when their unknown
        // fields differ. The constant hash 0 keeps hashing consistent with that.
        return o instanceof DeleteConcernedCommentResponse;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public static final class Builder extends Message.Builder<DeleteConcernedCommentResponse> {

        public Builder() {
            super();
        }

        public Builder(DeleteConcernedCommentResponse message) {
            super(message);
        }

        @Override
        public DeleteConcernedCommentResponse build() {
            return new DeleteConcernedCommentResponse(this);
        }
    }
}
