/*
 * A Wire request message that names a comment target by targetId and targetType, both REQUIRED,
 * with optional maxId and sinceId at tags 3 and 4. Callers fill Builder, whose build checks the
 * required fields before passing the builder to the private constructor. The public constructor
 * assigns its arguments as given, with no such check. Equality compares all four fields, and the
 * hash is computed once and then cached.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * 获取评论信息
 */
public final class ShowCommentRequest extends Message {

    /**
     * The constructors do not apply these defaults: unset fields remain null, so a reader that
     * wants the default value has to substitute it itself.
     */
    public static final Long DEFAULT_TARGETID = 0L;
    public static final TargetType DEFAULT_TARGETTYPE = TargetType.FEED;
    public static final Long DEFAULT_MAXID = 0L;
    public static final Long DEFAULT_SINCEID = 0L;
    private static final long serialVersionUID = 0L;

    /**
     * 评论对象的ID
     */
    @ProtoField(label = REQUIRED, tag = 1, type = Message.Datatype.INT64)
    public final Long targetId;

    @ProtoField(label = REQUIRED, tag = 2, type = Message.Datatype.ENUM)
    public final TargetType targetType;

    @ProtoField(tag = 3, type = Message.Datatype.INT64)
    public final Long maxId;

    @ProtoField(tag = 4, type = Message.Datatype.INT64)
    public final Long sinceId;

    public ShowCommentRequest(Long targetId, TargetType targetType, Long maxId, Long sinceId) {
        this.targetId = targetId;
        this.targetType = targetType;
        this.maxId = maxId;
        this.sinceId = sinceId;
    }

    private ShowCommentRequest(Builder builder) {
        this(builder.targetId, builder.targetType, builder.maxId, builder.sinceId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof ShowCommentRequest))
            return false;
        ShowCommentRequest o = (ShowCommentRequest) other;
        return equals(targetId, o.targetId) && equals(targetType, o.targetType) && equals(maxId, o.maxId) && equals(sinceId, o.sinceId);
    }

    /**
     * Folds the four fields with multiplier 37, counting null as 0, and caches the result. For
     * example, targetId 5 with the rest null steps through 5, 185, 6845 and 253265. The targetType
     * term is an enum's hashCode, which is the identity hash, so the value is stable only within
     * one JVM run.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = (targetId != null ? targetId.hashCode() : 0);
            result = result * 37 + (targetType != null ? targetType.hashCode() : 0);
            result = result * 37 + (maxId != null ? maxId.hashCode() : 0);
            result = result * 37 + (sinceId != null ? sinceId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ShowCommentRequest> {

        public Long targetId;
        public TargetType targetType;
        public Long maxId;
        public Long sinceId;

        public Builder() {
        }

        /**
         * Seeds a builder from an existing message so that single fields can be changed. With a
         * null message, every field stays null.
         */
        public Builder(ShowCommentRequest message) {
            super(message);
            if (message == null)
                return;
            this.targetId = message.targetId;
            this.targetType = message.targetType;
            this.maxId = message.maxId;
            this.sinceId = message.sinceId;
        }

        public Builder targetId(Long targetId) {
            this.targetId = targetId;
            return this;
        }

        public Builder targetType(TargetType targetType) {
            this.targetType = targetType;
            return this;
        }

        public Builder maxId(Long maxId) {
            this.maxId = maxId;
            return this;
        }

        public Builder sinceId(Long sinceId) {
            this.sinceId = sinceId;
            return this;
        }

        /**
         * checkRequiredFields runs first, so a builder missing targetId or targetType fails here
         * instead of yielding an incomplete request.
         */
        @Override
        public ShowCommentRequest build() {
            checkRequiredFields();
            return new ShowCommentRequest(this);
        }
    }
}
