/*
 * Request to post a comment on a course, holding a course id, a score and the comment text, all
 * required. The Builder checks that all three are non-null before building, while the public
 * constructor accepts nulls. Equality and the cached hash cover the three fields in declaration
 * order.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AddCourseCommentRequest extends Message {

    /**
     * Fallback values that neither the constructor nor the builder applies, so unset fields stay
     * null.
     */
    public static final String DEFAULT_CONTENT = "";
    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_COURSEID = 0L;
    public static final Integer DEFAULT_SCORE = 0;

    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
    public final Long courseId;

    /**
     * Encoded as INT32. No range check is made here, so any Integer, including a negative one, is
     * accepted.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.INT32)
    public final Integer score;

    @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.STRING)
    public final String content;

    public AddCourseCommentRequest(Long courseId, Integer score, String content) {
        this.courseId = courseId;
        this.score = score;
        this.content = content;
    }

    private AddCourseCommentRequest(Builder builder) {
        this(builder.courseId, builder.score, builder.content);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof AddCourseCommentRequest))
            return false;
        AddCourseCommentRequest that = (AddCourseCommentRequest) other;
        return equals(courseId, that.courseId)
                && equals(score, that.score)
                && equals(content, that.content);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: courseId 2, score 3 and content null give 2, then 2*37+3 = 77, then 77*37+0
            // = 2849, which is stored for later calls.
            result = courseId != null ? courseId.hashCode() : 0;
            result = result * 37 + (score != null ? score.hashCode() : 0);
            result = result * 37 + (content != null ? content.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<AddCourseCommentRequest> {

        public Long courseId;

        public Integer score;

        public String content;

        public Builder() {
        }

        /**
         * Seeds the builder from an existing request so a caller can change one field and rebuild.
         * A null message leaves all three fields unset.
         */
        public Builder(AddCourseCommentRequest message) {
            super(message);
            if (message == null) return;
            this.courseId = message.courseId;
            this.score = message.score;
            this.content = message.content;
        }

        public Builder courseId(Long courseId) {
            this.courseId = courseId;
            return this;
        }

        public Builder score(Integer score) {
            this.score = score;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        @Override
        public AddCourseCommentRequest build() {
            // Throws unless courseId, score and content are all non-null.
            checkRequiredFields();
            return new AddCourseCommentRequest(this);
        }
    }
}
