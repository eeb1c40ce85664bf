/*
 * Field-less Wire message, so every instance equals every other and all share hash code 0, which
 * keeps equals and hashCode consistent.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class AccusationResponse extends Message {

    private static final long serialVersionUID = 0L;

    public AccusationResponse(){
    }

    private AccusationResponse(Builder builder) {
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj){
        return obj instanceof AccusationResponse;
    }

    @Override
    public int hashCode(){
        return 0;
    }

    public static final class Builder extends Message.Builder<AccusationResponse> {

        public Builder() {
            super();
        }

        public Builder(AccusationResponse message) {
            super(message);
        }

        @Override
        public AccusationResponse build() {
            // There are no required fields, so build skips checkRequiredFields.
            return new AccusationResponse(this);
        }
    }
}
