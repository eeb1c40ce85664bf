/*
 * Carries the required page number of a hot-resource request as an immutable Wire message. Unlike
 * the other page-number requests here, its Builder's build() checks required fields before the
 * private constructor runs.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FetchHotResourceRequest extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * This is the default for an absent page; the public constructor itself accepts null with no
     * check.
     */
    public static final Integer DEFAULT_PAGE = 0;

    /** 页码 */
    @ProtoField(tag = 1, type = Datatype.INT32, label = Label.REQUIRED)
    public final Integer page;

    public FetchHotResourceRequest(Integer page) {
        this.page = page;
    }

    private FetchHotResourceRequest(Builder builder) {
        this(builder.page);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof FetchHotResourceRequest)) return false;
        return equals(page, ((FetchHotResourceRequest) other).page);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // The hash is cached in the inherited hashCode field. A page of 0 hashes to 0, the
        // not-computed marker, so that request is recomputed on each call.
        return result != 0 ? result : (hashCode = page != null ? page.hashCode() : 0);
    }

    public static final class Builder extends Message.Builder<FetchHotResourceRequest> {

        public Integer page;

        public Builder() {
        }

        public Builder(FetchHotResourceRequest message) {
            super(message);
            if (message == null) return;
            this.page = message.page;
        }

        /** 页码 */
        public Builder page(Integer page) {
            this.page = page;
            return this;
        }

        @Override public FetchHotResourceRequest build() {
            checkRequiredFields();
            return new FetchHotResourceRequest(this);
        }
    }
}
