/*
 * Represents a request with no fields. Every instance equals every other and all share hash 0, and
 * Builder exists only to produce one.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class FetchBannerRequest extends Message {

    private static final long serialVersionUID = 0L;

    public FetchBannerRequest() {
    }

    private FetchBannerRequest(Builder builder) {
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        // With no fields to compare, any FetchBannerRequest is equal, which keeps the constant
        // hash of 0 consistent.
        return other instanceof FetchBannerRequest;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public static final class Builder extends Message.Builder<FetchBannerRequest> {

        public Builder() {
        }

        public Builder(FetchBannerRequest message) {
            super(message);
        }

        @Override
        public FetchBannerRequest build() {
            return new FetchBannerRequest(this);
        }
    }
}
