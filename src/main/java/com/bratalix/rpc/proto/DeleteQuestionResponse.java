/*
 * Wire response message with no fields: every instance equals every other and hashes to 0. The
 * no-argument constructor gives the same value a Builder would, apart from unknown fields.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class DeleteQuestionResponse extends Message {

    private static final long serialVersionUID = 0L;
    
    public DeleteQuestionResponse() {
        
    }
    
    private DeleteQuestionResponse(Builder builder) {
        setBuilder(builder);
    }
    
    @Override
    public boolean equals(Object o) {
        return o instanceof DeleteQuestionResponse;
    }
    
    @Override
    public int hashCode() {
        return 0;
    }
    
    public static final class Builder extends Message.Builder<DeleteQuestionResponse> {
        
        public Builder() {
            super();
        }
        
        public Builder(DeleteQuestionResponse message) {
            // Passing an existing response copies its unknown fields into the new builder.
            super(message);
        }

        @Override
        public DeleteQuestionResponse build() {
            return new DeleteQuestionResponse(this);
        }
    }

}
