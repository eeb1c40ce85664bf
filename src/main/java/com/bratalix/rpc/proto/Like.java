/*
 * Records one like as a Wire protobuf message: userId with optional nickName and userAvatarUrl,
 * plus targetId and commentId. The three Long fields are required and the two strings optional.
 * Builder.build() enforces the required fields before constructing, while the public constructor
 * accepts any nulls. equals and hashCode use all five fields, and the hash is cached in the
 * inherited hashCode field once it computes to a non-zero value.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 点赞对象
 *
 */
public final class Like extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_USERID = 0L;
    public static final String DEFAULT_NICKNAME = "";
    public static final String DEFAULT_USERAVATARURL = "";
    public static final Long DEFAULT_TARGETID = 0L;
    public static final Long DEFAULT_COMMENTID = 0L;

    @ProtoField(tag=1, type=Datatype.INT64, label=Label.REQUIRED)
    public final Long userId;

    /**
     * Optional. Both construction paths keep null as it is, and it hashes as 0.
     */
    @ProtoField(tag=2, type=Datatype.STRING)
    public final String nickName;

    @ProtoField(tag=3, type=Datatype.STRING)
    public final String userAvatarUrl;

    @ProtoField(tag=4, type=Datatype.INT64, label=Label.REQUIRED)
    public final Long targetId;

    @ProtoField(tag=5, type=Datatype.INT64, label=Label.REQUIRED)
    public final Long commentId;

    public Like(Long userId, String nickName, String userAvatarUrl, Long targetId, Long commentId) {
        this.userId = userId;
        this.nickName = nickName;
        this.userAvatarUrl = userAvatarUrl;
        this.targetId = targetId;
        this.commentId = commentId;
    }

    private Like(Builder builder) {
        this(builder.userId, builder.nickName, builder.userAvatarUrl, builder.targetId, builder.commentId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof Like)) return false;
        Like other = (Like) o;
        return equals(userId, other.userId)
            && equals(nickName, other.nickName)
            && equals(userAvatarUrl, other.userAvatarUrl)
            && equals(targetId, other.targetId)
            && equals(commentId, other.commentId);
    }

    /**
     * Example: userId 1, targetId 2, commentId 3 and both strings null give 1, then 37, then 1369,
     * then 1369*37+2=50655, and finally 50655*37+3=1874238. This works because Long.hashCode of a
     * small non-negative value is the value itself.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (nickName != null ? nickName.hashCode() : 0);
            result = result * 37 + (userAvatarUrl != null ? userAvatarUrl.hashCode() : 0);
            result = result * 37 + (targetId != null ? targetId.hashCode() : 0);
            result = result * 37 + (commentId != null ? commentId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<Like> {

        public Long userId;
        public String nickName;
        public String userAvatarUrl;
        public Long targetId;
        public Long commentId;

        public Builder() {
        }

        /**
         * After super(message), all five field references are carried over; a null message returns
         * early and leaves every field null.
         */
        public Builder(Like message) {
            super(message);
            if (message == null) return;
            this.userId = message.userId;
            this.nickName = message.nickName;
            this.userAvatarUrl = message.userAvatarUrl;
            this.targetId = message.targetId;
            this.commentId = message.commentId;
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public Builder nickName(String nickName) {
            this.nickName = nickName;
            return this;
        }

        public Builder userAvatarUrl(String userAvatarUrl) {
            this.userAvatarUrl = userAvatarUrl;
            return this;
        }

        public Builder targetId(Long targetId) {
            this.targetId = targetId;
            return this;
        }

        public Builder commentId(Long commentId) {
            this.commentId = commentId;
            return this;
        }

        /**
         * checkRequiredFields must run before new Like(this). A builder with only nickName set
         * fails here because userId, targetId and commentId are still null.
         */
        @Override
        public Like build() {
            checkRequiredFields();
            return new Like(this);
        }
    }
}
