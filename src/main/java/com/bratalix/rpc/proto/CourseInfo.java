/*
 * Carries the details of one course or course package as an immutable Wire protobuf message with
 * fourteen fields. Seven of them are marked REQUIRED: type, cover, free flag, look count, star
 * grade, id and order number. A Builder collects values through chaining setters or its public
 * fields, and build checks the required ones before the private constructor copies all fourteen
 * into final fields. Equality and the cached hash walk the same fields in tag order, so they stay
 * consistent with each other.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CourseInfo extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * The constructor does not substitute these defaults. A field left unset stays null, and only
     * a caller that reads these constants sees the default values.
     */
    public static final CourseInfoType DEFAULT_COURSEINFOTYPE = CourseInfoType.COURSE;
    public static final String DEFAULT_COURSECOVER = "";
    public static final String DEFAULT_DESCRIPTION = "";
    public static final String DEFAULT_COURSEPRICE = "";
    public static final Boolean DEFAULT_ISFREE = false;
    public static final Long DEFAULT_LOOKCOUNT = 0L;
    public static final Float DEFAULT_STARGRADE = 0F;
    public static final String DEFAULT_TEACHERDESC = "";
    public static final String DEFAULT_TEACHERAVATAR = "";
    public static final Long DEFAULT_ID = 0L;
    public static final Boolean DEFAULT_PAYSTATE = false;
    public static final CoursePayPerson DEFAULT_PAYPERSON = CoursePayPerson.SELF;
    public static final Long DEFAULT_ORDERNUM = 0L;
    public static final String DEFAULT_TITLE = "";

    /**
     * REQUIRED takes effect only through checkRequiredFields in Builder.build. The public
     * constructor accepts null here without any check.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.ENUM)
    public final CourseInfoType courseInfoType;

    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.STRING)
    public final String courseCover;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String description;

    /**
     * The price is kept as a string, so this class enforces no numeric range, format or rounding
     * on it.
     */
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String coursePrice;

    @ProtoField(label = Message.Label.REQUIRED, tag = 5, type = Message.Datatype.BOOL)
    public final Boolean isFree;

    @ProtoField(label = Message.Label.REQUIRED, tag = 6, type = Message.Datatype.INT64)
    public final Long lookCount;

    /**
     * starGrade is a 32-bit float. Its hash comes from Float.hashCode, which uses the bit pattern,
     * so 0.0f and -0.0f give different hashes.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 7, type = Message.Datatype.FLOAT)
    public final Float starGrade;

    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public final String teacherDesc;

    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public final String teacherAvatar;

    @ProtoField(label = Message.Label.REQUIRED, tag = 10, type = Message.Datatype.INT64)
    public final Long id;

    @ProtoField(tag = 11, type = Message.Datatype.BOOL)
    public final Boolean payState;

    /**
     * An optional enum. When absent it stays null rather than becoming SELF, the declared default.
     */
    @ProtoField(tag = 12, type = Message.Datatype.ENUM)
    public final CoursePayPerson payPerson;

    @ProtoField(label = Message.Label.REQUIRED, tag = 13, type = Message.Datatype.INT64)
    public final Long orderNum;

    @ProtoField(tag = 14, type = Message.Datatype.STRING)
    public final String title;

    /**
     * Arguments are stored exactly as passed, in tag order. A caller that uses this constructor
     * directly skips the required-field check that build performs.
     */
    public CourseInfo(CourseInfoType courseInfoType, String courseCover, String description, String coursePrice, Boolean isFree, Long lookCount, Float starGrade, String teacherDesc, String teacherAvatar, Long id, Boolean payState, CoursePayPerson payPerson, Long orderNum, String title) {
        this.courseInfoType = courseInfoType;
        this.courseCover = courseCover;
        this.description = description;
        this.coursePrice = coursePrice;
        this.isFree = isFree;
        this.lookCount = lookCount;
        this.starGrade = starGrade;
        this.teacherDesc = teacherDesc;
        this.teacherAvatar = teacherAvatar;
        this.id = id;
        this.payState = payState;
        this.payPerson = payPerson;
        this.orderNum = orderNum;
        this.title = title;
    }

    /**
     * Reached only from build, after the required fields were checked. setBuilder lets the Wire
     * base class take the builder's unknown fields.
     */
    private CourseInfo(Builder builder) {
        this(builder.courseInfoType, builder.courseCover, builder.description, builder.coursePrice, builder.isFree, builder.lookCount, builder.starGrade, builder.teacherDesc, builder.teacherAvatar, builder.id, builder.payState, builder.payPerson, builder.orderNum, builder.title);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof CourseInfo))
            return false;
        CourseInfo o = (CourseInfo) other;
        // Each pair goes through the base class helper, which counts two nulls as equal. The &&
        // chain stops at the first field that differs.
        return equals(courseInfoType, o.courseInfoType) && equals(courseCover, o.courseCover) && equals(description, o.description)
                && equals(coursePrice, o.coursePrice) && equals(isFree, o.isFree) && equals(lookCount, o.lookCount) && equals(starGrade, o.starGrade)
                && equals(teacherDesc, o.teacherDesc) && equals(teacherAvatar, o.teacherAvatar) && equals(id, o.id)
                && equals(payState, o.payState) && equals(payPerson, o.payPerson) && equals(orderNum, o.orderNum) && equals(title, o.title);
    }

    @Override
    public int hashCode() {
        // hashCode is the cache field in the Wire base class, and 0 means it has not been computed
        // yet. The fields are final, so concurrent callers that both compute it store the same
        // number.
        int result = hashCode;
        if (result == 0) {
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0.
            // For example, if courseInfoType hashes to h, courseCover is null and description is
            // "a" (hash 97), the value after three steps is 1369h + 97.
            result = courseInfoType != null ? courseInfoType.hashCode() : 0;
            result = result * 37 + (courseCover != null ? courseCover.hashCode() : 0);
            result = result * 37 + (description != null ? description.hashCode() : 0);
            result = result * 37 + (coursePrice != null ? coursePrice.hashCode() : 0);
            // Boolean.hashCode gives 1231 for true and 1237 for false, so isFree and payState each
            // add one of those numbers at their step.
            result = result * 37 + (isFree != null ? isFree.hashCode() : 0);
            result = result * 37 + (lookCount != null ? lookCount.hashCode() : 0);
            result = result * 37 + (starGrade != null ? starGrade.hashCode() : 0);
            result = result * 37 + (teacherDesc != null ? teacherDesc.hashCode() : 0);
            result = result * 37 + (teacherAvatar != null ? teacherAvatar.hashCode() : 0);
            result = result * 37 + (id != null ? id.hashCode() : 0);
            result = result * 37 + (payState != null ? payState.hashCode() : 0);
            result = result * 37 + (payPerson != null ? payPerson.hashCode() : 0);
            result = result * 37 + (orderNum != null ? orderNum.hashCode() : 0);
            result = result * 37 + (title != null ? title.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<CourseInfo> {

        /**
         * Builder fields are public and mutable. Assigning them directly has the same effect as
         * the chaining setters below.
         */
        public CourseInfoType courseInfoType;
        public String courseCover;
        public String description;
        public String coursePrice;
        public Boolean isFree;
        public Long lookCount;
        public Float starGrade;
        public String teacherDesc;
        public String teacherAvatar;
        public Long id;
        public Boolean payState;
        public CoursePayPerson payPerson;
        public Long orderNum;
        public String title;

        public Builder() {
        }

        /**
         * Copies every field of an existing message so one value can be changed and the message
         * rebuilt; the source message itself stays unchanged. super(message) lets the base builder
         * copy its own state, and a null message leaves all fields null.
         */
        public Builder(CourseInfo message) {
            super(message);
            if (message == null)
                return;
            this.courseInfoType = message.courseInfoType;
            this.courseCover = message.courseCover;
            this.description = message.description;
            this.coursePrice = message.coursePrice;
            this.isFree = message.isFree;
            this.lookCount = message.lookCount;
            this.starGrade = message.starGrade;
            this.teacherDesc = message.teacherDesc;
            this.teacherAvatar = message.teacherAvatar;
            this.id = message.id;
            this.payState = message.payState;
            this.payPerson = message.payPerson;
            this.orderNum = message.orderNum;
            this.title = message.title;
        }

        /**
         * Each setter stores the value as given, null included, and returns this so that calls can
         * be chained.
         */
        public Builder courseInfoType(CourseInfoType courseInfoType) {
            this.courseInfoType = courseInfoType;
            return this;
        }

        public Builder courseCover(String courseCover) {
            this.courseCover = courseCover;
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public Builder coursePrice(String coursePrice) {
            this.coursePrice = coursePrice;
            return this;
        }

        public Builder isFree(Boolean isFree) {
            this.isFree = isFree;
            return this;
        }

        public Builder lookCount(Long lookCount) {
            this.lookCount = lookCount;
            return this;
        }

        public Builder starGrade(Float starGrade) {
            this.starGrade = starGrade;
            return this;
        }

        public Builder teacherDesc(String teacherDesc) {
            this.teacherDesc = teacherDesc;
            return this;
        }

        public Builder teacherAvatar(String teacherAvatar) {
            this.teacherAvatar = teacherAvatar;
            return this;
        }

        public Builder id(Long id) {
            this.id = id;
            return this;
        }

        public Builder payState(Boolean payState) {
            this.payState = payState;
            return this;
        }

        public Builder payPerson(CoursePayPerson payPerson) {
            this.payPerson = payPerson;
            return this;
        }

        public Builder orderNum(Long orderNum) {
            this.orderNum = orderNum;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        @Override
        public CourseInfo build() {
            // Fails with an exception if any REQUIRED field (type, cover, isFree, lookCount,
            // starGrade, id or orderNum) is still null, so no instance built this way lacks them.
            checkRequiredFields();
            return new CourseInfo(this);
        }
    }

}
