/*
 * Returns one page of albums for a category together with a required hasMore flag. The constructor
 * freezes the album list with immutableCopyOf. Builder keeps a mutable list: the copy constructor
 * takes copyOf of the message's list, and the albums setter passes its argument through
 * checkForNulls. build() checks that hasMore is set before constructing.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class FetchAlbumByCategoryResponse extends Message {
    private static final long serialVersionUID = 0L;

    public static final List<Album> DEFAULT_ALBUMS = Collections.emptyList();
    /**
     * Not applied on construction; hasMore stays null unless set, and build() rejects that.
     */
    public static final Boolean DEFAULT_HASMORE = false;

    @ProtoField(label = Label.REPEATED, messageType = Album.class, tag = 1)
    public final List<Album> albums;
    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.BOOL)
    public final Boolean hasMore;

    public FetchAlbumByCategoryResponse(List<Album> albums, Boolean hasMore) {
        this.albums = immutableCopyOf(albums);
        this.hasMore = hasMore;
    }

    private FetchAlbumByCategoryResponse(Builder builder) {
        this(builder.albums, builder.hasMore);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof FetchAlbumByCategoryResponse)) return false;
        FetchAlbumByCategoryResponse that = (FetchAlbumByCategoryResponse) o;
        return equals(albums, that.albums)
                && equals(hasMore, that.hasMore);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list hashes to 1, the value an empty List also hashes to, so both cases
            // agree; e.g. an empty list with hasMore true gives 1*37 + 1231 = 1268.
            result = albums != null ? albums.hashCode() : 1;
            result = result * 37 + (hasMore != null ? hasMore.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FetchAlbumByCategoryResponse> {

        public List<Album> albums;
        public Boolean hasMore;

        public Builder() {
        }

        public Builder(FetchAlbumByCategoryResponse message) {
            super(message);
            if (message == null) return;
            this.albums = copyOf(message.albums);
            this.hasMore = message.hasMore;
        }

        public Builder albums(List<Album> albums) {
            // checkForNulls screens the elements before the list is kept; the frozen copy is made
            // only later, in the constructor.
            this.albums = checkForNulls(albums);
            return this;
        }

        public Builder hasMore(Boolean hasMore) {
            this.hasMore = hasMore;
            return this;
        }

        @Override
        public FetchAlbumByCategoryResponse build() {
            checkRequiredFields();
            return new FetchAlbumByCategoryResponse(this);
        }
    }
}
