/*
 * Holds a list of ArticleComment items and a required hasMore flag as a Wire message. It is
 * created either through the public constructor or through Builder, whose build() checks required
 * fields and then calls the private constructor. The Builder fields are public and mutable, but
 * the message fields are final, so a message cannot change after construction. That is what lets
 * its hash be cached in the inherited hashCode field.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class FetchArticleCommentsResponse extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Defaults matching the proto fields. The constructor never applies them, so a field left
     * unset stays null.
     */
    public static final List<ArticleComment> DEFAULT_COMMENT = Collections.emptyList();
    public static final Boolean DEFAULT_HASMORE = false;

    @ProtoField(label = REPEATED, messageType = ArticleComment.class, tag = 1)
    public final List<ArticleComment> comment;

    @ProtoField(label = REQUIRED, type = BOOL, tag = 2)
    public final Boolean hasMore;

    public FetchArticleCommentsResponse(List<ArticleComment> comment, Boolean hasMore) {
        // The list is passed through immutableCopyOf before it is stored, while hasMore is kept as
        // given.
        this.comment = immutableCopyOf(comment);
        this.hasMore = hasMore;
    }

    private FetchArticleCommentsResponse(Builder builder) {
        this(builder.comment, builder.hasMore);
        // Java requires this(...) to run first, so the builder is handed to the base class only
        // after the fields are set.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof FetchArticleCommentsResponse)) return false;
        FetchArticleCommentsResponse o = (FetchArticleCommentsResponse) other;
        return equals(comment, o.comment)
                && equals(hasMore, o.hasMore);
    }

    @Override
    public int hashCode() {
        // Zero means "not yet computed". A null list and an empty list both start at 1, so with
        // hasMore false the result is 1 * 37 + 1237 = 1274, which is then stored. A total that
        // comes out as zero is computed again on every call.
        int result = hashCode;
        if (result == 0) {
            result = comment != null ? comment.hashCode() : 1;
            result = result * 37 + (hasMore != null ? hasMore.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FetchArticleCommentsResponse> {

        public List<ArticleComment> comment;
        public Boolean hasMore;

        public Builder() {
        }

        public Builder(FetchArticleCommentsResponse message) {
            super(message);
            if (message == null) return;
            this.comment = copyOf(message.comment);
            this.hasMore = message.hasMore;
        }

        public Builder comment(List<ArticleComment> comment) {
            // checkForNulls screens the incoming list for null elements before it is kept.
            this.comment = checkForNulls(comment);
            return this;
        }

        public Builder hasMore(Boolean hasMore) {
            this.hasMore = hasMore;
            return this;
        }

        @Override
        public FetchArticleCommentsResponse build() {
            // checkRequiredFields checks the REQUIRED hasMore before the private constructor runs.
            checkRequiredFields();
            return new FetchArticleCommentsResponse(this);
        }
    }
}
