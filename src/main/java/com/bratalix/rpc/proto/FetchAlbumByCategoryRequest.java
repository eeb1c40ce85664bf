/*
 * Describes a paged album query for one category: a category id plus sinceId and maxId bounds, all
 * three required int64 fields. Builder gathers the values, and build() checks that none is null
 * before passing itself to the private constructor, which also keeps the builder's unknown fields.
 * The public constructor skips that check, so only build() enforces the required fields. Equality
 * and hashing cover the three ids.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FetchAlbumByCategoryRequest extends Message {
    private static final long serialVersionUID = 0L;

    /**
     * Defaults are declared only; neither constructor substitutes them for null.
     */
    public static final Long DEFAULT_CATEGORYID = 0L;
    public static final Long DEFAULT_SINCEID = 0L;
    public static final Long DEFAULT_MAXID = 0L;

    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT64)
    public final Long categoryId;
    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.INT64)
    public final Long sinceId;
    @ProtoField(label = Label.REQUIRED, tag = 3, type = Datatype.INT64)
    public final Long maxId;

    public FetchAlbumByCategoryRequest(Long categoryId, Long sinceId, Long maxId) {
        this.categoryId = categoryId;
        this.sinceId = sinceId;
        this.maxId = maxId;
    }

    private FetchAlbumByCategoryRequest(Builder builder) {
        this(builder.categoryId, builder.sinceId, builder.maxId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof FetchAlbumByCategoryRequest)) return false;
        FetchAlbumByCategoryRequest that = (FetchAlbumByCategoryRequest) o;
        return equals(categoryId, that.categoryId)
                && equals(sinceId, that.sinceId)
                && equals(maxId, that.maxId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Worked example: categoryId 1, sinceId 0, maxId 0 gives 1, then 1*37+0 = 37, then
            // 37*37+0 = 1369; for large ids the int arithmetic wraps silently.
            result = categoryId != null ? categoryId.hashCode() : 0;
            result = result * 37 + (sinceId != null ? sinceId.hashCode() : 0);
            result = result * 37 + (maxId != null ? maxId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FetchAlbumByCategoryRequest> {

        public Long categoryId;
        public Long sinceId;
        public Long maxId;

        public Builder() {
        }

        public Builder(FetchAlbumByCategoryRequest message) {
            super(message);
            // A null message leaves every field null, the same as the no-argument constructor.
            if (message == null) return;
            this.categoryId = message.categoryId;
            this.sinceId = message.sinceId;
            this.maxId = message.maxId;
        }

        public Builder categoryId(Long categoryId) {
            this.categoryId = categoryId;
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
        public FetchAlbumByCategoryRequest build() {
            // Throws if any of the three ids is still null, so a builder with only categoryId set
            // cannot build.
            checkRequiredFields();
            return new FetchAlbumByCategoryRequest(this);
        }
    }
}
