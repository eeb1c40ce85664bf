/*
 * Holds a Wire protobuf request with a single required int32 under tag 1. Values go through
 * Builder, whose build() checks that the field is set before the private constructor assigns it
 * and calls setBuilder. equals and hashCode compare and hash that one Integer, and the hash is
 * cached in the inherited field.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class FetchProviderByUpdateRequest extends Message {
    private static final long serialVersionUID = 0L;
    /**
     * Only a default for readers; a message built without page fails in build() instead of taking
     * this value.
     */
    public static final Integer DEFAULT_PAGE = 0;

    @ProtoField(tag = 1, type = INT32, label = REQUIRED)
    public final Integer page;

    public FetchProviderByUpdateRequest(Integer page) {
        this.page = page;
    }

    private FetchProviderByUpdateRequest(Builder builder) {
        this(builder.page);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<FetchProviderByUpdateRequest> {
        public Integer page;

        public Builder() {

        }

        public Builder(FetchProviderByUpdateRequest message) {
            super(message);
            if (message == null)
                return;
            this.page = message.page;
        }

        public Builder page(Integer page) {
            this.page = page;
            return this;
        }

        @Override
        public FetchProviderByUpdateRequest build() {
            // Fails when page is null.
            checkRequiredFields();
            return new FetchProviderByUpdateRequest(this);
        }

    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof FetchProviderByUpdateRequest)) {
            return false;
        }
        FetchProviderByUpdateRequest o = (FetchProviderByUpdateRequest) other;
        return equals(page, o.page);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // An Integer hashes to its own value, so page 3 gives 3; page 0 gives 0 and is
            // recomputed on each call.
            result = page != null ? page.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }
}
