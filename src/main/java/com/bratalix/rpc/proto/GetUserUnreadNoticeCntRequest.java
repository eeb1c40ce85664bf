/*
 * Wire message with no fields. Any two instances are equal and every hash is 0, so equality
 * reduces to a type check, and build needs no required-field check.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class GetUserUnreadNoticeCntRequest extends Message {

    private static final long serialVersionUID = 0L;

    public GetUserUnreadNoticeCntRequest() {
    }

    private GetUserUnreadNoticeCntRequest(Builder builder) {
        // setBuilder still runs so data the builder carries outside declared fields reaches the
        // message.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GetUserUnreadNoticeCntRequest;
    }

    @Override
    public int hashCode() {
        // A constant 0 keeps hashCode consistent with equals, which treats all instances as equal.
        return 0;
    }

    public static final class Builder extends Message.Builder<GetUserUnreadNoticeCntRequest> {

        public Builder() {
        }

        public Builder(GetUserUnreadNoticeCntRequest message) {
            super(message);
        }

        @Override
        public GetUserUnreadNoticeCntRequest build() {
            return new GetUserUnreadNoticeCntRequest(this);
        }
    }
}
