/*
 * Empty Wire request with no fields, so all instances are interchangeable: equals accepts any
 * FetchCounterRequest and hashCode is always 0, which keeps the two consistent. build only hands
 * the builder to setBuilder, since there are no fields to check.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class FetchCounterRequest extends Message {

    private static final long serialVersionUID = 0L;

    public FetchCounterRequest() {
    }

    private FetchCounterRequest(FetchCounterRequest.Builder builder) {
        setBuilder(builder);
    }

    public boolean equals(Object other) {
        return other instanceof FetchCounterRequest;
    }

    public int hashCode() {
        return 0;
    }

    public static final class Builder extends Message.Builder<FetchCounterRequest> {

        public Builder() {
        }

        public Builder(FetchCounterRequest message) {
            super(message);
        }

        public FetchCounterRequest build() {
            return new FetchCounterRequest(this);
        }
    }
}
