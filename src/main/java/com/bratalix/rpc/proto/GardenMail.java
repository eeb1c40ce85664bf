/*
 * Holds one mailbox message tied to a garden as an immutable Wire protobuf message with thirteen
 * tagged fields: the message text, sender details, an anonymous flag, status, read flag and
 * timestamps. Instances come from the public constructor, which stores its arguments as given, or
 * from the nested Builder. Builder.build() first rejects a builder that is missing any field
 * labelled REQUIRED, then passes itself to the private constructor. A builder can be seeded from
 * an existing message, so a modified copy is made with new Builder(old), some setters, then
 * build().
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class GardenMail extends Message {

    /**
     * Kept at 0; Java serialization accepts a stream for this class only when the class reading it
     * declares the same value.
     */
    private static final long serialVersionUID = 0L;

    /**
     * Zero, empty and false fallbacks, one per field. Neither constructor applies them, so an
     * unset field stays null and code that needs a non-null value must substitute the matching
     * constant itself.
     */
    public static final Long DEFAULT_ID = 0L;
    public static final Long DEFAULT_GARDENID = 0L;
    public static final String DEFAULT_GARDENNAME = "";
    public static final String DEFAULT_GARDENAVATARURL = "";
    public static final String DEFAULT_CONTENT = "";
    public static final Long DEFAULT_CREATEDON = 0L;
    public static final Boolean DEFAULT_ANONYMOUS = false;
    public static final Long DEFAULT_FROMUSERID = 0L;
    public static final String DEFAULT_FROMUSERNAME = "";
    public static final String DEFAULT_FROMUSERAVATARURL = "";
    public static final Integer DEFAULT_STATUS = 0;
    public static final Long DEFAULT_UPDATEON = 0L;
    public static final Boolean DEFAULT_HASREAD = false;

    /**
     * ID
     */
    @ProtoField(tag = 1, type = INT64, label = REQUIRED)
    public final Long id;

    /**
     * 园所ID
     */
    @ProtoField(tag = 2, type = INT64, label = REQUIRED)
    public final Long gardenId;

    /**
     * 园所名称
     */
    @ProtoField(tag = 3, type = STRING)
    public final String gardenName;

    /**
     * 园所头像
     */
    @ProtoField(tag = 4, type = STRING)
    public final String gardenAvatarUrl;

    /**
     * 消息内容
     */
    @ProtoField(tag = 5, type = STRING, label = REQUIRED)
    public final String content;

    /**
     * 创建时间
     */
    @ProtoField(tag = 6, type = INT64, label = REQUIRED)
    public final Long createdOn;

    /**
     * 是否匿名
     */
    @ProtoField(tag = 7, type = BOOL, label = REQUIRED)
    public final Boolean anonymous;

    /**
     * 发件人ID
     */
    @ProtoField(tag = 8, type = INT64, label = REQUIRED)
    public final Long fromUserId;

    /**
     * 发件人姓名
     */
    @ProtoField(tag = 9, type = STRING)
    public final String fromUsername;

    /**
     * 发件人头像
     */
    @ProtoField(tag = 10, type = STRING)
    public final String fromUserAvatarUrl;

    /**
     * 状态
     */
    @ProtoField(tag = 11, type = INT32)
    public final Integer status;

    /**
     * 更新日期
     */
    @ProtoField(tag = 12, type = INT64)
    public final Long updateOn;

    /**
     * 已读未读
     */
    @ProtoField(tag = 13, type = BOOL)
    public final Boolean hasRead;

    /**
     * Stores every argument without checks, so nulls are accepted here even for fields labelled
     * REQUIRED; only Builder.build() enforces the required set.
     */
    public GardenMail(Long id, Long gardenId, String gardenName, String gardenAvatarUrl, String content, Long createdOn, Boolean anonymous, Long fromUserId, String fromUsername, String fromUserAvatarUrl, Integer status, Long updateOn, Boolean hasRead) {
        this.id = id;
        this.gardenId = gardenId;
        this.gardenName = gardenName;
        this.gardenAvatarUrl = gardenAvatarUrl;
        this.content = content;
        this.createdOn = createdOn;
        this.anonymous = anonymous;
        this.fromUserId = fromUserId;
        this.fromUsername = fromUsername;
        this.fromUserAvatarUrl = fromUserAvatarUrl;
        this.status = status;
        this.updateOn = updateOn;
        this.hasRead = hasRead;
    }

    /**
     * Routes the builder's thirteen values through the public constructor. setBuilder then lets
     * the Message base take any data the builder holds beyond these fields, such as unknown fields
     * read while parsing.
     */
    private GardenMail(Builder builder) {
        this(builder.id, builder.gardenId, builder.gardenName, builder.gardenAvatarUrl, builder.content, builder.createdOn, builder.anonymous, builder.fromUserId, builder.fromUsername, builder.fromUserAvatarUrl, builder.status, builder.updateOn, builder.hasRead);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        // The identity check skips comparing thirteen fields when both references are the same
        // object.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false.
        if (!(o instanceof GardenMail)) return false;
        GardenMail other = (GardenMail) o;
        // Compares the fields in tag order and stops at the first mismatch; all thirteen must
        // match, so two messages that differ only in hasRead are unequal.
        return equals(id, other.id)
                && equals(gardenId, other.gardenId)
                && equals(gardenName, other.gardenName)
                && equals(gardenAvatarUrl, other.gardenAvatarUrl)
                && equals(content, other.content)
                && equals(createdOn, other.createdOn)
                && equals(anonymous, other.anonymous)
                && equals(fromUserId, other.fromUserId)
                && equals(fromUsername, other.fromUsername)
                && equals(fromUserAvatarUrl, other.fromUserAvatarUrl)
                && equals(status, other.status)
                && equals(updateOn, other.updateOn)
                && equals(hasRead, other.hasRead);
    }

    @Override
    public int hashCode() {
        // hashCode is the transient cache field inherited from Message; 0 means the hash has not
        // been computed yet.
        int result = hashCode;
        if (result == 0) {
            // Folds the fields in tag order as result*37 + field hash, with null adding 0. For
            // example, id=1 and gardenId=2 give 1*37+2=39 after two steps, then each of the eleven
            // remaining null fields multiplies by 37, wrapping on int overflow.
            result = id != null ? id.hashCode() : 0;
            result = result * 37 + (gardenId != null ? gardenId.hashCode() : 0);
            result = result * 37 + (gardenName != null ? gardenName.hashCode() : 0);
            result = result * 37 + (gardenAvatarUrl != null ? gardenAvatarUrl.hashCode() : 0);
            result = result * 37 + (content != null ? content.hashCode() : 0);
            result = result * 37 + (createdOn != null ? createdOn.hashCode() : 0);
            result = result * 37 + (anonymous != null ? anonymous.hashCode() : 0);
            result = result * 37 + (fromUserId != null ? fromUserId.hashCode() : 0);
            result = result * 37 + (fromUsername != null ? fromUsername.hashCode() : 0);
            result = result * 37 + (fromUserAvatarUrl != null ? fromUserAvatarUrl.hashCode() : 0);
            result = result * 37 + (status != null ? status.hashCode() : 0);
            result = result * 37 + (updateOn != null ? updateOn.hashCode() : 0);
            result = result * 37 + (hasRead != null ? hasRead.hashCode() : 0);
            // Caches the result, which cannot go stale because the fields are final; a total that
            // happens to be 0 is recomputed on every call.
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable, unchecked holder for the same thirteen values, written through its public fields or
     * its chainable setters; only build() validates.
     */
    public static final class Builder extends Message.Builder<GardenMail> {

        public Long id;
        public Long gardenId;
        public String gardenName;
        public String gardenAvatarUrl;
        public String content;
        public Long createdOn;
        public Boolean anonymous;
        public Long fromUserId;
        public String fromUsername;
        public String fromUserAvatarUrl;
        public Integer status;
        public Long updateOn;
        public Boolean hasRead;

        public Builder() {
        }

        /**
         * Copy-and-modify starting point: super(message) lets the base builder take the message's
         * extra data, and a null message leaves every field null.
         */
        public Builder(GardenMail message) {
            super(message);
            if (message == null) return;
            this.id = message.id;
            this.gardenId = message.gardenId;
            this.gardenName = message.gardenName;
            this.gardenAvatarUrl = message.gardenAvatarUrl;
            this.content = message.content;
            this.createdOn = message.createdOn;
            this.anonymous = message.anonymous;
            this.fromUserId = message.fromUserId;
            this.fromUsername = message.fromUsername;
            this.fromUserAvatarUrl = message.fromUserAvatarUrl;
            this.status = message.status;
            this.updateOn = message.updateOn;
            this.hasRead = message.hasRead;
        }

        /**
         * ID
         */
        public Builder id(Long id) {
            // Each setter only stores its argument, null included, and returns this so calls
            // chain; nothing is checked until build().
            this.id = id;
            return this;
        }

        /**
         * 园所ID
         */
        public Builder gardenId(Long gardenId) {
            this.gardenId = gardenId;
            return this;
        }

        /**
         * 园所名称
         */
        public Builder gardenName(String gardenName) {
            this.gardenName = gardenName;
            return this;
        }

        /**
         * 园所头像
         */
        public Builder gardenAvatarUrl(String gardenAvatarUrl) {
            this.gardenAvatarUrl = gardenAvatarUrl;
            return this;
        }

        /**
         * 消息内容
         */
        public Builder content(String content) {
            this.content = content;
            return this;
        }

        /**
         * 创建时间
         */
        public Builder createdOn(Long createdOn) {
            this.createdOn = createdOn;
            return this;
        }

        /**
         * 是否匿名
         */
        public Builder anonymous(Boolean anonymous) {
            this.anonymous = anonymous;
            return this;
        }

        /**
         * 发件人ID
         */
        public Builder fromUserId(Long fromUserId) {
            this.fromUserId = fromUserId;
            return this;
        }

        /**
         * 发件人姓名
         */
        public Builder fromUsername(String fromUsername) {
            this.fromUsername = fromUsername;
            return this;
        }

        /**
         * 发件人头像
         */
        public Builder fromUserAvatarUrl(String fromUserAvatarUrl) {
            this.fromUserAvatarUrl = fromUserAvatarUrl;
            return this;
        }

        /**
         * 状态
         */
        public Builder status(Integer status) {
            this.status = status;
            return this;
        }

        /**
         * 更新日期
         */
        public Builder updateOn(Long updateOn) {
            this.updateOn = updateOn;
            return this;
        }

        /**
         * 已读未读
         */
        public Builder hasRead(Boolean hasRead) {
            this.hasRead = hasRead;
            return this;
        }

        @Override
        public GardenMail build() {
            // Fails when id, gardenId, content, createdOn, anonymous or fromUserId is still null.
            // gardenName, both avatar URLs, fromUsername, status, updateOn and hasRead may stay
            // unset.
            checkRequiredFields();
            return new GardenMail(this);
        }
    }
}
