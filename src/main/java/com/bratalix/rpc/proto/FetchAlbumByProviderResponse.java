/*
 * Returns one page of albums for a provider plus a required hasMore flag. The constructor freezes
 * the list with immutableCopyOf. Builder holds a mutable list, copying the message's list with
 * copyOf and screening a new one with checkForNulls. build() requires hasMore before constructing,
 * but the albums list may be left unset.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class FetchAlbumByProviderResponse extends Message {
    private static final long serialVersionUID = 0L;

    /**
     * Shared empty list that serves as the declared default; the constructors do not assign it.
     */
    public static final List<Album> DEFAULT_ALBUMS = Collections.emptyList();
    public static final Boolean DEFAULT_HASMORE = false;

    @ProtoField(label = Label.REPEATED, messageType = Album.class, tag = 1)
    public final List<Album> albums;
    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.BOOL)
    public final Boolean hasMore;

    public FetchAlbumByProviderResponse(List<Album> albums, Boolean hasMore) {
        this.albums = immutableCopyOf(albums);
        this.hasMore = hasMore;
    }

    private FetchAlbumByProviderResponse(Builder builder) {
        this(builder.albums, builder.hasMore);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof FetchAlbumByProviderResponse)) return false;
        FetchAlbumByProviderResponse that = (FetchAlbumByProviderResponse) o;
        return equals(albums, that.albums)
                && equals(hasMore, that.hasMore);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // With no albums and hasMore false the result is 1*37 + 1237 = 1274, because a null
            // list and an empty list both contribute 1.
            result = albums != null ? albums.hashCode() : 1;
            result = result * 37 + (hasMore != null ? hasMore.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FetchAlbumByProviderResponse> {

        public List<Album> albums;
        public Boolean hasMore;

        public Builder() {
        }

        public Builder(FetchAlbumByProviderResponse message) {
            super(message);
            if (message == null) return;
            // The builder works on the list returned by copyOf rather than on the message's frozen
            // list.
            this.albums = copyOf(message.albums);
            this.hasMore = message.hasMore;
        }

        public Builder albums(List<Album> albums) {
            this.albums = checkForNulls(albums);
            return this;
        }

        public Builder hasMore(Boolean hasMore) {
            this.hasMore = hasMore;
            return this;
        }

        @Override
        public FetchAlbumByProviderResponse build() {
            // Fails if hasMore is null; an empty album list on its own is accepted.
            checkRequiredFields();
            return new FetchAlbumByProviderResponse(this);
        }
    }
}
