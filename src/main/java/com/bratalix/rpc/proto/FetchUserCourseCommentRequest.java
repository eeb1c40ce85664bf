/*
 * Carries a required 64-bit courseId (tag 1) for a course comment lookup. The Builder is the path
 * that enforces the requirement: build() checks REQUIRED fields before constructing, while the
 * public constructor accepts null without any check.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FetchUserCourseCommentRequest extends Message {

    /**
     * Not applied by either constructor; an unset courseId remains null.
     */
    public static final Long DEFAULT_COURSEID = 0L;
    private static final long serialVersionUID = 0L;
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
    public final Long courseId;

    public FetchUserCourseCommentRequest(Long courseId) {
        this.courseId = courseId;
    }

    private FetchUserCourseCommentRequest(Builder builder) {
        this(builder.courseId);
        setBuilder(builder);
    }

    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof FetchUserCourseCommentRequest)) return false;
        return equals(courseId, ((FetchUserCourseCommentRequest) other).courseId);
    }

    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = courseId != null ? courseId.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FetchUserCourseCommentRequest> {

        public Long courseId;

        public Builder() {
        }

        public Builder(FetchUserCourseCommentRequest message) {
            super(message);
            if (message == null) return;
            this.courseId = message.courseId;
        }

        public Builder courseId(Long courseId) {
            this.courseId = courseId;
            return this;
        }

        @Override
        public FetchUserCourseCommentRequest build() {
            // Must run before construction, so a Builder whose courseId is still null fails here
            // instead of producing a message that breaks the REQUIRED label on tag 1.
            checkRequiredFields();
            return new FetchUserCourseCommentRequest(this);
        }
    }
}
