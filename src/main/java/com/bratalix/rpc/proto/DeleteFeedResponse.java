/*
 * Fieldless Wire response message: all instances are equal, all hash to 0, and all are built
 * without any required-field check.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class DeleteFeedResponse extends Message {

    private static final long serialVersionUID = 0L;

    public DeleteFeedResponse() {
    }

    /**
     * setBuilder keeps any unknown fields the builder holds, which is the only content an instance
     * can carry.
     */
    private DeleteFeedResponse(Builder builder) {
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DeleteFeedResponse;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public static final class Builder extends Message.Builder<DeleteFeedResponse> {

        public Builder() {
            super();
        }

        public Builder(DeleteFeedResponse message) {
            super(message);
        }

        @Override
        public DeleteFeedResponse build() {
            return new DeleteFeedResponse(this);
        }
    }
}
