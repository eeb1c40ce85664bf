/*
 * Wraps the reply to an album lookup, which is one optional Album message. Builder sets or copies
 * that album, and build() constructs without any required-field check, so a response with no album
 * is valid.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FetchAlbumByIdResponse extends Message {
    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1)
    public final Album album;

    public FetchAlbumByIdResponse(Album album) {
        this.album = album;
    }

    private FetchAlbumByIdResponse(Builder builder) {
        this(builder.album);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof FetchAlbumByIdResponse)) return false;
        FetchAlbumByIdResponse that = (FetchAlbumByIdResponse) o;
        return equals(album, that.album);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Delegates to Album's own hashCode; a null album hashes to 0, and that 0 is
            // recomputed on each call rather than cached.
            result = album != null ? album.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FetchAlbumByIdResponse> {

        public Album album;

        public Builder() {
        }

        public Builder(FetchAlbumByIdResponse message) {
            super(message);
            if (message == null) return;
            this.album = message.album;
        }

        public Builder album(Album album) {
            this.album = album;
            return this;
        }

        @Override
        public FetchAlbumByIdResponse build() {
            return new FetchAlbumByIdResponse(this);
        }
    }
}
