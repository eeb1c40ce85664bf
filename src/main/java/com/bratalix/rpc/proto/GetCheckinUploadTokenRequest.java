/*
 * Fieldless Wire protobuf request that asks for a check-in upload token. It carries no data, so
 * every instance equals every other and all share the hash 0, which keeps equals and hashCode
 * consistent.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class GetCheckinUploadTokenRequest extends Message {

    private static final long serialVersionUID = 0L;

    public GetCheckinUploadTokenRequest() {
    }

    private GetCheckinUploadTokenRequest(Builder builder) {
        // With no fields, handing the builder's extra data to the Message base is the only work.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GetCheckinUploadTokenRequest;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public static final class Builder extends Message.Builder<GetCheckinUploadTokenRequest> {

        public Builder() {
        }

        public Builder(GetCheckinUploadTokenRequest message) {
            super(message);
        }

        @Override
        public GetCheckinUploadTokenRequest build() {
            return new GetCheckinUploadTokenRequest(this);
        }
    }
}
