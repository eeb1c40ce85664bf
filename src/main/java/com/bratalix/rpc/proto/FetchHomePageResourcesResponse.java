/*
 * Carries the home-page resource reply as an immutable Wire message: three Resource lists for hot,
 * latest and recommended items, plus a list of providers. None of the four fields is required, so
 * the nested Builder's build() constructs the message without a required-field check, and any list
 * may be left unset. Builder setters pass lists through checkForNulls, and build() hands the
 * builder to the private constructor, which delegates to the public one for storage. Equality and
 * the cached hash compare all four lists.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 获取资源首页
 */
public final class FetchHomePageResourcesResponse extends Message {

    private static final long serialVersionUID = 0L;

    public static final List<Resource> DEFAULT_HOT = Collections.emptyList();
    public static final List<Resource> DEFAULT_LATEST = Collections.emptyList();
    public static final List<Resource> DEFAULT_RECOMMENDED = Collections.emptyList();
    public static final List<Provider> DEFAULT_PROVIDERS = Collections.emptyList();

    /** 热门 */
    @ProtoField(tag = 1, messageType = Resource.class, label = Label.REPEATED)
    public final List<Resource> hot;

    /** 最新 */
    @ProtoField(tag = 2, messageType = Resource.class, label = Label.REPEATED)
    public final List<Resource> latest;

    /** 推荐 */
    @ProtoField(tag = 3, messageType = Resource.class, label = Label.REPEATED)
    public final List<Resource> recommended;

    /** 资源提供者列表 */
    @ProtoField(tag = 4, messageType = Provider.class, label = Label.REPEATED)
    public final List<Provider> providers;

    public FetchHomePageResourcesResponse(List<Resource> hot, List<Resource> latest, List<Resource> recommended, List<Provider> providers) {
        this.hot = immutableCopyOf(hot);
        this.latest = immutableCopyOf(latest);
        this.recommended = immutableCopyOf(recommended);
        this.providers = immutableCopyOf(providers);
    }

    private FetchHomePageResourcesResponse(Builder builder) {
        this(builder.hot, builder.latest, builder.recommended, builder.providers);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof FetchHomePageResourcesResponse)) return false;
        // Lists are compared in tag order, and the first unequal list stops the comparison.
        FetchHomePageResourcesResponse o = (FetchHomePageResourcesResponse) other;
        return equals(hot, o.hot)
                && equals(latest, o.latest)
                && equals(recommended, o.recommended)
                && equals(providers, o.providers);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Every null list seeds or adds 1, matching the hash of an empty List, so unset and
            // empty lists look the same to the hash. Example: with all four lists null, the value
            // is ((1*37+1)*37+1)*37+1 = 52060, which is non-zero, so the cache is reused.
            result = hot != null ? hot.hashCode() : 1;
            result = result * 37 + (latest != null ? latest.hashCode() : 1);
            result = result * 37 + (recommended != null ? recommended.hashCode() : 1);
            result = result * 37 + (providers != null ? providers.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FetchHomePageResourcesResponse> {

        public List<Resource> hot;

        public List<Resource> latest;

        public List<Resource> recommended;

        public List<Provider> providers;

        public Builder() {
        }

        public Builder(FetchHomePageResourcesResponse message) {
            super(message);
            // Without a source message, the builder keeps all four lists null.
            if (message == null) return;
            this.hot = FetchHomePageResourcesResponse.copyOf(message.hot);
            this.latest = FetchHomePageResourcesResponse.copyOf(message.latest);
            this.recommended = FetchHomePageResourcesResponse.copyOf(message.recommended);
            this.providers = FetchHomePageResourcesResponse.copyOf(message.providers);
        }

        /** 热门 */
        public Builder hot(List<Resource> hot) {
            // checkForNulls screens the list for null elements; latest, recommended and providers
            // use the same step.
            this.hot = checkForNulls(hot);
            return this;
        }

        /** 最新 */
        public Builder latest(List<Resource> latest) {
            this.latest = checkForNulls(latest);
            return this;
        }

        /** 推荐 */
        public Builder recommended(List<Resource> recommended) {
            this.recommended = checkForNulls(recommended);
            return this;
        }

        /** 资源提供者列表 */
        public Builder providers(List<Provider> providers) {
            this.providers = checkForNulls(providers);
            return this;
        }

        @Override public FetchHomePageResourcesResponse build() {
            // Unlike the hot-resource and headline builders, no checkRequiredFields call is made
            // here, since no field is REQUIRED.
            return new FetchHomePageResourcesResponse(this);
        }
    }
}
