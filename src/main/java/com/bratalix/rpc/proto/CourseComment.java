/*
 * Defines an immutable Wire protocol-buffer message for a comment on a course, with nine tagged
 * fields. The nested Builder collects values, and its build() rejects the builder when any of the
 * seven REQUIRED fields (tags 1 to 7) is null. The private constructor then copies the fields and
 * passes the builder to the base class. equals compares all nine fields, and hashCode folds them
 * in tag order, caching the result in the field inherited from Message.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CourseComment extends Message {

    /**
     * These defaults are never applied in this class, so unset fields remain null.
     */
    public static final Long DEFAULT_ID = Long.valueOf(0L);
    public static final Long DEFAULT_CREATEON = Long.valueOf(0L);
    public static final Long DEFAULT_UPDATEON = Long.valueOf(0L);
    public static final Long DEFAULT_COURSEID = Long.valueOf(0L);
    public static final String DEFAULT_CONTENT = "";
    public static final Integer DEFAULT_SCORE = Integer.valueOf(0);
    public static final Long DEFAULT_USERID = Long.valueOf(0L);
    public static final String DEFAULT_USERNAME = "";
    public static final String DEFAULT_USERAVATAR = "";
    private static final long serialVersionUID = 0L;
    @ProtoField(
        tag = 1,
        type = Datatype.INT64,
        label = Label.REQUIRED
    )
    public final Long id;
    @ProtoField(
        tag = 2,
        type = Datatype.INT64,
        label = Label.REQUIRED
    )
    public final Long createOn;
    @ProtoField(
        tag = 3,
        type = Datatype.INT64,
        label = Label.REQUIRED
    )
    public final Long updateOn;
    @ProtoField(
        tag = 4,
        type = Datatype.INT64,
        label = Label.REQUIRED
    )
    public final Long courseId;
    @ProtoField(
        tag = 5,
        type = Datatype.STRING,
        label = Label.REQUIRED
    )
    public final String content;
    /**
     * Unlike Course.score, which is a Double, this score is a 32-bit Integer. No range is enforced
     * here, so any int value passes build().
     */
    @ProtoField(
        tag = 6,
        type = Datatype.INT32,
        label = Label.REQUIRED
    )
    public final Integer score;
    @ProtoField(
        tag = 7,
        type = Datatype.INT64,
        label = Label.REQUIRED
    )
    public final Long userId;
    /**
     * Tags 8 and 9 have no label and are optional, so userName and userAvatar may be null even in
     * a built message.
     */
    @ProtoField(
        tag = 8,
        type = Datatype.STRING
    )
    public final String userName;
    @ProtoField(
        tag = 9,
        type = Datatype.STRING
    )
    public final String userAvatar;

    /**
     * Public constructor that skips the required-field check. Arguments follow tag order, and the
     * four consecutive Long parameters (id, createOn, updateOn, courseId) mean a swap compiles
     * unnoticed.
     */
    public CourseComment(
            Long id,
            Long createOn,
            Long updateOn,
            Long courseId,
            String content,
            Integer score,
            Long userId,
            String userName,
            String userAvatar) {
        this.id = id;
        this.createOn = createOn;
        this.updateOn = updateOn;
        this.courseId = courseId;
        this.content = content;
        this.score = score;
        this.userId = userId;
        this.userName = userName;
        this.userAvatar = userAvatar;
    }

    /**
     * Reached only from Builder.build(), after the required-field check, and reads each builder
     * field once.
     */
    private CourseComment(Builder builder) {
        this(
                builder.id,
                builder.createOn,
                builder.updateOn,
                builder.courseId,
                builder.content,
                builder.score,
                builder.userId,
                builder.userName,
                builder.userAvatar);
        // Runs after the fields are set so the base Message can take state kept on the builder.
        setBuilder(builder);
    }

    /**
     * Value equality over all nine fields through Message's null-safe helper. A non-CourseComment
     * or null argument gives false.
     */
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof CourseComment)) {
            return false;
        } else {
            CourseComment o = (CourseComment) other;
            return equals(this.id, o.id) && equals(this.createOn, o.createOn) && equals(this.updateOn,
                                                                                        o.updateOn) && equals(
                    this.courseId, o.courseId) && equals(this.content, o.content) && equals(this.score,
                                                                                            o.score) && equals(
                    this.userId, o.userId) && equals(this.userName, o.userName) && equals(this.userAvatar,
                                                                                          o.userAvatar);
        }
    }

    /**
     * Uses the same lazy 37-multiplier scheme as Course. With id = 1L and every other field null,
     * the result is 37^8, which exceeds int range and wraps. A result of exactly 0 is never
     * cached.
     */
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.id != null ? this.id.hashCode() : 0;
            result =
                37 * result + (this.createOn != null ? this.createOn.hashCode() : 0);
            result =
                37 * result + (this.updateOn != null ? this.updateOn.hashCode() : 0);
            result =
                37 * result + (this.courseId != null ? this.courseId.hashCode() : 0);
            result =
                37 * result + (this.content != null ? this.content.hashCode() : 0);
            result =
                37 * result + (this.score != null ? this.score.hashCode() : 0);
            result =
                37 * result + (this.userId != null ? this.userId.hashCode() : 0);
            result =
                37 * result + (this.userName != null ? this.userName.hashCode() : 0);
            result =
                37 * result + (this.userAvatar != null ? this.userAvatar.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends Message.Builder<CourseComment> {
        public Long id;
        public Long createOn;
        public Long updateOn;
        public Long courseId;
        public String content;
        public Integer score;
        public Long userId;
        public String userName;
        public String userAvatar;

        public Builder() {
        }

        /**
         * Copies every field reference from an existing comment. A null message leaves all fields
         * null.
         */
        public Builder(CourseComment message) {
            super(message);
            if (message != null) {
                this.id = message.id;
                this.createOn = message.createOn;
                this.updateOn = message.updateOn;
                this.courseId = message.courseId;
                this.content = message.content;
                this.score = message.score;
                this.userId = message.userId;
                this.userName = message.userName;
                this.userAvatar = message.userAvatar;
            }

        }

        /**
         * Setters store any value, null included, and return this so calls can be chained.
         */
        public Builder id(Long id) {
            this.id = id;
            return this;
        }

        public Builder createOn(Long createOn) {
            this.createOn = createOn;
            return this;
        }

        public Builder updateOn(Long updateOn) {
            this.updateOn = updateOn;
            return this;
        }

        public Builder courseId(Long courseId) {
            this.courseId = courseId;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder score(Integer score) {
            this.score = score;
            return this;
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public Builder userName(String userName) {
            this.userName = userName;
            return this;
        }

        public Builder userAvatar(String userAvatar) {
            this.userAvatar = userAvatar;
            return this;
        }

        /**
         * Throws IllegalStateException when any of id, createOn, updateOn, courseId, content,
         * score or userId is null. Otherwise it builds the immutable message.
         */
        public CourseComment build() {
            checkRequiredFields();
            return new CourseComment(this);
        }
    }
}
