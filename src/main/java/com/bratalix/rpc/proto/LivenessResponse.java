/*
 * Returns a page of Liveness entries with a required hasMore flag that tells whether more data
 * exists. The list is optional and repeated, and build() enforces only hasMore. It is built
 * through the Builder like the other messages, with field-wise equals and a hash cached in the
 * inherited hashCode field.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 获取活动值查询响应信息
 */
public final class LivenessResponse extends Message {

    private static final long serialVersionUID = 0L;

    public static final List<Liveness> DEFAULT_LIVENESSLIST = Collections.emptyList();
    public static final Boolean DEFAULT_HASMORE = false;

    /**
     * 活动值
     */
    @ProtoField(tag = 1, type = Datatype.MESSAGE, label = Label.REPEATED, messageType = Liveness.class)
    public final List<Liveness> livenessList;

    /**
     * 是否有更多的数据
     */
    @ProtoField(tag = 2, type = Datatype.BOOL, label = Label.REQUIRED)
    public final Boolean hasMore;

    private LivenessResponse(Builder builder) {
        this(builder.livenessList, builder.hasMore);
        setBuilder(builder);
    }

    public LivenessResponse(List<Liveness> livenessList, Boolean hasMore) {
        // The list passes through immutableCopyOf; hasMore is stored as given.
        this.livenessList = immutableCopyOf(livenessList);
        this.hasMore = hasMore;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LivenessResponse)) return false;
        LivenessResponse o = (LivenessResponse) other;
        return equals(livenessList, o.livenessList)
                && equals(hasMore, o.hasMore);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // An absent list seeds the hash with 1. For example, a null list with hasMore true
            // gives 1*37 + Boolean.TRUE.hashCode(), which is 37 + 1231 = 1268.
            result = livenessList != null ? livenessList.hashCode() : 1;
            result = result * 37 + (hasMore != null ? hasMore.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<LivenessResponse> {

        public List<Liveness> livenessList;
        public Boolean hasMore;

        public Builder() {
        }

        public Builder(LivenessResponse message) {
            super(message);
            if (message == null) return;
            this.livenessList = copyOf(message.livenessList);
            this.hasMore = message.hasMore;
        }

        /**
         * 活动值
         */
        public Builder livenessList(List<Liveness> livenessList) {
            // checkForNulls is Wire's guard against null Liveness entries in the list.
            this.livenessList = checkForNulls(livenessList);
            return this;
        }

        /**
         * 是否有更多的数据
         */
        public Builder hasMore(Boolean hasMore) {
            this.hasMore = hasMore;
            return this;
        }

        @Override
        public LivenessResponse build() {
            // Throws if hasMore was never set; an empty or missing list is accepted.
            checkRequiredFields();
            return new LivenessResponse(this);
        }
    }

}
