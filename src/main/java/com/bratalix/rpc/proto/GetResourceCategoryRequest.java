/*
 * Fieldless Wire protobuf request for resource categories. Every instance equals any other and all
 * hash to 0, which keeps equals and hashCode consistent.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class GetResourceCategoryRequest extends Message {

    private static final long serialVersionUID = 0L;

    public GetResourceCategoryRequest() {
    }

    /**
     * setBuilder is the only work, handing the builder's extra data to the Message base.
     */
    private GetResourceCategoryRequest(Builder builder) {
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GetResourceCategoryRequest;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public static final class Builder extends Message.Builder<GetResourceCategoryRequest> {

        public Builder() {
        }

        public Builder(GetResourceCategoryRequest message) {
            super(message);
        }

        @Override
        public GetResourceCategoryRequest build() {
            return new GetResourceCategoryRequest(this);
        }
    }
}
