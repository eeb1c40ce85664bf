package com.bratalix.sdk.event.resource;

import com.bratalix.rpc.proto.Provider;
import com.bratalix.sdk.event.BaseEvent;

import java.util.List;

/**
 * Providers (copyright holders): a page of recently updated ones, or the provider fetched by id as
 * a list of one.
 */
public class ProviderEvent extends BaseEvent {

    /**
     * The by-id pair reuses the providers list as a list of one. Only the latest-update pair
     * pages.
     */
    public enum EventType {
        /**
         * 最近更新的服务商
         */
        GET_LATEST_UPDATE_PROVIDER_SUCCESS,
        GET_LATEST_UPDATE_PROVIDER_FAILED,
        /**
         * 服务商详情
         */
        GET_PROVIDER_BY_ID_SUCCESS,
        GET_PROVIDER_BY_ID_FAILED
    }

    private EventType event;
    private List<Provider> providers;
    private boolean hasMore;

    /**
     * The same constructor serves both pairs, so hasMore is passed even for the by-id result.
     */
    public ProviderEvent(EventType event, String msg, List<Provider> providers, boolean hasMore) {
        super(msg);
        this.event = event;
        this.providers = providers;
        this.hasMore = hasMore;
    }

    public EventType getEvent() {
        return event;
    }

    public List<Provider> getProviders() {
        return providers;
    }

    public boolean isHasMore() {
        return hasMore;
    }
}
