/*
 * Describes a paged album query for one provider: providerId with sinceId and maxId bounds, each a
 * required int64. build() runs checkRequiredFields before handing the Builder to the private
 * constructor, which also keeps the builder's unknown fields; the public three-argument
 * constructor performs no such check. equals and hashCode use only the three ids.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FetchAlbumByProviderRequest extends Message {
    private static final long serialVersionUID = 0L;

    /**
     * None of these is filled in automatically; an unset id stays null until build() rejects it.
     */
    public static final Long DEFAULT_PROVIDERID = 0L;
    public static final Long DEFAULT_SINCEID = 0L;
    public static final Long DEFAULT_MAXID = 0L;

    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT64)
    public final Long providerId;
    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.INT64)
    public final Long sinceId;
    @ProtoField(label = Label.REQUIRED, tag = 3, type = Datatype.INT64)
    public final Long maxId;

    /**
     * Arguments go providerId, sinceId, maxId; because all three are Long, swapping the two bounds
     * compiles without complaint.
     */
    public FetchAlbumByProviderRequest(Long providerId, Long sinceId, Long maxId) {
        this.providerId = providerId;
        this.sinceId = sinceId;
        this.maxId = maxId;
    }

    private FetchAlbumByProviderRequest(Builder builder) {
        this(builder.providerId, builder.sinceId, builder.maxId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof FetchAlbumByProviderRequest)) return false;
        FetchAlbumByProviderRequest that = (FetchAlbumByProviderRequest) o;
        return equals(providerId, that.providerId)
                && equals(sinceId, that.sinceId)
                && equals(maxId, that.maxId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Worked example: providerId 2, sinceId 10, maxId 0 gives 2, then 2*37+10 = 84, then
            // 84*37+0 = 3108.
            result = providerId != null ? providerId.hashCode() : 0;
            result = result * 37 + (sinceId != null ? sinceId.hashCode() : 0);
            result = result * 37 + (maxId != null ? maxId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FetchAlbumByProviderRequest> {

        public Long providerId;
        public Long sinceId;
        public Long maxId;

        public Builder() {
        }

        public Builder(FetchAlbumByProviderRequest message) {
            super(message);
            // With a null message the builder starts empty, as it does from the no-argument
            // constructor.
            if (message == null) return;
            this.providerId = message.providerId;
            this.sinceId = message.sinceId;
            this.maxId = message.maxId;
        }

        public Builder providerId(Long providerId) {
            this.providerId = providerId;
            return this;
        }

        public Builder sinceId(Long sinceId) {
            this.sinceId = sinceId;
            return this;
        }

        public Builder maxId(Long maxId) {
            this.maxId = maxId;
            return this;
        }

        @Override
        public FetchAlbumByProviderRequest build() {
            // Throws when any of providerId, sinceId or maxId is null.
            checkRequiredFields();
            return new FetchAlbumByProviderRequest(this);
        }
    }
}
