/*
 * A Wire response message with a repeated list of Album messages at tag 1 and a REQUIRED hasMore
 * flag at tag 2. The public constructor passes the list through immutableCopyOf. Builder's album
 * setter screens it with checkForNulls, and build verifies hasMore before constructing. Equality
 * compares the album lists in order and then the flag.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class SubscriptionResourceResponse extends Message {

    /**
     * The constructors do not fall back to these defaults, so an unset hasMore remains null.
     */
    public static final List<Album> DEFAULT_ALBUM = Collections.emptyList();
    public static final Boolean DEFAULT_HASMORE = false;
    private static final long serialVersionUID = 0L;

    @ProtoField(label = REPEATED, messageType = Album.class, tag = 1)
    public final List<Album> album;

    @ProtoField(label = REQUIRED, tag = 2, type = Message.Datatype.BOOL)
    public final Boolean hasMore;

    public SubscriptionResourceResponse(List<Album> album, Boolean hasMore) {
        this.album = immutableCopyOf(album);
        this.hasMore = hasMore;
    }

    private SubscriptionResourceResponse(Builder builder) {
        this(builder.album, builder.hasMore);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof SubscriptionResourceResponse))
            return false;
        SubscriptionResourceResponse o = (SubscriptionResourceResponse) other;
        return equals(album, o.album) && equals(hasMore, o.hasMore);
    }

    @Override
    public int hashCode() {
        // A null album list counts as 1, the same as an empty list's List.hashCode. With hasMore
        // false, both therefore hash to 1*37 + 1237 = 1274. The value is then stored in the
        // inherited hashCode field.
        int result = hashCode;
        if (result == 0) {
            result = (album != null ? album.hashCode() : 1);
            result = result * 37 + (hasMore != null ? hasMore.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SubscriptionResourceResponse> {

        public List<Album> album;
        public Boolean hasMore;

        public Builder() {
        }

        /**
         * The album list passes through copyOf, and hasMore is assigned directly. A null message
         * leaves both null.
         */
        public Builder(SubscriptionResourceResponse message) {
            super(message);
            if (message == null)
                return;
            this.album = copyOf(message.album);
            this.hasMore = message.hasMore;
        }

        /**
         * checkForNulls throws on a list holding a null element, so this setter cannot place nulls
         * in the repeated field.
         */
        public Builder album(List<Album> album) {
            this.album = checkForNulls(album);
            return this;
        }

        public Builder hasMore(Boolean hasMore) {
            this.hasMore = hasMore;
            return this;
        }

        @Override
        public SubscriptionResourceResponse build() {
            checkRequiredFields();
            return new SubscriptionResourceResponse(this);
        }
    }
}
