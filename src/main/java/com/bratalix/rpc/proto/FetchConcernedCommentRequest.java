/*
 * Wire request with two optional INT64 fields, maxId and sinceId, under tags 1 and 2. Neither
 * field is required, so Builder.build constructs without a required-field check, and any mix of
 * null values yields a valid message. Equality and a cached hash cover both fields.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FetchConcernedCommentRequest extends Message {

    /**
     * These 0 defaults are not applied here, so an omitted id stays null in the built message.
     */
    public static final Long DEFAULT_MAXID = 0L;
    public static final Long DEFAULT_SINCEID = 0L;
    private static final long serialVersionUID = 0L;
    @ProtoField(
        tag = 1,
        type = Message.Datatype.INT64
    )
    public final Long maxId;
    @ProtoField(
        tag = 2,
        type = Message.Datatype.INT64
    )
    public final Long sinceId;

    public FetchConcernedCommentRequest(Long maxId, Long sinceId) {
        this.maxId = maxId;
        this.sinceId = sinceId;
    }

    private FetchConcernedCommentRequest(FetchConcernedCommentRequest.Builder builder) {
        this(builder.maxId, builder.sinceId);
        setBuilder(builder);
    }

    public boolean equals(Object other) {
        boolean isEqual = true;
        if (other == this) {
            return true;
        } else if (!(other instanceof FetchConcernedCommentRequest)) {
            isEqual = false;
        } else {
            FetchConcernedCommentRequest that = (FetchConcernedCommentRequest) other;
            if (!this.equals(this.maxId, that.maxId) || !this.equals(this.sinceId, that.sinceId)) {
                isEqual = false;
            }
        }
        return isEqual;
    }

    public int hashCode() {
        // Example: maxId 5 and sinceId 2 give 5*37+2 = 187, while maxId 2 and sinceId 5 give 79,
        // so field order matters. With both fields null the result is 0, which the cache cannot
        // hold, so it is recomputed on each call.
        int result = this.hashCode;
        if (result == 0) {
            if (this.maxId != null) {
                result = this.maxId.hashCode();
            } else {
                result = 0;
            }
            result = result * 37 + (this.sinceId != null ? this.sinceId.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FetchConcernedCommentRequest> {

        public Long maxId;
        public Long sinceId;

        public Builder() {
        }

        public Builder(FetchConcernedCommentRequest message) {
            super(message);
            if (message != null) {
                this.maxId = message.maxId;
                this.sinceId = message.sinceId;
            }
        }

        public FetchConcernedCommentRequest.Builder maxId(Long maxId) {
            this.maxId = maxId;
            return this;
        }

        public FetchConcernedCommentRequest.Builder sinceId(Long sinceId) {
            this.sinceId = sinceId;
            return this;
        }

        public FetchConcernedCommentRequest build() {
            // There is no checkRequiredFields call here, since no field is REQUIRED.
            return new FetchConcernedCommentRequest(this);
        }
    }
}
