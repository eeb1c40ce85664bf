/*
 * Wire request with one required INT64 field, lastModifiedSince, under tag 1. Builder.build checks
 * that the field is set before constructing. equals compares only that field, and hashCode reuses
 * the Long's hash, cached in the base class.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FetchContactsRequest extends Message {

    /**
     * The constructor does not apply this 0 default; it stores whatever Long it receives,
     * including null.
     */
    public static final Long DEFAULT_LASTMODIFIEDSINCE = 0L;
    private static final long serialVersionUID = 0L;
    @ProtoField(
        tag = 1,
        type = Message.Datatype.INT64,
        label = Message.Label.REQUIRED
    )
    public final Long lastModifiedSince;

    public FetchContactsRequest(Long lastModifiedSince) {
        this.lastModifiedSince = lastModifiedSince;
    }

    private FetchContactsRequest(FetchContactsRequest.Builder builder) {
        this(builder.lastModifiedSince);
        setBuilder(builder);
    }

    public boolean equals(Object other) {
        // The same instance is equal at once and another type is unequal; otherwise the single
        // field decides.
        return other == this ? true : (!(other instanceof FetchContactsRequest) ? false : this.equals(this.lastModifiedSince, ((FetchContactsRequest) other).lastModifiedSince));
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // Example: lastModifiedSince 42 hashes to 42. A null value hashes to 0 and is
            // recomputed on each call, because 0 marks an empty cache.
            if (this.lastModifiedSince != null) {
                result = this.lastModifiedSince.hashCode();
            } else {
                result = 0;
            }
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FetchContactsRequest> {

        public Long lastModifiedSince;

        public Builder() {
        }

        public Builder(FetchContactsRequest message) {
            super(message);
            if (message != null) {
                this.lastModifiedSince = message.lastModifiedSince;
            }
        }

        public FetchContactsRequest.Builder lastModifiedSince(Long lastModifiedSince) {
            this.lastModifiedSince = lastModifiedSince;
            return this;
        }

        public FetchContactsRequest build() {
            this.checkRequiredFields();
            return new FetchContactsRequest(this);
        }
    }
}
