/*
 * Wire message with no fields, sent as an empty request body. With nothing to compare, any two
 * instances are equal and all share hash 0. build skips the required-field check because there are
 * no fields.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class DeleteConcernedCommentRequest extends Message {

    private static final long serialVersionUID = 0L;

    public DeleteConcernedCommentRequest() {
    }

    private DeleteConcernedCommentRequest(Builder builder) {
        // Only unknown fields read into the builder are carried over.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DeleteConcernedCommentRequest;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public static final class Builder extends Message.Builder<DeleteConcernedCommentRequest> {

        public Builder() {
            super();
        }

        public Builder(DeleteConcernedCommentRequest message) {
            super(message);
        }

        @Override
        public DeleteConcernedCommentRequest build() {
            return new DeleteConcernedCommentRequest(this);
        }
    }
}
