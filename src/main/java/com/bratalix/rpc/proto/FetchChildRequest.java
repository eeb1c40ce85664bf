/*
 * Empty Wire request with no fields, so every instance carries the same content. equals therefore
 * accepts any FetchChildRequest and hashCode is the constant 0, which keeps the two consistent.
 * The Builder only passes itself to setBuilder.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class FetchChildRequest extends Message {

    private static final long serialVersionUID = 0L;

    public FetchChildRequest() {
    }

    private FetchChildRequest(FetchChildRequest.Builder builder) {
        setBuilder(builder);
    }

    public boolean equals(Object other) {
        return other instanceof FetchChildRequest;
    }

    public int hashCode() {
        return 0;
    }

    public static final class Builder extends Message.Builder<FetchChildRequest> {

        public Builder() {
        }

        public Builder(FetchChildRequest message) {
            super(message);
        }

        public FetchChildRequest build() {
            return new FetchChildRequest(this);
        }
    }
}
