/*
 * Represents one reply attached to a growth record as a Wire message with eight fields. Only
 * content at tag 2 is REQUIRED; the rest are optional ids, user names and a creation time. A
 * message is built either through the eight-argument constructor, which stores the values as
 * given, or through Builder, whose build() first checks content and then hands itself to the base
 * class. equals compares every field in tag order, and hashCode folds the same fields with
 * multiplier 37 and caches the result.
 */
package com.bratalix.app.gateway.brand.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 回复
 */
public final class GrowComment extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * 主键.
     */
    @ProtoField(tag = 1, type = Datatype.INT64)
    public final Long id;

    /**
     * 内容
     */
    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String content;

    /**
     * 回复者
     */
    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String user;

    /**
     * 回复给
     */
    @ProtoField(tag = 4, type = Datatype.STRING)
    public final String toUser;

    /**
     * 创建时间
     */
    @ProtoField(tag = 5, type = Datatype.INT64)
    public final Long createDate;

    /**
     * 归属成长记录
     */
    @ProtoField(tag = 6, type = Datatype.INT64)
    public final Long growId;

    /**
     * 发布者的ID
     */
    @ProtoField(tag = 7, type = Datatype.INT64)
    public final Long userId;

    /**
     * 接收消息的帐号id
     */
    @ProtoField(tag = 8, type = Datatype.INT64)
    public final Long toUserId;

    /**
     * Stores each argument unchanged with no null or required check, so a comment created this way
     * may lack content, unlike one from Builder.build().
     */
    public GrowComment(Long id, String content, String user, String toUser, Long createDate, Long growId, Long userId,
            Long toUserId) {
        this.id = id;
        this.content = content;
        this.user = user;
        this.toUser = toUser;
        this.createDate = createDate;
        this.growId = growId;
        this.userId = userId;
        this.toUserId = toUserId;
    }

    /**
     * Delegates field assignment to the public constructor, then passes the builder to setBuilder
     * only after every field is set.
     */
    private GrowComment(Builder builder) {
        this(builder.id, builder.content, builder.user, builder.toUser, builder.createDate, builder.growId,
                builder.userId, builder.toUserId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GrowComment)) {
            return false;
        }
        GrowComment other = (GrowComment) o;
        // Message.equals(a, b) treats two nulls as equal, so two comments with the same unset
        // fields compare equal. The ids are compared before the text fields.
        return equals(id, other.id) && equals(content, other.content) && equals(user, other.user)
                && equals(toUser, other.toUser) && equals(createDate, other.createDate)
                && equals(growId, other.growId) && equals(userId, other.userId) && equals(toUserId, other.toUserId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Eight rounds of multiplying by 37 overflow int for most inputs; the value simply wraps.
        // A result that lands on exactly 0 is recomputed on every call, because 0 marks the cache
        // as empty.
        if (result == 0) {
            result = id != null ? id.hashCode() : 0;
            result = result * 37 + (content != null ? content.hashCode() : 0);
            result = result * 37 + (user != null ? user.hashCode() : 0);
            result = result * 37 + (toUser != null ? toUser.hashCode() : 0);
            result = result * 37 + (createDate != null ? createDate.hashCode() : 0);
            result = result * 37 + (growId != null ? growId.hashCode() : 0);
            result = result * 37 + (userId != null ? userId.hashCode() : 0);
            result = result * 37 + (toUserId != null ? toUserId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GrowComment> {

        public Long id;

        public String content;

        public String user;

        public String toUser;

        public Long createDate;

        public Long growId;

        public Long userId;

        public Long toUserId;

        public Builder() {
        }

        /**
         * Starts from an existing comment so that single fields can be changed before rebuilding;
         * a null message yields an empty builder.
         */
        public Builder(GrowComment message) {
            super(message);
            if (message == null)
                return;
            this.id = message.id;
            this.content = message.content;
            this.user = message.user;
            this.toUser = message.toUser;
            this.createDate = message.createDate;
            this.growId = message.growId;
            this.userId = message.userId;
            this.toUserId = message.toUserId;
        }

        public Builder id(Long id) {
            this.id = id;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder user(String user) {
            this.user = user;
            return this;
        }

        public Builder toUser(String toUser) {
            this.toUser = toUser;
            return this;
        }

        public Builder createDate(Long createDate) {
            this.createDate = createDate;
            return this;
        }

        public Builder growId(Long growId) {
            this.growId = growId;
            return this;
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public Builder toUserId(Long toUserId) {
            this.toUserId = toUserId;
            return this;
        }

        @Override
        public GrowComment build() {
            // Rejects the build when content is null; every other field may stay unset.
            checkRequiredFields();
            return new GrowComment(this);
        }
    }

    public static final Long DEFAULT_ID = 0L;
    /**
     * Empty-string defaults for content, user and toUser, like the 0L defaults around them, are
     * never applied by the constructors. A null field therefore means unset, and readers must
     * substitute these values.
     */
    public static final String DEFAULT_CONTENT = "";
    public static final String DEFAULT_USER = "";
    public static final String DEFAULT_TOUSER = "";
    public static final Long DEFAULT_CREATEDATE = 0L;
    public static final Long DEFAULT_GROWID = 0L;
    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_TOUSERID = 0L;
}
