/*
 * Fieldless Wire protobuf request for the list of resource banners. With nothing to compare, any
 * two instances are equal and all hash to 0.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class GetResourceBannersRequest extends Message {

    private static final long serialVersionUID = 0L;

    public GetResourceBannersRequest() {
    }

    private GetResourceBannersRequest(Builder builder) {
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GetResourceBannersRequest;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public static final class Builder extends Message.Builder<GetResourceBannersRequest> {

        public Builder() {
        }

        public Builder(GetResourceBannersRequest message) {
            // Only the base builder's extra data is carried over, since there are no fields to
            // copy.
            super(message);
        }

        @Override
        public GetResourceBannersRequest build() {
            return new GetResourceBannersRequest(this);
        }
    }
}
