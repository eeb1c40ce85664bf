/*
 * Describes one comment to send as an immutable Wire protobuf message: text content, a comment
 * type, an optional toUserId, and the id and type of the target. Four of the five fields are
 * REQUIRED, so build() refuses a builder still missing content, commentType, targetId or
 * targetType, and only toUserId may stay null. Builder setters store values unchecked. The private
 * constructor then copies them in one by one. equals compares all five fields, and hashCode
 * combines them in the same order with factor 37.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.ENUM;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class SendCommentRequest extends Message {

    public static final String DEFAULT_CONTENT = "";

    private static final long serialVersionUID = 0L;

    /**
     * The constructor applies none of these. An unset commentType or targetType stays null rather
     * than becoming LIKE or FEED, and build() rejects it.
     */
    public static final CommentType DEFAULT_COMMENTTYPE = CommentType.LIKE;
    public static final Long DEFAULT_TOUSERID = 0L;
    public static final Long DEFAULT_TARGETID = 0L;
    public static final TargetType DEFAULT_TARGETTYPE = TargetType.FEED;

    @ProtoField(tag = 1, type = STRING, label = REQUIRED)
    public final String content;

    @ProtoField(tag = 2, label = REQUIRED, type = ENUM)
    public final CommentType commentType;

    /**
     * The one optional field, and so the only one build() lets through as null.
     */
    @ProtoField(tag = 3, type = INT64)
    public final Long toUserId;

    @ProtoField(tag = 4, type = INT64, label = REQUIRED)
    public final Long targetId;

    @ProtoField(tag = 5, label = REQUIRED, type = ENUM)
    public final TargetType targetType;

    public SendCommentRequest(String content, CommentType commentType, Long toUserId, Long targetId, TargetType targetType) {
        this.content = content;
        this.commentType = commentType;
        this.toUserId = toUserId;
        this.targetId = targetId;
        this.targetType = targetType;
    }

    private SendCommentRequest(Builder builder) {
        this(builder.content, builder.commentType, builder.toUserId, builder.targetId, builder.targetType);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SendCommentRequest)) return false;
        SendCommentRequest o = (SendCommentRequest) other;
        return equals(content, o.content)
            && equals(commentType, o.commentType)
            && equals(toUserId, o.toUserId)
            && equals(targetId, o.targetId)
            && equals(targetType, o.targetType);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = content != null ? content.hashCode() : 0;
            // Enum hashes come from Enum.hashCode, which is identity-based. The cached hash of a
            // message holding commentType or targetType can therefore differ between JVM runs even
            // for equal content, so compare messages with equals, not with stored hashes.
            result = result * 37 + (commentType != null ? commentType.hashCode() : 0);
            result = result * 37 + (toUserId != null ? toUserId.hashCode() : 0);
            result = result * 37 + (targetId != null ? targetId.hashCode() : 0);
            result = result * 37 + (targetType != null ? targetType.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SendCommentRequest> {

        public String content;
        public CommentType commentType;
        public Long toUserId;
        public Long targetId;
        public TargetType targetType;

        public Builder() {
        }

        public Builder(SendCommentRequest message) {
            super(message);
            if (message == null) return;
            this.content = message.content;
            this.commentType = message.commentType;
            this.toUserId = message.toUserId;
            this.targetId = message.targetId;
            this.targetType = message.targetType;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder commentType(CommentType commentType) {
            this.commentType = commentType;
            return this;
        }

        public Builder toUserId(Long toUserId) {
            this.toUserId = toUserId;
            return this;
        }

        public Builder targetId(Long targetId) {
            this.targetId = targetId;
            return this;
        }

        public Builder targetType(TargetType targetType) {
            this.targetType = targetType;
            return this;
        }

        @Override
        public SendCommentRequest build() {
            // Fails while any of content, commentType, targetId or targetType is still null.
            checkRequiredFields();
            return new SendCommentRequest(this);
        }
    }

}
