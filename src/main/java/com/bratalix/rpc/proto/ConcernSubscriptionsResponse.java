/*
 * A Wire message with no fields, used as an empty reply; every instance is equal to every other
 * and hashes to 0.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class ConcernSubscriptionsResponse extends Message {
    private static final long serialVersionUID = 0L;

    public ConcernSubscriptionsResponse() {
    }
    private ConcernSubscriptionsResponse(Builder builder) {
        setBuilder(builder);
    }
    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ConcernSubscriptionsResponse)) return false;
        // With no fields to compare, any two instances of this type are equal.
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public static final class Builder extends Message.Builder<ConcernSubscriptionsResponse> {

        public Builder() {
        }
        public Builder(ConcernSubscriptionsResponse message) {
            super(message);
        }

        @Override
        public ConcernSubscriptionsResponse build() {
            // There are no required fields, so build() skips checkRequiredFields.
            return new ConcernSubscriptionsResponse(this);
        }
    }
}
