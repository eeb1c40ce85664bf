/*
 * Wire message with no fields, used as an empty request. Every instance equals every other
 * instance of this class and hashes to 0, so instances are interchangeable, and build has no
 * required field to check.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class GetUploadinfoRequest extends Message {

    private static final long serialVersionUID = 0L;

    public GetUploadinfoRequest() {
    }

    private GetUploadinfoRequest(Builder builder) {
        // Lets the message keep data the builder holds beyond declared fields, such as unknown
        // fields.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GetUploadinfoRequest;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public static final class Builder extends Message.Builder<GetUploadinfoRequest> {

        public Builder() {
        }

        public Builder(GetUploadinfoRequest message) {
            super(message);
        }

        @Override
        public GetUploadinfoRequest build() {
            return new GetUploadinfoRequest(this);
        }
    }
}
