/*
 * Asks for one page of liveness values for a garden, choosing teacher or class values through
 * LivenessType. All four fields are REQUIRED, so the Builder's build() checks them before the
 * private constructor hands the values to the public one. The public constructor does no checking,
 * so a message made with it directly can hold nulls. equals and hashCode work field by field, and
 * the hash is cached in the inherited hashCode field.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 获取活动值查询请求消息
 */
public final class LivenessRequest extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_GARDENID = 0L;
    /**
     * Like the other defaults, this is only a reference value; the constructors never put it in
     * place of a null field.
     */
    public static final LivenessType DEFAULT_LIVENESSTYPE = LivenessType.LIVENESS_TEACHER;
    /**
     * Neither the constructors nor build() check the range of currentPage or pageSize, so 0 or
     * negative values pass through as given.
     */
    public static final Integer DEFAULT_CURRENTPAGE = 0;
    public static final Integer DEFAULT_PAGESIZE = 0;

    /**
     * 幼儿园id
     */
    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long gardenId;

    /**
     * 活动值类型
     */
    @ProtoField(tag = 2, type = Datatype.ENUM, label = Label.REQUIRED)
    public final LivenessType livenessType;

    /**
     * 当前页
     */
    @ProtoField(tag = 3, type = Datatype.INT32, label = Label.REQUIRED)
    public final Integer currentPage;

    /**
     * 每页长度
     */
    @ProtoField(tag = 4, type = Datatype.INT32, label = Label.REQUIRED)
    public final Integer pageSize;

    private LivenessRequest(Builder builder) {
        this(builder.gardenId, builder.livenessType, builder.currentPage, builder.pageSize);
        // Keeps builder state held beyond the four declared fields on the new message.
        setBuilder(builder);
    }

    public LivenessRequest(Long gardenId, LivenessType livenessType, Integer currentPage, Integer pageSize) {
        this.gardenId = gardenId;
        this.livenessType = livenessType;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LivenessRequest)) return false;
        LivenessRequest o = (LivenessRequest) other;
        return equals(gardenId, o.gardenId)
                && equals(livenessType, o.livenessType)
                && equals(currentPage, o.currentPage)
                && equals(pageSize, o.pageSize);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Worked example: gardenId 5L gives 5, then 5*37 plus the enum's hash, and so on. An
            // enum constant's hashCode is its identity hash, so this result can differ between JVM
            // runs even for equal messages.
            result = gardenId != null ? gardenId.hashCode() : 0;
            result = result * 37 + (livenessType != null ? livenessType.hashCode() : 0);
            result = result * 37 + (currentPage != null ? currentPage.hashCode() : 0);
            result = result * 37 + (pageSize != null ? pageSize.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<LivenessRequest> {

        public Long gardenId;
        public LivenessType livenessType;
        public Integer currentPage;
        public Integer pageSize;

        public Builder() {
        }

        public Builder(LivenessRequest message) {
            super(message);
            if (message == null) return;
            this.gardenId = message.gardenId;
            this.livenessType = message.livenessType;
            this.currentPage = message.currentPage;
            this.pageSize = message.pageSize;
        }

        /**
         * 幼儿园id
         */
        public Builder gardenId(Long gardenId) {
            this.gardenId = gardenId;
            return this;
        }

        /**
         * 活动值类型
         */
        public Builder livenessType(LivenessType livenessType) {
            this.livenessType = livenessType;
            return this;
        }

        /**
         * 当前页
         */
        public Builder currentPage(Integer currentPage) {
            this.currentPage = currentPage;
            return this;
        }

        /**
         * 每页长度
         */
        public Builder pageSize(Integer pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        @Override
        public LivenessRequest build() {
            // Throws before construction if any REQUIRED field is still null, so a request built
            // this way has all four values. Tag numbers 1 to 4 must stay unchanged for messages to
            // decode against the same schema.
            checkRequiredFields();
            return new LivenessRequest(this);
        }
    }

}
