/*
 * A Wire response message holding a repeated list of Comment messages and a REQUIRED hasMore flag.
 * The constructor passes the list through immutableCopyOf. Builder's comment setter screens the
 * list with checkForNulls, and build checks that hasMore is set before constructing. Equality
 * compares the lists element by element in order, plus the flag.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class ShowCommentResponse extends Message {

    public static final List<Comment> DEFAULT_COMMENT = Collections.emptyList();
    public static final Boolean DEFAULT_HASMORE = false;
    private static final long serialVersionUID = 0L;

    @ProtoField(label = REPEATED, messageType = Comment.class, tag = 1)
    public final List<Comment> comment;

    @ProtoField(label = REQUIRED, tag = 2, type = Message.Datatype.BOOL)
    public final Boolean hasMore;

    public ShowCommentResponse(List<Comment> comment, Boolean hasMore) {
        this.comment = immutableCopyOf(comment);
        this.hasMore = hasMore;
    }

    private ShowCommentResponse(Builder builder) {
        this(builder.comment, builder.hasMore);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof ShowCommentResponse))
            return false;
        ShowCommentResponse o = (ShowCommentResponse) other;
        return equals(comment, o.comment) && equals(hasMore, o.hasMore);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list counts as 1, the same value List.hashCode gives an empty list, so null
            // and empty hash alike: with hasMore false, both give 1*37 + 1237 = 1274. The result
            // is then cached in the inherited hashCode field.
            result = (comment != null ? comment.hashCode() : 1);
            result = result * 37 + (hasMore != null ? hasMore.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ShowCommentResponse> {

        public List<Comment> comment;
        public Boolean hasMore;

        public Builder() {
        }

        /**
         * The list goes through copyOf instead of being assigned directly, unlike the scalar
         * hasMore. A null message leaves both fields null.
         */
        public Builder(ShowCommentResponse message) {
            super(message);
            if (message == null)
                return;
            this.comment = copyOf(message.comment);
            this.hasMore = message.hasMore;
        }

        /**
         * checkForNulls rejects a list that contains a null element, which keeps nulls out of the
         * repeated field.
         */
        public Builder comment(List<Comment> comment) {
            this.comment = checkForNulls(comment);
            return this;
        }

        public Builder hasMore(Boolean hasMore) {
            this.hasMore = hasMore;
            return this;
        }

        /**
         * Fails through checkRequiredFields if hasMore was never set; the comment list may stay
         * unset.
         */
        @Override
        public ShowCommentResponse build() {
            checkRequiredFields();
            return new ShowCommentResponse(this);
        }
    }
}
