/*
 * Holds a Wire protobuf request with one required int64 under tag 1. Builder fills it, build()
 * rejects a null value through the required-field check, and the private constructor assigns it
 * and passes the builder's extra state to the base message through setBuilder.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class FetchProviderByIdRequest extends Message {
    private static final long serialVersionUID = 0L;
    /**
     * A default for readers of an absent value; the constructor does not apply it.
     */
    public static final Long DEFAULT_PROVIDERID = 0L;

    @ProtoField(tag = 1, type = INT64, label = REQUIRED)
    public final Long providerId;

    /**
     * Direct construction skips the required-field check that build() performs.
     */
    public FetchProviderByIdRequest(Long providerId) {
        this.providerId = providerId;
    }

    private FetchProviderByIdRequest(Builder builder) {
        this(builder.providerId);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<FetchProviderByIdRequest> {

        public Long providerId;

        public Builder() {

        }

        public Builder(FetchProviderByIdRequest message) {
            super(message);
            // A null source leaves providerId null.
            if (message == null)
                return;
            this.providerId = message.providerId;
        }

        public Builder providerId(Long providerId) {
            this.providerId = providerId;
            return this;
        }

        @Override
        public FetchProviderByIdRequest build() {
            checkRequiredFields();
            return new FetchProviderByIdRequest(this);
        }

    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof FetchProviderByIdRequest)) {
            return false;
        }
        FetchProviderByIdRequest o = (FetchProviderByIdRequest) other;
        return equals(providerId, o.providerId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // The hash is just the Long's hash, e.g. 42 for providerId 42. providerId 0 hashes to 0,
        // and because 0 marks an empty cache it is recomputed on every call.
        if (result == 0) {
            result = providerId != null ? providerId.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }
}
