/*
 * Returns one page of hot knowledge entries with a required hasMore flag as an immutable Wire
 * message. The nested Builder collects the list and the flag, build() checks that hasMore was set,
 * and the private constructor forwards to the public one that stores them. Equality and the cached
 * hash cover both fields.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 获取热门知识
 */
public final class FetchHotKnowlegdesResponse extends Message {

    private static final long serialVersionUID = 0L;

    public static final List<Knowledge> DEFAULT_KNOWLEDGES = Collections.emptyList();
    public static final Boolean DEFAULT_HASMORE = false;

    /** 热门知识列表 */
    @ProtoField(tag = 1, label = Label.REPEATED, messageType = Knowledge.class)
    public final List<Knowledge> knowledges;

    /** 是否还有更多热门 */
    @ProtoField(tag = 2, type = Datatype.BOOL, label = Label.REQUIRED)
    public final Boolean hasMore;

    public FetchHotKnowlegdesResponse(List<Knowledge> knowledges, Boolean hasMore) {
        this.knowledges = immutableCopyOf(knowledges);
        this.hasMore = hasMore;
    }

    private FetchHotKnowlegdesResponse(Builder builder) {
        this(builder.knowledges, builder.hasMore);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof FetchHotKnowlegdesResponse)) return false;
        FetchHotKnowlegdesResponse o = (FetchHotKnowlegdesResponse) other;
        return equals(knowledges, o.knowledges)
                && equals(hasMore, o.hasMore);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = knowledges != null ? knowledges.hashCode() : 1;
            // A null list counts as 1, like the hash of an empty List. Example: empty knowledges
            // with hasMore true give 1*37+1231 = 1268, and with false give 1*37+1237 = 1274;
            // neither is 0, so the cache holds.
            result = result * 37 + (hasMore != null ? hasMore.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FetchHotKnowlegdesResponse> {

        public List<Knowledge> knowledges;

        public Boolean hasMore;

        public Builder() {
        }

        public Builder(FetchHotKnowlegdesResponse message) {
            super(message);
            // A null source message leaves both builder fields null.
            if (message == null) return;
            this.knowledges = FetchHotKnowlegdesResponse.copyOf(message.knowledges);
            this.hasMore = message.hasMore;
        }

        /** 热门知识列表 */
        public Builder knowledges(List<Knowledge> knowledges) {
            // checkForNulls screens the list for null elements before it is kept.
            this.knowledges = checkForNulls(knowledges);
            return this;
        }

        /** 是否还有更多热门 */
        public Builder hasMore(Boolean hasMore) {
            this.hasMore = hasMore;
            return this;
        }

        @Override public FetchHotKnowlegdesResponse build() {
            // hasMore is REQUIRED, so a builder that never set it is stopped here; knowledges may
            // stay unset.
            checkRequiredFields();
            return new FetchHotKnowlegdesResponse(this);
        }
    }
}
