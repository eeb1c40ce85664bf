/*
 * Holds a Wire protobuf reply that wraps one optional Provider message under tag 1. Builder
 * collects it, and build() passes straight to the private constructor, which stores the reference
 * and hands the builder's extra state to the base message through setBuilder. equals and hashCode
 * defer to the Provider value.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FetchProviderByIdResponse extends Message {
    private static final long serialVersionUID = 0L;

    /**
     * No label means the field is optional, which is why build() below runs no required-field
     * check and accepts a null provider.
     */
    @ProtoField(tag = 1)
    public final Provider provider;

    public FetchProviderByIdResponse(Provider provider) {
        this.provider = provider;
    }

    private FetchProviderByIdResponse(Builder builder) {
        this(builder.provider);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<FetchProviderByIdResponse> {

        public Provider provider;

        public Builder() {

        }

        public Builder(FetchProviderByIdResponse message) {
            super(message);
            if (message == null)
                return;
            // The Provider reference is shared with the source message, not copied.
            this.provider = message.provider;
        }

        public Builder provider(Provider provider) {
            this.provider = provider;
            return this;
        }

        @Override
        public FetchProviderByIdResponse build() {
            return new FetchProviderByIdResponse(this);
        }

    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof FetchProviderByIdResponse)) {
            return false;
        }
        FetchProviderByIdResponse o = (FetchProviderByIdResponse) other;
        return equals(provider, o.provider);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null provider hashes to 0, which also leaves the cache unset, so the hash is
            // recomputed on each call.
            result = provider != null ? provider.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }
}
