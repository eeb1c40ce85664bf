/*
 * Requests a single expert by a required 64-bit id at tag 1, built through a Builder that refuses
 * to build while id is null. Equality and the hash depend on id alone.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FetchExpertRequest extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_ID = 0L;

    @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT64, tag = 1)
    public final Long id;

    public FetchExpertRequest(Long id) {
        this.id = id;
    }

    private FetchExpertRequest(Builder builder) {
        this(builder.id);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof FetchExpertRequest)) return false;
        FetchExpertRequest o = (FetchExpertRequest) other;
        return equals(id, o.id);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // A cached value of 0 means not computed, so an id of 0 or null, whose hash is 0, is
        // rehashed on each call, while id 5 gives 5 and is cached after the first call.
        if (result == 0) {
            result = id != null ? id.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FetchExpertRequest> {

        public Long id;

        public Builder() {
        }

        public Builder(FetchExpertRequest message) {
            super(message);
            // With a null source the builder starts with id null.
            if (message == null) return;
            this.id = message.id;
        }

        public Builder id(Long id) {
            this.id = id;
            return this;
        }

        @Override
        public FetchExpertRequest build() {
            checkRequiredFields();
            return new FetchExpertRequest(this);
        }
    }
}
