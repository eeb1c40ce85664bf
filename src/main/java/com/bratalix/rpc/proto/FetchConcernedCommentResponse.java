/*
 * Wire reply carrying a repeated list of FeedComment under tag 1 and a required hasMore flag under
 * tag 2. Builder collects both, build checks that hasMore is set, and the private constructor
 * stores the list through immutableCopyOf before attaching the builder. Messages are equal when
 * both the list and the flag match, and the cached hash mixes the two.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class FetchConcernedCommentResponse extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * Defaults are declared for the list and the flag, but nothing in this class reads them.
     */
    public static final List<FeedComment> DEFAULT_FEEDCOMMENT = Collections.emptyList();
    public static final Boolean DEFAULT_HASMORE = false;
    @ProtoField(
        tag = 1,
        messageType = FeedComment.class,
        label = Message.Label.REPEATED
    )
    public final List<FeedComment> feedComment;
    @ProtoField(
        tag = 2,
        type = Message.Datatype.BOOL,
        label = Message.Label.REQUIRED
    )
    public final Boolean hasMore;

    public FetchConcernedCommentResponse(List<FeedComment> feedComment, Boolean hasMore) {
        this.feedComment = immutableCopyOf(feedComment);
        this.hasMore = hasMore;
    }

    private FetchConcernedCommentResponse(FetchConcernedCommentResponse.Builder builder) {
        this(builder.feedComment, builder.hasMore);
        setBuilder(builder);
    }

    public boolean equals(Object other) {
        boolean isEqual = true;
        if (other == this) {
            return true;
        } else if (!(other instanceof FetchConcernedCommentResponse)) {
            isEqual = false;
        } else {
            FetchConcernedCommentResponse that = (FetchConcernedCommentResponse) other;
            if (!this.equals(this.feedComment, that.feedComment) || !this.equals(this.hasMore, that.hasMore)) {
                isEqual = false;
            }
        }
        return isEqual;
    }

    public int hashCode() {
        // Example: a list whose hash is h, with hasMore true, gives h*37+1231. A null list seeds
        // 1, just as an empty list would.
        int result = this.hashCode;
        if (result == 0) {
            if (this.feedComment != null) {
                result = this.feedComment.hashCode();
            } else {
                result = 1;
            }
            result = result * 37 + (this.hasMore != null ? this.hasMore.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FetchConcernedCommentResponse> {

        public List<FeedComment> feedComment;
        public Boolean hasMore;

        public Builder() {
        }

        /**
         * Creates a Builder pre-filled from an existing message, for example to change only
         * hasMore; a null message leaves the fields null.
         */
        public Builder(FetchConcernedCommentResponse message) {
            super(message);
            if (message != null) {
                this.feedComment = FetchConcernedCommentResponse.copyOf(message.feedComment);
                this.hasMore = message.hasMore;
            }
        }

        public FetchConcernedCommentResponse.Builder feedComment(List<FeedComment> feedComment) {
            // checkForNulls screens the list, and the reference it returns is what build hands to
            // the constructor.
            this.feedComment = checkForNulls(feedComment);
            return this;
        }

        public FetchConcernedCommentResponse.Builder hasMore(Boolean hasMore) {
            this.hasMore = hasMore;
            return this;
        }

        public FetchConcernedCommentResponse build() {
            // Fails when hasMore is null; an unset feedComment is allowed.
            this.checkRequiredFields();
            return new FetchConcernedCommentResponse(this);
        }
    }
}
