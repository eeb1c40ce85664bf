/*
 * Response holding a single required INT64, commentId. The Builder refuses to build without it,
 * and equality and the lazily cached hash depend on that value alone.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AddCourseCommentResponse extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * Fallback for an absent commentId. It is not applied automatically.
     */
    public static final Long DEFAULT_COMMENTID = 0L;

    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
    public final Long commentId;

    public AddCourseCommentResponse(Long commentId) {
        this.commentId = commentId;
    }

    private AddCourseCommentResponse(Builder builder) {
        this(builder.commentId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof AddCourseCommentResponse))
            return false;
        return equals(commentId, ((AddCourseCommentResponse) other).commentId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Returns the cached hash if it is nonzero. Otherwise it computes the Long hash of
        // commentId, using 0 when null, then stores and returns it. A commentId of 0 also hashes
        // to 0, so it is recomputed each time.
        return result != 0 ? result : (hashCode = commentId != null ? commentId.hashCode() : 0);
    }

    public static final class Builder extends Message.Builder<AddCourseCommentResponse> {

        public Long commentId;

        public Builder() {
        }

        public Builder(AddCourseCommentResponse message) {
            super(message);
            if (message == null) return;
            this.commentId = message.commentId;
        }

        public Builder commentId(Long commentId) {
            this.commentId = commentId;
            return this;
        }

        @Override
        public AddCourseCommentResponse build() {
            // Throws if commentId is null.
            checkRequiredFields();
            return new AddCourseCommentResponse(this);
        }
    }
}
