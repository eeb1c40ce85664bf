/*
 * Defines a Wire request message with no fields, so all instances are interchangeable.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class FetchRecommendExpertsRequest extends Message {

    private static final long serialVersionUID = 0L;

    public FetchRecommendExpertsRequest() {
    }

    private FetchRecommendExpertsRequest(Builder builder) {
        setBuilder(builder);
    }

    public boolean equals(Object obj) {
        // Any two instances are equal and every hash is 0, the only choice consistent with a
        // message that has no fields.
        return obj instanceof FetchRecommendExpertsRequest;
    }

    public int hashCode() {
        return 0;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<FetchRecommendExpertsRequest> {

        public FetchRecommendExpertsRequest build() {
            return new FetchRecommendExpertsRequest(this);
        }

        public Builder() {
        }

        public Builder(FetchRecommendExpertsRequest message) {
            super(message);
        }
    }

}
