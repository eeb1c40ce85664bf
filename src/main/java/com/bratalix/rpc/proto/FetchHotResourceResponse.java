/*
 * Returns a page of hot resources with the required hasMore flag as an immutable Wire message. It
 * is assembled by the nested Builder, checked in build(), and stored by the public constructor
 * that the private one delegates to. Equality and a lazily cached hash cover both fields.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 获取热门资源的返回结果
 */
public final class FetchHotResourceResponse extends Message {

    private static final long serialVersionUID = 0L;

    public static final List<Resource> DEFAULT_RESOURCES = Collections.emptyList();
    public static final Boolean DEFAULT_HASMORE = false;

    /** 热门资源列表 */
    @ProtoField(tag = 1, label = Label.REPEATED, messageType = Resource.class)
    public final List<Resource> resources;

    /** 是否有更多热门资源 */
    @ProtoField(tag = 2, type = Datatype.BOOL, label = Label.REQUIRED)
    public final Boolean hasMore;

    /**
     * Resources pass through immutableCopyOf, and hasMore is stored as given. Code that calls this
     * constructor directly can therefore leave hasMore null without any required-field check.
     */
    public FetchHotResourceResponse(List<Resource> resources, Boolean hasMore) {
        this.resources = immutableCopyOf(resources);
        this.hasMore = hasMore;
    }

    private FetchHotResourceResponse(Builder builder) {
        this(builder.resources, builder.hasMore);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof FetchHotResourceResponse)) return false;
        FetchHotResourceResponse o = (FetchHotResourceResponse) other;
        return equals(resources, o.resources)
                && equals(hasMore, o.hasMore);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = resources != null ? resources.hashCode() : 1;
            // A null list starts at 1, as an empty List would. Example: empty resources with
            // hasMore true give 1*37+1231 = 1268; that case is non-zero, so the cache is reused.
            result = result * 37 + (hasMore != null ? hasMore.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FetchHotResourceResponse> {

        public List<Resource> resources;

        public Boolean hasMore;

        public Builder() {
        }

        public Builder(FetchHotResourceResponse message) {
            super(message);
            // A null source message leaves both builder fields null.
            if (message == null) return;
            this.resources = FetchHotResourceResponse.copyOf(message.resources);
            this.hasMore = message.hasMore;
        }

        /** 热门资源列表 */
        public Builder resources(List<Resource> resources) {
            this.resources = checkForNulls(resources);
            return this;
        }

        /** 是否有更多热门资源 */
        public Builder hasMore(Boolean hasMore) {
            this.hasMore = hasMore;
            return this;
        }

        @Override public FetchHotResourceResponse build() {
            // hasMore is REQUIRED, so a builder without it is stopped here; resources may be left
            // unset.
            checkRequiredFields();
            return new FetchHotResourceResponse(this);
        }
    }
}
