/*
 * An empty request message with no declared fields, so every instance equals every other. Builder
 * exists so it is built like the other messages, with unknown fields carried over through
 * setBuilder.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class FetchAppRequest extends Message {
    private static final long serialVersionUID = 0L;

    public FetchAppRequest() {
    }

    private FetchAppRequest(Builder builder) {
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof FetchAppRequest)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The result is always 0, and because 0 is never cached this block runs on every call.
        int result = hashCode;
        if (result == 0) {
            result = 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FetchAppRequest> {

        public Builder() {
        }

        public Builder(FetchAppRequest message) {
            super(message);
        }

        @Override
        public FetchAppRequest build() {
            return new FetchAppRequest(this);
        }
    }
}
