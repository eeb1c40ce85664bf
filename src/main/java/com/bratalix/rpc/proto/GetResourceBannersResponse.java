/*
 * Returns resource banners as a repeated ResourceBanner field in a Wire protobuf message. Builder
 * gathers the list and rejects null elements in banners(), and build() passes it to the
 * constructor. The constructor stores its own unmodifiable copy, so the message's list cannot
 * change after construction.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

public final class GetResourceBannersResponse extends Message {

    private static final long serialVersionUID = 0L;

    public static final List<ResourceBanner> DEFAULT_BANNERS = Collections.emptyList();

    /**
     * banner
     */
    @ProtoField(tag = 1, messageType = ResourceBanner.class, label = REPEATED)
    public final List<ResourceBanner> banners;

    public GetResourceBannersResponse(List<ResourceBanner> banners) {
        // An unmodifiable copy isolates the message from later edits to the caller's or the
        // builder's list.
        this.banners = immutableCopyOf(banners);
    }

    private GetResourceBannersResponse(Builder builder) {
        this(builder.banners);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GetResourceBannersResponse)) return false;
        GetResourceBannersResponse other = (GetResourceBannersResponse) o;
        // The lists are compared element by element, in order.
        return equals(banners, other.banners);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = banners != null ? banners.hashCode() : 1;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetResourceBannersResponse> {

        public List<ResourceBanner> banners;

        public Builder() {
            super();
        }

        public Builder(GetResourceBannersResponse message) {
            super(message);
            if (message == null) return;
            // Copies the list, so changing the builder's list leaves the original message's list
            // intact.
            this.banners = copyOf(message.banners);
        }

        /**
         * banner
         */
        public Builder banners(List<ResourceBanner> banners) {
            // Throws if any element is null.
            this.banners = checkForNulls(banners);
            return this;
        }

        @Override
        public GetResourceBannersResponse build() {
            return new GetResourceBannersResponse(this);
        }
    }
}
