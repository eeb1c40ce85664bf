/*
 * Holds a Wire protobuf request with a required int64 under tag 1, two optional int64 values under
 * tags 2 and 3, and a required PostType enum under tag 4. Builder collects the values. build()
 * runs Wire's required-field check and then the private constructor, which assigns the fields and
 * lets setBuilder pass the builder's extra state to the base message. The message is immutable
 * once built; equals compares all four fields, and hashCode caches a 37-based combination of them.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.ENUM;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class FetchPostRequest extends Message {
    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_GARDENID = 0L;
    public static final Long DEFAULT_MAXID = 0L;
    public static final Long DEFAULT_SINCEID = 0L;
    /**
     * PostType.ACTIVITY is only a default for readers of a null postType; neither constructor
     * fills it in.
     */
    public static final PostType DEFAULT_POSTTYPE = PostType.ACTIVITY;

    @ProtoField(tag = 1, type = INT64, label = REQUIRED)
    public final Long gardenId;

    /**
     * maxId and sinceId carry no REQUIRED label, so build() accepts them as null.
     */
    @ProtoField(tag = 2, type = INT64)
    public final Long maxId;

    @ProtoField(tag = 3, type = INT64)
    public final Long sinceId;

    @ProtoField(tag = 4, type = ENUM, label = REQUIRED)
    public final PostType postType;

    /**
     * The public constructor checks nothing, so it can create a message whose required fields are
     * null, which build() would refuse.
     */
    public FetchPostRequest(Long gardenId, Long maxId, Long sinceId, PostType postType) {
        this.gardenId = gardenId;
        this.maxId = maxId;
        this.sinceId = sinceId;
        this.postType = postType;
    }

    private FetchPostRequest(Builder builder) {
        this(builder.gardenId, builder.maxId, builder.sinceId, builder.postType);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<FetchPostRequest> {

        public Long gardenId;
        public Long maxId;
        public Long sinceId;
        public PostType postType;

        public Builder() {

        }

        public Builder(FetchPostRequest message) {
            super(message);
            // With a null source the builder starts with all four fields null.
            if (message == null)
                return;
            this.gardenId = message.gardenId;
            this.maxId = message.maxId;
            this.sinceId = message.sinceId;
            this.postType = message.postType;
        }

        public Builder gardenId(Long gardenId) {
            this.gardenId = gardenId;
            return this;
        }

        public Builder maxId(Long maxId) {
            this.maxId = maxId;
            return this;
        }

        public Builder sinceId(Long sinceId) {
            this.sinceId = sinceId;
            return this;
        }

        public Builder postType(PostType postType) {
            this.postType = postType;
            return this;
        }

        @Override
        public FetchPostRequest build() {
            // Fails when gardenId or postType is still null.
            checkRequiredFields();
            return new FetchPostRequest(this);
        }

    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof FetchPostRequest)) {
            return false;
        }
        FetchPostRequest o = (FetchPostRequest) other;
        // The instanceof test above already returns false for a null argument, so o is never null
        // here.
        return equals(gardenId, o.gardenId) && equals(maxId, o.maxId) && equals(sinceId, o.sinceId)
                && equals(postType, o.postType);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // The result is cached in the inherited hashCode field. Example: gardenId 5 with maxId and
        // sinceId null gives 5, then 185, then 6845, then 6845 * 37 plus the enum's hash. Enum
        // hashes are identity-based, so the final value can differ between JVM runs.
        if (result == 0) {
            result = gardenId != null ? gardenId.hashCode() : 0;
            result = result * 37 + (maxId != null ? maxId.hashCode() : 0);
            result = result * 37 + (sinceId != null ? sinceId.hashCode() : 0);
            result = result * 37 + (postType != null ? postType.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
