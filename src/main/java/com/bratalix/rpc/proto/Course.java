/*
 * Defines an immutable protocol-buffer message for a course record on the Wire runtime, with 31
 * tagged fields that are read and written through their @ProtoField annotations. Values are
 * gathered in the nested Builder. Its build() checks that every REQUIRED field is non-null, then
 * passes the builder to the private constructor, which copies each field and hands the builder to
 * the base class. A public all-arguments constructor also exists and skips that check. equals
 * compares all 31 fields, and hashCode folds them in the same order, caching the result in the
 * hashCode field inherited from Message.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class Course extends Message {

    /**
     * Default values for absent fields. Nothing in this class applies them: an unset field stays
     * null in the message, and readers must fall back to these constants themselves.
     */
    public static final String DEFAULT_COURSEPRICE = "";
    public static final String DEFAULT_COVER = "";
    public static final String DEFAULT_DESCRIPTION = "";
    public static final String DEFAULT_DISCOUNTPRICE = "";
    public static final String DEFAULT_LABELNAME = "";
    public static final String DEFAULT_PRICEDESC = "";
    public static final String DEFAULT_SHAREURL = "";
    public static final String DEFAULT_TARGETUSER = "";
    public static final String DEFAULT_TEACHERAVATAR = "";
    public static final String DEFAULT_TEACHERDESC = "";
    public static final String DEFAULT_TEACHERNAME = "";
    public static final String DEFAULT_TITLE = "";
    public static final Long DEFAULT_ID = Long.valueOf(0L);
    public static final Long DEFAULT_CREATEON = Long.valueOf(0L);
    public static final Long DEFAULT_UPDATEON = Long.valueOf(0L);
    public static final Long DEFAULT_TEACHERID = Long.valueOf(0L);
    public static final Long DEFAULT_LABELID = Long.valueOf(0L);
    /**
     * Enum defaults are named constants of the generated enums, not ordinals, so they depend on
     * those enum types keeping these constants.
     */
    public static final CourseType DEFAULT_TYPE = CourseType.T_LIVE;
    public static final CourseStatus DEFAULT_STATUS = CourseStatus.T_DRAFT;
    public static final Long DEFAULT_HITS = Long.valueOf(0L);
    public static final Double DEFAULT_SCORE = Double.valueOf(0.0D);
    public static final Long DEFAULT_SCORECNT = Long.valueOf(0L);
    public static final Long DEFAULT_STARTON = Long.valueOf(0L);
    public static final Long DEFAULT_ENDON = Long.valueOf(0L);
    public static final Long DEFAULT_CHAPTERCOUNT = Long.valueOf(0L);
    public static final Boolean DEFAULT_ISFREE = Boolean.valueOf(false);
    public static final Boolean DEFAULT_PAYSTATE = Boolean.valueOf(false);
    public static final CoursePayPerson DEFAULT_PAYPERSON = CoursePayPerson.SELF;
    public static final Boolean DEFAULT_ISATTENTION = Boolean.valueOf(false);
    public static final Boolean DEFAULT_ISONLYBUY = Boolean.valueOf(false);
    /**
     * Message is serializable. Pinning this value stops Java serialization from deriving one from
     * the class shape, which would change whenever a field is added.
     */
    private static final long serialVersionUID = 0L;
    /**
     * Tags 1 to 9 and 11 to 15 carry Label.REQUIRED, fourteen fields in all. build() refuses a
     * builder with any of them null. Fields with no label are optional and may be left null.
     */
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
    public final Long teacherId;
    @ProtoField(
        tag = 5,
        type = Datatype.STRING,
        label = Label.REQUIRED
    )
    public final String teacherName;
    @ProtoField(
        tag = 6,
        type = Datatype.INT64,
        label = Label.REQUIRED
    )
    public final Long labelId;
    @ProtoField(
        tag = 7,
        type = Datatype.STRING,
        label = Label.REQUIRED
    )
    public final String labelName;
    @ProtoField(
        tag = 8,
        type = Datatype.ENUM,
        label = Label.REQUIRED
    )
    public final CourseType type;
    @ProtoField(
        tag = 9,
        type = Datatype.STRING,
        label = Label.REQUIRED
    )
    public final String title;
    /**
     * Tag 10 has no label, so unlike its neighbours it is optional and may be null in a built
     * message.
     */
    @ProtoField(
        tag = 10,
        type = Datatype.STRING
    )
    public final String description;
    @ProtoField(
        tag = 11,
        type = Datatype.STRING,
        label = Label.REQUIRED
    )
    public final String cover;
    @ProtoField(
        tag = 12,
        type = Datatype.ENUM,
        label = Label.REQUIRED
    )
    public final CourseStatus status;
    @ProtoField(
        tag = 13,
        type = Datatype.INT64,
        label = Label.REQUIRED
    )
    public final Long hits;
    /**
     * A boxed Double, so equality and hashing go through Double.equals and Double.hashCode. As a
     * result, 0.0 and -0.0 compare unequal and NaN equals NaN.
     */
    @ProtoField(
        tag = 14,
        type = Datatype.DOUBLE,
        label = Label.REQUIRED
    )
    public final Double score;
    @ProtoField(
        tag = 15,
        type = Datatype.INT64,
        label = Label.REQUIRED
    )
    public final Long scoreCnt;
    /**
     * Tags 16 to 31 are all optional. A decoded message that lacked them holds null here, not the
     * DEFAULT_ value.
     */
    @ProtoField(
        tag = 16,
        type = Datatype.INT64
    )
    public final Long startOn;
    @ProtoField(
        tag = 17,
        type = Datatype.INT64
    )
    public final Long endOn;
    @ProtoField(
        tag = 18,
        type = Datatype.STRING
    )
    public final String teacherDesc;
    @ProtoField(
        tag = 19,
        type = Datatype.STRING
    )
    public final String teacherAvatar;
    @ProtoField(
        tag = 20,
        type = Datatype.INT64
    )
    public final Long chapterCount;
    /**
     * No type is given, so Wire treats tag 21 as a nested CourseGoods message. equals and hashCode
     * recurse into that message's own equals and hashCode.
     */
    @ProtoField(
        tag = 21
    )
    public final CourseGoods goods;
    @ProtoField(
        tag = 22,
        type = Datatype.STRING
    )
    public final String shareUrl;
    @ProtoField(
        tag = 23,
        type = Datatype.BOOL
    )
    public final Boolean isFree;
    /**
     * Prices are carried as strings, so no arithmetic or rounding happens in this class, and no
     * format is checked.
     */
    @ProtoField(
        tag = 24,
        type = Datatype.STRING
    )
    public final String coursePrice;
    @ProtoField(
        tag = 25,
        type = Datatype.STRING
    )
    public final String discountPrice;
    @ProtoField(
        tag = 26,
        type = Datatype.STRING
    )
    public final String priceDesc;
    @ProtoField(
        tag = 27,
        type = Datatype.BOOL
    )
    public final Boolean payState;
    @ProtoField(
        tag = 28,
        type = Datatype.ENUM
    )
    public final CoursePayPerson payPerson;
    @ProtoField(
        tag = 29,
        type = Datatype.BOOL
    )
    public final Boolean isAttention;
    @ProtoField(
        tag = 30,
        type = Datatype.STRING
    )
    public final String targetUser;
    @ProtoField(
        tag = 31,
        type = Datatype.BOOL
    )
    public final Boolean isOnlyBuy;

    /**
     * Stores the arguments as given without checking required fields. A message made here can
     * therefore hold null in a REQUIRED slot that build() would have rejected. Arguments follow
     * tag order 1 to 31. Swapping two of the same type, such as adjacent Longs, still compiles and
     * silently misplaces values.
     */
    public Course(
            Long id,
            Long createOn,
            Long updateOn,
            Long teacherId,
            String teacherName,
            Long labelId,
            String labelName,
            CourseType type,
            String title,
            String description,
            String cover,
            CourseStatus status,
            Long hits,
            Double score,
            Long scoreCnt,
            Long startOn,
            Long endOn,
            String teacherDesc,
            String teacherAvatar,
            Long chapterCount,
            CourseGoods goods,
            String shareUrl,
            Boolean isFree,
            String coursePrice,
            String discountPrice,
            String priceDesc,
            Boolean payState,
            CoursePayPerson payPerson,
            Boolean isAttention,
            String targetUser,
            Boolean isOnlyBuy) {
        this.id = id;
        this.createOn = createOn;
        this.updateOn = updateOn;
        this.teacherId = teacherId;
        this.teacherName = teacherName;
        this.labelId = labelId;
        this.labelName = labelName;
        this.type = type;
        this.title = title;
        this.description = description;
        this.cover = cover;
        this.status = status;
        this.hits = hits;
        this.score = score;
        this.scoreCnt = scoreCnt;
        this.startOn = startOn;
        this.endOn = endOn;
        this.teacherDesc = teacherDesc;
        this.teacherAvatar = teacherAvatar;
        this.chapterCount = chapterCount;
        this.goods = goods;
        this.shareUrl = shareUrl;
        this.isFree = isFree;
        this.coursePrice = coursePrice;
        this.discountPrice = discountPrice;
        this.priceDesc = priceDesc;
        this.payState = payState;
        this.payPerson = payPerson;
        this.isAttention = isAttention;
        this.targetUser = targetUser;
        this.isOnlyBuy = isOnlyBuy;
    }

    /**
     * Reachable only from Builder.build(), after the required-field check. It reads each builder
     * field once, so later changes to the builder do not alter this message's fields.
     */
    private Course(Builder builder) {
        this(
                builder.id,
                builder.createOn,
                builder.updateOn,
                builder.teacherId,
                builder.teacherName,
                builder.labelId,
                builder.labelName,
                builder.type,
                builder.title,
                builder.description,
                builder.cover,
                builder.status,
                builder.hits,
                builder.score,
                builder.scoreCnt,
                builder.startOn,
                builder.endOn,
                builder.teacherDesc,
                builder.teacherAvatar,
                builder.chapterCount,
                builder.goods,
                builder.shareUrl,
                builder.isFree,
                builder.coursePrice,
                builder.discountPrice,
                builder.priceDesc,
                builder.payState,
                builder.payPerson,
                builder.isAttention,
                builder.targetUser,
                builder.isOnlyBuy);
        // Runs after all fields are assigned. It lets the base Message take state held on the
        // builder beyond the declared fields, such as unknown fields kept while decoding.
        setBuilder(builder);
    }

    /**
     * Value equality over all 31 declared fields, using Message's null-safe helper: two nulls
     * match, and null never matches a value. The && chain stops at the first differing field.
     */
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof Course)) {
            return false;
        } else {
            Course o = (Course) other;
            return equals(this.id, o.id) && equals(this.createOn, o.createOn) && equals(this.updateOn,
                                                                                        o.updateOn) && equals(
                    this.teacherId, o.teacherId) && equals(this.teacherName, o.teacherName) && equals(this.labelId,
                                                                                                      o.labelId) && equals(
                    this.labelName, o.labelName) && equals(this.type, o.type) && equals(this.title,
                                                                                        o.title) && equals(
                    this.description, o.description) && equals(this.cover, o.cover) && equals(this.status,
                                                                                              o.status) && equals(
                    this.hits, o.hits) && equals(this.score, o.score) && equals(this.scoreCnt,
                                                                                o.scoreCnt) && equals(this.startOn,
                                                                                                      o.startOn) && equals(
                    this.endOn, o.endOn) && equals(this.teacherDesc,
                                                   o.teacherDesc) && equals(this.teacherAvatar,
                                                                            o.teacherAvatar) && equals(this.chapterCount,
                                                                                                       o.chapterCount) && equals(
                    this.goods, o.goods) && equals(this.shareUrl,
                                                   o.shareUrl) && equals(this.isFree,
                                                                         o.isFree) && equals(this.coursePrice,
                                                                                             o.coursePrice) && equals(
                    this.discountPrice, o.discountPrice) && equals(this.priceDesc,
                                                                   o.priceDesc) && equals(this.payState,
                                                                                          o.payState) && equals(
                    this.payPerson, o.payPerson) && equals(this.isAttention,
                                                           o.isAttention) && equals(this.targetUser,
                                                                                    o.targetUser) && equals(this.isOnlyBuy,
                                                                                                            o.isOnlyBuy);
        }
    }

    /**
     * Computes the hash lazily and stores it in the inherited hashCode field, treating 0 as not
     * yet computed. Caching works because every field is final. A message whose fields hash to
     * exactly 0, such as one with all fields null, is recomputed on every call.
     */
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // Each step multiplies the running value by 37 and adds the next field's hash, with
            // null counting as 0, in tag order. For example, id = 2L and createOn = 3L give 2,
            // then 37*2 + 3 = 77, and so on. Reordering these lines changes every resulting hash.
            result = this.id != null ? this.id.hashCode() : 0;
            result =
                37 * result + (this.createOn != null ? this.createOn.hashCode() : 0);
            result =
                37 * result + (this.updateOn != null ? this.updateOn.hashCode() : 0);
            result =
                37 * result + (this.teacherId != null ? this.teacherId.hashCode() : 0);
            result =
                37 * result + (this.teacherName != null ? this.teacherName.hashCode() : 0);
            result =
                37 * result + (this.labelId != null ? this.labelId.hashCode() : 0);
            result =
                37 * result + (this.labelName != null ? this.labelName.hashCode() : 0);
            result = 37 * result + (this.type != null ? this.type.hashCode() : 0);
            result = 37 * result + (this.title != null ? this.title.hashCode() : 0);
            result =
                37 * result + (this.description != null ? this.description.hashCode() : 0);
            result = 37 * result + (this.cover != null ? this.cover.hashCode() : 0);
            result = 37 * result + (this.status != null ? this.status.hashCode() : 0);
            result = 37 * result + (this.hits != null ? this.hits.hashCode() : 0);
            result =
                37 * result + (this.score != null ? this.score.hashCode() : 0);
            result =
                37 * result + (this.scoreCnt != null ? this.scoreCnt.hashCode() : 0);
            result =
                37 * result + (this.startOn != null ? this.startOn.hashCode() : 0);
            result = 37 * result + (this.endOn != null ? this.endOn.hashCode() : 0);
            result =
                37 * result + (this.teacherDesc != null ? this.teacherDesc.hashCode() : 0);
            result =
                37 * result + (this.teacherAvatar != null ? this.teacherAvatar.hashCode() : 0);
            result =
                37 * result + (this.chapterCount != null ? this.chapterCount.hashCode() : 0);
            result = 37 * result + (this.goods != null ? this.goods.hashCode() : 0);
            result =
                37 * result + (this.shareUrl != null ? this.shareUrl.hashCode() : 0);
            result =
                37 * result + (this.isFree != null ? this.isFree.hashCode() : 0);
            result =
                37 * result + (this.coursePrice != null ? this.coursePrice.hashCode() : 0);
            result =
                37 * result + (this.discountPrice != null ? this.discountPrice.hashCode() : 0);
            result =
                37 * result + (this.priceDesc != null ? this.priceDesc.hashCode() : 0);
            result =
                37 * result + (this.payState != null ? this.payState.hashCode() : 0);
            result =
                37 * result + (this.payPerson != null ? this.payPerson.hashCode() : 0);
            result =
                37 * result + (this.isAttention != null ? this.isAttention.hashCode() : 0);
            result =
                37 * result + (this.targetUser != null ? this.targetUser.hashCode() : 0);
            result =
                37 * result + (this.isOnlyBuy != null ? this.isOnlyBuy.hashCode() : 0);
            // Written without synchronization. Concurrent callers may each compute the value, but
            // all of them store the same number.
            this.hashCode = result;
        }

        return result;
    }

    /**
     * Mutable collector for the message's fields. They are public and may be set directly or
     * through the chained setters, none of which validate. Nothing is checked until build(), and
     * one builder can produce several messages.
     */
    public static final class Builder extends Message.Builder<Course> {
        public Long id;
        public Long createOn;
        public Long updateOn;
        public Long teacherId;
        public String teacherName;
        public Long labelId;
        public String labelName;
        public CourseType type;
        public String title;
        public String description;
        public String cover;
        public CourseStatus status;
        public Long hits;
        public Double score;
        public Long scoreCnt;
        public Long startOn;
        public Long endOn;
        public String teacherDesc;
        public String teacherAvatar;
        public Long chapterCount;
        public CourseGoods goods;
        public String shareUrl;
        public Boolean isFree;
        public String coursePrice;
        public String discountPrice;
        public String priceDesc;
        public Boolean payState;
        public CoursePayPerson payPerson;
        public Boolean isAttention;
        public String targetUser;
        public Boolean isOnlyBuy;

        public Builder() {
        }

        /**
         * Starts from an existing message for copy-and-modify. super(message) lets the base
         * builder take over the message's base state, and each field reference is shared with that
         * message.
         */
        public Builder(Course message) {
            super(message);
            // A null message leaves every field null, the same state as the no-argument
            // constructor.
            if (message != null) {
                this.id = message.id;
                this.createOn = message.createOn;
                this.updateOn = message.updateOn;
                this.teacherId = message.teacherId;
                this.teacherName = message.teacherName;
                this.labelId = message.labelId;
                this.labelName = message.labelName;
                this.type = message.type;
                this.title = message.title;
                this.description = message.description;
                this.cover = message.cover;
                this.status = message.status;
                this.hits = message.hits;
                this.score = message.score;
                this.scoreCnt = message.scoreCnt;
                this.startOn = message.startOn;
                this.endOn = message.endOn;
                this.teacherDesc = message.teacherDesc;
                this.teacherAvatar = message.teacherAvatar;
                this.chapterCount = message.chapterCount;
                this.goods = message.goods;
                this.shareUrl = message.shareUrl;
                this.isFree = message.isFree;
                this.coursePrice = message.coursePrice;
                this.discountPrice = message.discountPrice;
                this.priceDesc = message.priceDesc;
                this.payState = message.payState;
                this.payPerson = message.payPerson;
                this.isAttention = message.isAttention;
                this.targetUser = message.targetUser;
                this.isOnlyBuy = message.isOnlyBuy;
            }

        }

        /**
         * Each setter stores its argument, null included, and returns this for chaining. Passing
         * null clears a field that was set before.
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

        public Builder teacherId(Long teacherId) {
            this.teacherId = teacherId;
            return this;
        }

        public Builder teacherName(String teacherName) {
            this.teacherName = teacherName;
            return this;
        }

        public Builder labelId(Long labelId) {
            this.labelId = labelId;
            return this;
        }

        public Builder labelName(String labelName) {
            this.labelName = labelName;
            return this;
        }

        public Builder type(CourseType type) {
            this.type = type;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public Builder cover(String cover) {
            this.cover = cover;
            return this;
        }

        public Builder status(CourseStatus status) {
            this.status = status;
            return this;
        }

        public Builder hits(Long hits) {
            this.hits = hits;
            return this;
        }

        public Builder score(Double score) {
            this.score = score;
            return this;
        }

        public Builder scoreCnt(Long scoreCnt) {
            this.scoreCnt = scoreCnt;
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

        public Builder teacherDesc(String teacherDesc) {
            this.teacherDesc = teacherDesc;
            return this;
        }

        public Builder teacherAvatar(String teacherAvatar) {
            this.teacherAvatar = teacherAvatar;
            return this;
        }

        public Builder chapterCount(Long chapterCount) {
            this.chapterCount = chapterCount;
            return this;
        }

        public Builder goods(CourseGoods goods) {
            this.goods = goods;
            return this;
        }

        public Builder shareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
            return this;
        }

        public Builder isFree(Boolean isFree) {
            this.isFree = isFree;
            return this;
        }

        public Builder coursePrice(String coursePrice) {
            this.coursePrice = coursePrice;
            return this;
        }

        public Builder discountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
            return this;
        }

        public Builder priceDesc(String priceDesc) {
            this.priceDesc = priceDesc;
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

        public Builder isAttention(Boolean isAttention) {
            this.isAttention = isAttention;
            return this;
        }

        public Builder targetUser(String targetUser) {
            this.targetUser = targetUser;
            return this;
        }

        public Builder isOnlyBuy(Boolean isOnlyBuy) {
            this.isOnlyBuy = isOnlyBuy;
            return this;
        }

        /**
         * checkRequiredFields inspects the REQUIRED-annotated fields and throws
         * IllegalStateException naming any that are null. For example, a builder with everything
         * set except title fails here and yields no message.
         */
        public Course build() {
            checkRequiredFields();
            return new Course(this);
        }
    }
}
