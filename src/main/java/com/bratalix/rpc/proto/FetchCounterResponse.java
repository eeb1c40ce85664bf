/*
 * Wire reply carrying only a repeated list of Counter under tag 1. With no required fields,
 * Builder.build constructs without a check, and equals and the cached hash depend on the list
 * alone.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class FetchCounterResponse extends Message {

    private static final long serialVersionUID = 0L;
    public static final List<Counter> DEFAULT_COUNTERS = Collections.emptyList();
    @ProtoField(
        tag = 1,
        messageType = Counter.class,
        label = Message.Label.REPEATED
    )
    public final List<Counter> counters;

    public FetchCounterResponse(List<Counter> counters) {
        this.counters = immutableCopyOf(counters);
    }

    private FetchCounterResponse(FetchCounterResponse.Builder builder) {
        this(builder.counters);
        setBuilder(builder);
    }

    public boolean equals(Object other) {
        // The same instance is equal at once and another type is unequal; otherwise the counters
        // lists decide.
        return other == this ? true : (!(other instanceof FetchCounterResponse) ? false : this.equals(this.counters, ((FetchCounterResponse) other).counters));
    }

    public int hashCode() {
        // A null list seeds 1, which matches an empty List's hash; a non-empty list's own hash is
        // cached as is.
        int result = this.hashCode;
        if (result == 0) {
            if (this.counters != null) {
                result = this.counters.hashCode();
            } else {
                result = 1;
            }
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FetchCounterResponse> {

        public List<Counter> counters;

        public Builder() {
        }

        public Builder(FetchCounterResponse message) {
            super(message);
            if (message != null) {
                // copyOf is applied to the list; a null source message leaves counters null.
                this.counters = FetchCounterResponse.copyOf(message.counters);
            }
        }

        public FetchCounterResponse.Builder counters(List<Counter> counters) {
            this.counters = checkForNulls(counters);
            return this;
        }

        public FetchCounterResponse build() {
            // There is no checkRequiredFields call, since counters is repeated and nothing is
            // REQUIRED.
            return new FetchCounterResponse(this);
        }
    }
}
