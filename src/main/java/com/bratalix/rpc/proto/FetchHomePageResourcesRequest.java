/*
 * Represents a home-page resources request with no fields, so every instance is interchangeable:
 * equals accepts any object of this type, hashCode is the constant 0, and the Builder only hands
 * itself to setBuilder through build().
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class FetchHomePageResourcesRequest extends Message {

    private static final long serialVersionUID = 0L;

    public FetchHomePageResourcesRequest() {
    }

    private FetchHomePageResourcesRequest(Builder builder) {
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FetchHomePageResourcesRequest;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public static final class Builder extends Message.Builder<FetchHomePageResourcesRequest> {

        public Builder() {
        }

        public Builder(FetchHomePageResourcesRequest message) {
            super(message);
        }

        @Override public FetchHomePageResourcesRequest build() {
            return new FetchHomePageResourcesRequest(this);
        }
    }
}
