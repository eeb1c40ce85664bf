/*
 * Wraps an optional nested CourseComment message in field tag 1. Both construction paths store the
 * reference as given. Equality and hashing delegate to CourseComment's own equals and hashCode, so
 * two responses match when their comments match or both are null.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FetchUserCourseCommentResponse extends Message {

    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1)
    public final CourseComment content;

    public FetchUserCourseCommentResponse(CourseComment content) {
        this.content = content;
    }

    private FetchUserCourseCommentResponse(Builder builder) {
        this(builder.content);
        setBuilder(builder);
    }

    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof FetchUserCourseCommentResponse)) return false;
        return equals(content, ((FetchUserCourseCommentResponse) other).content);
    }

    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null comment yields 0, which leaves the cache empty and repeats this check on the
            // next call.
            result = content != null ? content.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FetchUserCourseCommentResponse> {

        public CourseComment content;

        public Builder() {
        }

        public Builder(FetchUserCourseCommentResponse message) {
            super(message);
            if (message == null) return;
            this.content = message.content;
        }

        public Builder content(CourseComment content) {
            this.content = content;
            return this;
        }

        @Override
        public FetchUserCourseCommentResponse build() {
            return new FetchUserCourseCommentResponse(this);
        }
    }
}
