/*
 * Requests comments for one paper, bounded by maxId and sinceId. Unlike the album requests, all
 * three int64 fields are optional and build() does no required-field check, so any combination of
 * nulls can be sent. Builder fills the fields, and the private constructor also keeps the
 * builder's unknown fields. Equality and hashing use the three ids only.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FetchArticleCommentsRequest extends Message {
    private static final long serialVersionUID = 0L;

    /**
     * Defaults are declared only; an unset id stays null in the message.
     */
    public static final Long DEFAULT_PAPERID = 0L;
    public static final Long DEFAULT_MAXID = 0L;
    public static final Long DEFAULT_SINCEID = 0L;

    /**
     * Tag order here is paperId, maxId, sinceId, with maxId on tag 2. This is the reverse of the
     * album requests, where sinceId has tag 2.
     */
    @ProtoField(tag = 1, type = Datatype.INT64)
    public final Long paperId;
    @ProtoField(tag = 2, type = Datatype.INT64)
    public final Long maxId;
    @ProtoField(tag = 3, type = Datatype.INT64)
    public final Long sinceId;

    /**
     * Parameter order follows the tags, with maxId before sinceId; both are Long, so mixing them
     * up compiles silently.
     */
    public FetchArticleCommentsRequest(Long paperId, Long maxId, Long sinceId) {
        this.paperId = paperId;
        this.maxId = maxId;
        this.sinceId = sinceId;
    }

    private FetchArticleCommentsRequest(Builder builder) {
        this(builder.paperId, builder.maxId, builder.sinceId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof FetchArticleCommentsRequest)) return false;
        FetchArticleCommentsRequest that = (FetchArticleCommentsRequest) o;
        return equals(paperId, that.paperId)
                && equals(maxId, that.maxId)
                && equals(sinceId, that.sinceId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // E.g. paperId 3, maxId null, sinceId 7 gives 3, then 3*37+0 = 111, then 111*37+7 =
            // 4114.
            result = paperId != null ? paperId.hashCode() : 0;
            result = result * 37 + (maxId != null ? maxId.hashCode() : 0);
            result = result * 37 + (sinceId != null ? sinceId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FetchArticleCommentsRequest> {

        public Long paperId;
        public Long maxId;
        public Long sinceId;

        public Builder() {
        }

        public Builder(FetchArticleCommentsRequest message) {
            super(message);
            if (message == null) return;
            this.paperId = message.paperId;
            this.maxId = message.maxId;
            this.sinceId = message.sinceId;
        }

        public Builder paperId(Long paperId) {
            this.paperId = paperId;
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

        @Override
        public FetchArticleCommentsRequest build() {
            return new FetchArticleCommentsRequest(this);
        }
    }
}
