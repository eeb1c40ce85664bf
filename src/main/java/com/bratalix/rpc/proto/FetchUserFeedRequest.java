/*
 * Describes a request for a user's feed: a required userId (tag 3) plus optional maxId and sinceId
 * bounds (tags 1 and 2). Callers set the fields on the Builder in any order, then build() verifies
 * that userId is present before handing all three to the public constructor. That constructor
 * performs no check itself. Equality compares all three fields, and the hash mixes them in
 * declaration order.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FetchUserFeedRequest extends Message {

    /**
     * None of the three DEFAULT_ constants is substituted by the constructors; unset fields stay
     * null.
     */
    public static final Long DEFAULT_MAXID = 0L;
    public static final Long DEFAULT_SINCEID = 0L;
    public static final Long DEFAULT_USERID = 0L;
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long maxId;
    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long sinceId;
    @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.INT64)
    public final Long userId;

    public FetchUserFeedRequest(Long maxId, Long sinceId, Long userId) {
        this.maxId = maxId;
        this.sinceId = sinceId;
        this.userId = userId;
    }

    private FetchUserFeedRequest(Builder builder) {
        this(builder.maxId, builder.sinceId, builder.userId);
        setBuilder(builder);
    }

    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof FetchUserFeedRequest)) return false;
        FetchUserFeedRequest o = (FetchUserFeedRequest) other;
        return equals(maxId, o.maxId) && equals(sinceId, o.sinceId) && equals(userId, o.userId);
    }

    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0:
            // maxId 10, sinceId null and userId 7 give (10*37+0)*37+7 = 13697.
            result = maxId != null ? maxId.hashCode() : 0;
            result = result * 37 + (sinceId != null ? sinceId.hashCode() : 0);
            result = result * 37 + (userId != null ? userId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FetchUserFeedRequest> {

        public Long maxId;
        public Long sinceId;
        public Long userId;

        public Builder() {
        }

        public Builder(FetchUserFeedRequest message) {
            super(message);
            if (message == null) return;
            this.maxId = message.maxId;
            this.sinceId = message.sinceId;
            this.userId = message.userId;
        }

        public Builder maxId(Long maxId) {
            this.maxId = maxId;
            return this;
        }

        public Builder sinceId(Long sinceId) {
            this.sinceId = sinceId;
            return this;
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        @Override
        public FetchUserFeedRequest build() {
            // Only userId is REQUIRED, so a Builder without it fails here, while a missing maxId
            // or sinceId passes.
            checkRequiredFields();
            return new FetchUserFeedRequest(this);
        }
    }
}
