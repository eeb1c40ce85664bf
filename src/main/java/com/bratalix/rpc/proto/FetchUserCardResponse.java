/*
 * Wraps a repeated list of BindCardInfo entries under tag 1, in the field spelled biandCardInfo.
 * Values arrive either through the public constructor or through a Builder whose build() calls it.
 * In both cases the list is run through immutableCopyOf before it is stored, and equality and the
 * cached hash depend on that list alone.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class FetchUserCardResponse extends Message {

    public static final List<BindCardInfo> DEFAULT_BIANDCARDINFO = Collections.emptyList();
    private static final long serialVersionUID = 0L;
    @ProtoField(label = Message.Label.REPEATED, messageType = BindCardInfo.class, tag = 1)
    public final List<BindCardInfo> biandCardInfo;

    public FetchUserCardResponse(List<BindCardInfo> biandCardInfo) {
        this.biandCardInfo = immutableCopyOf(biandCardInfo);
    }

    private FetchUserCardResponse(Builder builder) {
        this(builder.biandCardInfo);
        setBuilder(builder);
    }

    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof FetchUserCardResponse)) return false;
        return equals(biandCardInfo, ((FetchUserCardResponse) other).biandCardInfo);
    }

    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Unlike the single-value messages, a null list hashes to 1 rather than 0; an empty
            // list also hashes to 1, so that value can be cached.
            result = biandCardInfo != null ? biandCardInfo.hashCode() : 1;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FetchUserCardResponse> {

        public List<BindCardInfo> biandCardInfo;

        public Builder() {
        }

        public Builder(FetchUserCardResponse message) {
            super(message);
            if (message == null) return;
            this.biandCardInfo = copyOf(message.biandCardInfo);
        }

        public Builder biandCardInfo(List<BindCardInfo> biandCardInfo) {
            // checkForNulls screens the list for null elements before it reaches the message.
            this.biandCardInfo = checkForNulls(biandCardInfo);
            return this;
        }

        @Override
        public FetchUserCardResponse build() {
            return new FetchUserCardResponse(this);
        }
    }
}
