/*
 * Describes one lesson of a course as an immutable Wire protobuf message of fourteen fields, ten
 * of them marked REQUIRED. It also holds an optional nested Course message on tag 12 and an
 * optional live status enum. Values reach the final fields either straight through the public
 * constructor or through Builder, whose build rejects missing required fields before calling the
 * private constructor. equals and the cached hashCode cover the same fields in tag order,
 * including the nested course, for which they use Course's own equals and hashCode.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CourseLesson extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_ID = 0L;
    public static final Long DEFAULT_CREATEON = 0L;
    public static final Long DEFAULT_UPDATEON = 0L;
    public static final Long DEFAULT_COURSEID = 0L;
    public static final String DEFAULT_TITLE = "";
    public static final Long DEFAULT_STARTON = 0L;
    public static final Long DEFAULT_ENDON = 0L;
    public static final String DEFAULT_VIDEOURL = "";
    public static final Long DEFAULT_HITS = 0L;
    public static final Long DEFAULT_LIVEHITS = 0L;
    /**
     * The declared default is T_NOT_START, yet an unset liveStatus stays null; only code that
     * reads this constant sees that default.
     */
    public static final LessonLiveStatus DEFAULT_LIVESTATUS = LessonLiveStatus.T_NOT_START;
    public static final String DEFAULT_PIC = "";
    public static final Integer DEFAULT_DURATION = 0;

    /**
     * The REQUIRED fields are id, createOn, updateOn, courseId, title, videoUrl, hits, liveHits,
     * pic and duration. startOn, endOn, liveStatus and course may be left null.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
    public final Long id;

    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.INT64)
    public final Long createOn;

    @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.INT64)
    public final Long updateOn;

    @ProtoField(label = Message.Label.REQUIRED, tag = 4, type = Message.Datatype.INT64)
    public final Long courseId;

    @ProtoField(label = Message.Label.REQUIRED, tag = 5, type = Message.Datatype.STRING)
    public final String title;

    @ProtoField(tag = 6, type = Message.Datatype.INT64)
    public final Long startOn;

    @ProtoField(tag = 7, type = Message.Datatype.INT64)
    public final Long endOn;

    @ProtoField(label = Message.Label.REQUIRED, tag = 8, type = Message.Datatype.STRING)
    public final String videoUrl;

    @ProtoField(label = Message.Label.REQUIRED, tag = 9, type = Message.Datatype.INT64)
    public final Long hits;

    @ProtoField(label = Message.Label.REQUIRED, tag = 10, type = Message.Datatype.INT64)
    public final Long liveHits;

    @ProtoField(tag = 11, type = Message.Datatype.ENUM)
    public final LessonLiveStatus liveStatus;

    /**
     * No type attribute is given, so Wire encodes this field as an embedded message. A lesson's
     * equality and hash therefore depend on the Course it holds.
     */
    @ProtoField(tag = 12)
    public final Course course;

    @ProtoField(label = Message.Label.REQUIRED, tag = 13, type = Message.Datatype.STRING)
    public final String pic;

    /**
     * duration is int32 while the other numeric fields are int64, so the builder takes an Integer
     * for it.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 14, type = Message.Datatype.INT32)
    public final Integer duration;

    /**
     * Stores each argument as passed, with no null or range checks. Only Builder.build enforces
     * the REQUIRED labels.
     */
    public CourseLesson(Long id, Long createOn, Long updateOn, Long courseId, String title, Long startOn, Long endOn, String videoUrl, Long hits, Long liveHits, LessonLiveStatus liveStatus, Course course, String pic, Integer duration) {
        this.id = id;
        this.createOn = createOn;
        this.updateOn = updateOn;
        this.courseId = courseId;
        this.title = title;
        this.startOn = startOn;
        this.endOn = endOn;
        this.videoUrl = videoUrl;
        this.hits = hits;
        this.liveHits = liveHits;
        this.liveStatus = liveStatus;
        this.course = course;
        this.pic = pic;
        this.duration = duration;
    }

    /**
     * Reached only from build, after checkRequiredFields has passed. setBuilder lets the Wire base
     * class carry the builder's unknown fields into the message.
     */
    private CourseLesson(Builder builder) {
        this(builder.id, builder.createOn, builder.updateOn, builder.courseId, builder.title, builder.startOn, builder.endOn, builder.videoUrl, builder.hits, builder.liveHits, builder.liveStatus, builder.course, builder.pic, builder.duration);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof CourseLesson))
            return false;
        CourseLesson o = (CourseLesson) other;
        // Each field is compared through the null-safe base helper. For course, that comparison
        // falls to Course.equals, and a lesson with a null course matches only another lesson with
        // a null course.
        return equals(id, o.id) && equals(createOn, o.createOn) && equals(updateOn, o.updateOn)
                && equals(courseId, o.courseId) && equals(title, o.title) && equals(startOn, o.startOn)
                && equals(endOn, o.endOn) && equals(videoUrl, o.videoUrl) && equals(hits, o.hits)
                && equals(liveHits, o.liveHits) && equals(liveStatus, o.liveStatus) && equals(course, o.course)
                && equals(pic, o.pic) && equals(duration, o.duration);
    }

    @Override
    public int hashCode() {
        // Zero in the inherited hashCode field means the value is not cached yet. Because every
        // field is final, the cached value stays valid for the life of the object.
        int result = hashCode;
        if (result == 0) {
            // With id = 2L (hash 2) and createOn = 3L (hash 3), the first two steps give 2*37 + 3
            // = 77. The remaining twelve steps keep multiplying by 37, and int overflow simply
            // wraps.
            result = id != null ? id.hashCode() : 0;
            result = result * 37 + (createOn != null ? createOn.hashCode() : 0);
            result = result * 37 + (updateOn != null ? updateOn.hashCode() : 0);
            result = result * 37 + (courseId != null ? courseId.hashCode() : 0);
            result = result * 37 + (title != null ? title.hashCode() : 0);
            result = result * 37 + (startOn != null ? startOn.hashCode() : 0);
            result = result * 37 + (endOn != null ? endOn.hashCode() : 0);
            result = result * 37 + (videoUrl != null ? videoUrl.hashCode() : 0);
            result = result * 37 + (hits != null ? hits.hashCode() : 0);
            result = result * 37 + (liveHits != null ? liveHits.hashCode() : 0);
            result = result * 37 + (liveStatus != null ? liveStatus.hashCode() : 0);
            // A nested course contributes its own hashCode, and a null course contributes 0, the
            // same as an unset scalar.
            result = result * 37 + (course != null ? course.hashCode() : 0);
            result = result * 37 + (pic != null ? pic.hashCode() : 0);
            result = result * 37 + (duration != null ? duration.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<CourseLesson> {

        /**
         * Builder fields are public, so callers may assign them directly instead of using the
         * setters. build reads them as they stand.
         */
        public Long id;
        public Long createOn;
        public Long updateOn;
        public Long courseId;
        public String title;
        public Long startOn;
        public Long endOn;
        public String videoUrl;
        public Long hits;
        public Long liveHits;
        public LessonLiveStatus liveStatus;
        public Course course;
        public String pic;
        public Integer duration;

        public Builder() {
        }

        /**
         * Copies all fourteen fields from an existing lesson for editing. super(message) copies
         * base-class state, and a null message leaves every field null.
         */
        public Builder(CourseLesson message) {
            super(message);
            if (message == null)
                return;
            this.id = message.id;
            this.createOn = message.createOn;
            this.updateOn = message.updateOn;
            this.courseId = message.courseId;
            this.title = message.title;
            this.startOn = message.startOn;
            this.endOn = message.endOn;
            this.videoUrl = message.videoUrl;
            this.hits = message.hits;
            this.liveHits = message.liveHits;
            this.liveStatus = message.liveStatus;
            this.course = message.course;
            this.pic = message.pic;
            this.duration = message.duration;
        }

        /**
         * Each setter accepts null and returns this, so calls chain until build.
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

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder startOn(Long startOn) {
            this.startOn = startOn;
            return this;
        }

        public Builder endOn(Long endOn) {
            this.endOn = endOn;
            return this;
        }

        public Builder videoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
            return this;
        }

        public Builder hits(Long hits) {
            this.hits = hits;
            return this;
        }

        public Builder liveHits(Long liveHits) {
            this.liveHits = liveHits;
            return this;
        }

        public Builder liveStatus(LessonLiveStatus liveStatus) {
            this.liveStatus = liveStatus;
            return this;
        }

        /**
         * course is optional, so a null value here does not stop build from succeeding as long as
         * the required fields are set.
         */
        public Builder course(Course course) {
            this.course = course;
            return this;
        }

        public Builder pic(String pic) {
            this.pic = pic;
            return this;
        }

        public Builder duration(Integer duration) {
            this.duration = duration;
            return this;
        }

        @Override
        public CourseLesson build() {
            // Throws if any of the ten REQUIRED fields is still null, which keeps every built
            // lesson complete for those fields.
            checkRequiredFields();
            return new CourseLesson(this);
        }
    }

}
