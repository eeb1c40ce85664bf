/*
 * Asks for a single album by its id, which is a required int64 field. Builder collects the id, and
 * build() verifies it is set before calling the private constructor; the public constructor
 * accepts null without checking.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FetchAlbumByIdRequest extends Message {
    private static final long serialVersionUID = 0L;

    /**
     * Only declared; a null albumId is not replaced by it.
     */
    public static final Long DEFAULT_ALBUMID = 0L;

    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT64)
    public final Long albumId;

    public FetchAlbumByIdRequest(Long albumId) {
        this.albumId = albumId;
    }

    private FetchAlbumByIdRequest(Builder builder) {
        this(builder.albumId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof FetchAlbumByIdRequest)) return false;
        FetchAlbumByIdRequest that = (FetchAlbumByIdRequest) o;
        return equals(albumId, that.albumId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Long.hashCode folds the high and low 32 bits, so albumId 5 hashes to 5; albumId 0
            // gives 0, which is never cached and is recomputed on each call.
            result = albumId != null ? albumId.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FetchAlbumByIdRequest> {

        public Long albumId;

        public Builder() {
        }

        public Builder(FetchAlbumByIdRequest message) {
            super(message);
            if (message == null) return;
            this.albumId = message.albumId;
        }

        public Builder albumId(Long albumId) {
            this.albumId = albumId;
            return this;
        }

        @Override
        public FetchAlbumByIdRequest build() {
            // Fails when albumId is null, which is how the no-argument Builder leaves it.
            checkRequiredFields();
            return new FetchAlbumByIdRequest(this);
        }
    }
}
