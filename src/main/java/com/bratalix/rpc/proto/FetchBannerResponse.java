/*
 * Carries a list of Banner items as a Wire response message with no required fields, so Builder's
 * build() goes straight to the private constructor. The builder screens the list for null
 * elements, and the constructor passes it through immutableCopyOf.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

public final class FetchBannerResponse extends Message {

    private static final long serialVersionUID = 0L;

    public static final List<Banner> DEFAULT_BANNERS = Collections.emptyList();

    @ProtoField(label = REPEATED, messageType = Banner.class, tag = 1)
    public final List<Banner> banners;

    public FetchBannerResponse(List<Banner> banners) {
        // The list passes through immutableCopyOf before it is stored.
        this.banners = immutableCopyOf(banners);
    }

    private FetchBannerResponse(Builder builder) {
        this(builder.banners);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof FetchBannerResponse)) return false;
        FetchBannerResponse o = (FetchBannerResponse) other;
        return equals(banners, o.banners);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null or empty list hashes to 1. That value is cached in the inherited field and,
            // being non-zero, is not computed again.
            result = banners != null ? banners.hashCode() : 1;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FetchBannerResponse> {

        public List<Banner> banners;

        public Builder() {
        }

        public Builder(FetchBannerResponse message) {
            super(message);
            if (message == null) return;
            this.banners = copyOf(message.banners);
        }

        public Builder banners(List<Banner> banners) {
            this.banners = checkForNulls(banners);
            return this;
        }

        @Override
        public FetchBannerResponse build() {
            // No checkRequiredFields call is needed, because the only field is REPEATED.
            return new FetchBannerResponse(this);
        }
    }
}
