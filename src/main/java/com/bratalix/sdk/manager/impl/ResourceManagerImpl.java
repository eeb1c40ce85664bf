/*
 * Turns each catalog query of the SDK into a protobuf request sent through the shared HttpClient,
 * and reports the outcome only by posting an event on the default EventBus. The queries cover
 * banners, categories, the home page, resource, album and provider lists, single items, pictures
 * and search. Each query method serializes its request with toByteArray and passes an anonymous
 * RequestCallback. On a response, the callback parses the bytes with SerializeUtils into the
 * matching response type and posts a SUCCESS event with the data; on failure it posts the matching
 * FAILED event with the cause's message and no data. Nothing is returned to the caller, so results
 * reach only subscribers of these event types, and play posts no event at all.
 */
package com.bratalix.sdk.manager.impl;

import android.content.Context;

import com.bratalix.rpc.proto.Album;
import com.bratalix.rpc.proto.FetchAlbumByCategoryRequest;
import com.bratalix.rpc.proto.FetchAlbumByCategoryResponse;
import com.bratalix.rpc.proto.FetchAlbumByIdRequest;
import com.bratalix.rpc.proto.FetchAlbumByIdResponse;
import com.bratalix.rpc.proto.FetchAlbumByProviderRequest;
import com.bratalix.rpc.proto.FetchAlbumByProviderResponse;
import com.bratalix.rpc.proto.FetchHomePageResourcesRequest;
import com.bratalix.rpc.proto.FetchHomePageResourcesResponse;
import com.bratalix.rpc.proto.FetchHotResourceRequest;
import com.bratalix.rpc.proto.FetchHotResourceResponse;
import com.bratalix.rpc.proto.FetchPlayHistoryRequest;
import com.bratalix.rpc.proto.FetchPlayHistoryResponse;
import com.bratalix.rpc.proto.FetchProviderByIdRequest;
import com.bratalix.rpc.proto.FetchProviderByIdResponse;
import com.bratalix.rpc.proto.FetchProviderByUpdateRequest;
import com.bratalix.rpc.proto.FetchProviderByUpdateResponse;
import com.bratalix.rpc.proto.FetchRecommendedResourceRequest;
import com.bratalix.rpc.proto.FetchRecommendedResourceResponse;
import com.bratalix.rpc.proto.FetchResourceByAlbumRequest;
import com.bratalix.rpc.proto.FetchResourceByAlbumResponse;
import com.bratalix.rpc.proto.FetchResourceByIdRequest;
import com.bratalix.rpc.proto.FetchResourceByIdResponse;
import com.bratalix.rpc.proto.FetchResourcePicturesRequest;
import com.bratalix.rpc.proto.FetchResourcePicturesResponse;
import com.bratalix.rpc.proto.FetchResourceRequest;
import com.bratalix.rpc.proto.FetchResourceResponse;
import com.bratalix.rpc.proto.GetResourceBannersRequest;
import com.bratalix.rpc.proto.GetResourceBannersResponse;
import com.bratalix.rpc.proto.GetResourceCategoryRequest;
import com.bratalix.rpc.proto.GetResourceCategoryResponse;
import com.bratalix.rpc.proto.PlayResourceRequest;
import com.bratalix.rpc.proto.Provider;
import com.bratalix.rpc.proto.Resource;
import com.bratalix.rpc.proto.SearchResourceRequest;
import com.bratalix.rpc.proto.SearchResourceResponse;
import com.bratalix.rpc.proto.SearchResultCategory;
import com.bratalix.sdk.event.resource.AlbumEvent;
import com.bratalix.sdk.event.resource.HomePageResourceEvent;
import com.bratalix.sdk.event.resource.PictureEvent;
import com.bratalix.sdk.event.resource.ProviderEvent;
import com.bratalix.sdk.event.resource.ResourceBannerEvent;
import com.bratalix.sdk.event.resource.ResourceCategoryEvent;
import com.bratalix.sdk.event.resource.ResourceEvent;
import com.bratalix.sdk.http.HttpClient;
import com.bratalix.sdk.http.RequestCallback;
import com.bratalix.sdk.manager.ResourceManager;
import com.bratalix.sdk.task.AsyncTaskProxyFactory;
import com.bratalix.sdk.utils.SerializeUtils;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Lists are paged in two ways, as the protocol has it: by page number (hot, recommended, play
 * history, updated providers, resources of an album) or by the id of the last item shown (latest
 * resources, albums of a category or a provider), where sinceId 0 and maxId 0 ask for the newest
 * page.
 */
public class ResourceManagerImpl implements ResourceManager {
    /**
     * The logger is keyed to the ResourceManager interface, so these debug lines appear under the
     * interface name rather than under this class.
     */
    private static final Logger logger = LoggerFactory.getLogger(ResourceManager.class);

    /**
     * Holds the instance handed out by getInstance; once set, it is the object returned by
     * AsyncTaskProxyFactory.getProxy, not the bare ResourceManagerImpl.
     */
    private static ResourceManager mIntence;

    /**
     * Shared HTTP client taken when the instance is built; every request method in this class
     * sends through it.
     */
    HttpClient httpClient = HttpClient.getInstance();

    /**
     * Synchronized so that concurrent first calls create only one instance. The bare object is
     * built and passed to getProxy, and whatever getProxy returns is cached and returned on every
     * later call.
     */
    public static synchronized ResourceManager getInstance() {
        if (mIntence == null) {
            mIntence = new ResourceManagerImpl();
            mIntence = AsyncTaskProxyFactory.getProxy(mIntence);
        }
        return mIntence;
    }

    /**
     * Empty: the manager keeps no Context and needs nothing set up before its requests can be
     * sent.
     */
    @Override
    public void init(Context context) {
    }

    /**
     * Empty: the class holds no listeners, caches or threads of its own to release.
     */
    @Override
    public void destroy() {
    }

    /**
     * Requests the banner list with an empty request. The SUCCESS event carries response.banners
     * and no error text; the FAILED event carries the cause's message and a null list.
     */
    @Override
    public void getResourceBanners() {
        logger.debug("ResourceManager::getResourceBanners()");
        GetResourceBannersRequest request = new GetResourceBannersRequest.Builder().build();
        // The request is already serialized here, so the endpoint path and the byte body are all
        // that HttpClient receives.
        httpClient.sendRequest("/get_resource_banners", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                // Parsing happens inside the callback with no catch, so a body that does not parse
                // leaves through the IOException declared by onResponse instead of a FAILED event
                // posted here.
                GetResourceBannersResponse response = SerializeUtils.parseFrom(data, GetResourceBannersResponse.class);
                EventBus.getDefault().post(new ResourceBannerEvent(ResourceBannerEvent.EventType.GET_RESOURCE_BANNER_SUCCESS, null, response.banners));
            }

            @Override
            public void onFailure(Throwable cause) {
                // getMessage can be null for a Throwable built without a message, so subscribers
                // can get a null error text on failure.
                EventBus.getDefault().post(new ResourceBannerEvent(ResourceBannerEvent.EventType.GET_RESOURCE_BANNER_FAILED, cause.getMessage(), null));
            }
        });
    }

    /**
     * Fetches all resource categories; the list is read from the response field spelled catogories
     * and posted as a ResourceCategoryEvent.
     */
    @Override
    public void getResourceCategories() {
        logger.debug("ResourceManager::getResourceCategories()");
        GetResourceCategoryRequest request = new GetResourceCategoryRequest.Builder().build();
        httpClient.sendRequest("/get_resource_category", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                GetResourceCategoryResponse response = SerializeUtils.parseFrom(data, GetResourceCategoryResponse.class);
                EventBus.getDefault().post(new ResourceCategoryEvent(ResourceCategoryEvent.EventType.GET_RESOURCE_CATEGORY_SUCCESS, null, response.catogories));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new ResourceCategoryEvent(ResourceCategoryEvent.EventType.GET_RESOURCE_CATEGORY_FAILED, cause.getMessage(), null));
            }
        });
    }

    /**
     * Fetches the four home page sections in one call and passes hot, latest, recommended and
     * providers to the event in that order. The FAILED event passes null for all four.
     */
    @Override
    public void getHomePageResources() {
        logger.debug("ResourceManager::getHomePageResources()");
        FetchHomePageResourcesRequest request = new FetchHomePageResourcesRequest.Builder().build();
        httpClient.sendRequest("/fetch_home_page_resources", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                FetchHomePageResourcesResponse response = SerializeUtils.parseFrom(data, FetchHomePageResourcesResponse.class);
                EventBus.getDefault().post(new HomePageResourceEvent(HomePageResourceEvent.EventType.GET_HOME_PAGE_RESOURCE_SUCCESS, null,
                        response.hot, response.latest, response.recommended, response.providers));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new HomePageResourceEvent(HomePageResourceEvent.EventType.GET_HOME_PAGE_RESOURCE_FAILED, cause.getMessage(),
                        null, null, null, null));
            }
        });
    }

    /**
     * Page-numbered list of hot resources. The page is sent as given, with no range check here,
     * and hasMore from the response tells subscribers whether another page exists.
     */
    @Override
    public void getHotResources(int page) {
        logger.debug("ResourceManager::getHotResources(),page={}", page);
        FetchHotResourceRequest request = new FetchHotResourceRequest.Builder().page(page).build();
        httpClient.sendRequest("/fetch_hot_resource", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                FetchHotResourceResponse response = SerializeUtils.parseFrom(data, FetchHotResourceResponse.class);
                EventBus.getDefault().post(new ResourceEvent(ResourceEvent.EventType.GET_HOT_RESOURCE_SUCCESS, null, response.resources, response.hasMore));
            }

            @Override
            public void onFailure(Throwable cause) {
                // A list failure posts a null list with hasMore false, the same shape that every
                // list method in this class uses on failure.
                EventBus.getDefault().post(new ResourceEvent(ResourceEvent.EventType.GET_HOT_RESOURCE_FAILED, cause.getMessage(), null, false));
            }
        });
    }

    /**
     * Loads the first page of the latest resources. Older pages come from getHistoryResources,
     * which uses the same endpoint and request type.
     */
    @Override
    public void getLatestResources() {
        logger.debug("ResourceManager::getLatestResources()");
        FetchResourceRequest request = new FetchResourceRequest.Builder().sinceId(0L).maxId(0L).build();
        // sinceId and maxId are both required; 0 for both asks for the newest page.
        httpClient.sendRequest("/fetch_resource", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                FetchResourceResponse response = SerializeUtils.parseFrom(data, FetchResourceResponse.class);
                EventBus.getDefault().post(new ResourceEvent(ResourceEvent.EventType.GET_LATEST_RESOURCE_SUCCESS, null, response.resources, response.hasMore));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new ResourceEvent(ResourceEvent.EventType.GET_LATEST_RESOURCE_FAILED, cause.getMessage(), null, false));
            }
        });
    }

    /**
     * Sends sinceId 0 and maxId lastId to the same endpoint as getLatestResources, and both post
     * ResourceEvent, told apart only by the LATEST or HISTORY event type. With lastId 0 the
     * request is identical to the latest one, but the events say HISTORY.
     */
    @Override
    public void getHistoryResources(long lastId) {
        logger.debug("ResourceManager::getHistoryResources(),lastId={}", lastId);
        FetchResourceRequest request = new FetchResourceRequest.Builder().sinceId(0L).maxId(lastId).build();
        // maxId asks for the resources older than the last one shown.
        httpClient.sendRequest("/fetch_resource", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                FetchResourceResponse response = SerializeUtils.parseFrom(data, FetchResourceResponse.class);
                EventBus.getDefault().post(new ResourceEvent(ResourceEvent.EventType.GET_HISTORY_RESOURCE_SUCCESS, null, response.resources, response.hasMore));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new ResourceEvent(ResourceEvent.EventType.GET_HISTORY_RESOURCE_FAILED, cause.getMessage(), null, false));
            }
        });
    }

    /**
     * Page-numbered recommended list; its event types are spelled GET_RECOMMEND_RESOURCE_*, not
     * RECOMMENDED.
     */
    @Override
    public void getRecommendedResources(int page) {
        logger.debug("ResourceManager::getRecommendedResources(),page={}", page);
        FetchRecommendedResourceRequest request = new FetchRecommendedResourceRequest.Builder().page(page).build();
        httpClient.sendRequest("/fetch_recommended_resource", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                FetchRecommendedResourceResponse response = SerializeUtils.parseFrom(data, FetchRecommendedResourceResponse.class);
                EventBus.getDefault().post(new ResourceEvent(ResourceEvent.EventType.GET_RECOMMEND_RESOURCE_SUCCESS, null, response.resources, response.hasMore));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new ResourceEvent(ResourceEvent.EventType.GET_RECOMMEND_RESOURCE_FAILED, cause.getMessage(), null, false));
            }
        });
    }

    /**
     * Page-numbered list of played resources. It is posted as a ResourceEvent like the other
     * resource lists, so subscribers tell it apart only by the GET_PLAY_HISTORY_* types.
     */
    @Override
    public void getPlayHistoryList(int page) {
        logger.debug("ResourceManager::getPlayHistoryList(),page={}", page);
        FetchPlayHistoryRequest request = new FetchPlayHistoryRequest.Builder().page(page).build();
        httpClient.sendRequest("/fetch_play_history", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                FetchPlayHistoryResponse response = SerializeUtils.parseFrom(data, FetchPlayHistoryResponse.class);
                EventBus.getDefault().post(new ResourceEvent(ResourceEvent.EventType.GET_PLAY_HISTORY_SUCCESS, null, response.resources, response.hasMore));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new ResourceEvent(ResourceEvent.EventType.GET_PLAY_HISTORY_FAILED, cause.getMessage(), null, false));
            }
        });
    }

    /**
     * Page-numbered provider list from the fetch_provider_by_update endpoint; the list is read
     * from the response field spelled provides and posted as a ProviderEvent with hasMore.
     */
    @Override
    public void getLatestUpdateProvider(int page) {
        logger.debug("ResourceManager::getLatestUpdateProvider(),page={}", page);
        FetchProviderByUpdateRequest request = new FetchProviderByUpdateRequest.Builder().page(page).build();
        httpClient.sendRequest("/fetch_provider_by_update", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                FetchProviderByUpdateResponse response = SerializeUtils.parseFrom(data, FetchProviderByUpdateResponse.class);
                EventBus.getDefault().post(new ProviderEvent(ProviderEvent.EventType.GET_LATEST_UPDATE_PROVIDER_SUCCESS, null, response.provides, response.hasMore));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new ProviderEvent(ProviderEvent.EventType.GET_LATEST_UPDATE_PROVIDER_FAILED, cause.getMessage(), null, false));
            }
        });
    }

    /**
     * Newest albums in one category. The category id is a boxed Long passed straight to the
     * builder, unlike the primitive ids of the provider methods.
     */
    @Override
    public void getLatestAlbumByCategory(Long categoryId) {
        logger.debug("ResourceManager::getLatestAlbumByCategory(),categoryId={}", categoryId);
        FetchAlbumByCategoryRequest request = new FetchAlbumByCategoryRequest.Builder().categoryId(categoryId).sinceId(0L).maxId(0L).build();
        httpClient.sendRequest("/fetch_album_by_category", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                FetchAlbumByCategoryResponse response = SerializeUtils.parseFrom(data, FetchAlbumByCategoryResponse.class);
                EventBus.getDefault().post(new AlbumEvent(AlbumEvent.EventType.GET_LATEST_ALBUM_BY_CATEGORY_SUCCESS, null, response.albums, response.hasMore));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new AlbumEvent(AlbumEvent.EventType.GET_LATEST_ALBUM_BY_CATEGORY_FAILED, cause.getMessage(), null, false));
            }
        });
    }

    /**
     * Same endpoint and request shape as getLatestAlbumByCategory, with maxId set to lastId. With
     * lastId 0 the request matches the latest one, but the events say HISTORY.
     */
    @Override
    public void getHistoryAlbumByCategory(Long categoryId, long lastId) {
        logger.debug("ResourceManager::getHistoryAlbumByCategory(),categoryId={},lastId={}", categoryId, lastId);
        FetchAlbumByCategoryRequest request = new FetchAlbumByCategoryRequest.Builder().categoryId(categoryId).sinceId(0L).maxId(lastId).build();
        httpClient.sendRequest("/fetch_album_by_category", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                FetchAlbumByCategoryResponse response = SerializeUtils.parseFrom(data, FetchAlbumByCategoryResponse.class);
                EventBus.getDefault().post(new AlbumEvent(AlbumEvent.EventType.GET_HISTORY_ALBUM_BY_CATEGORY_SUCCESS, null, response.albums, response.hasMore));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new AlbumEvent(AlbumEvent.EventType.GET_HISTORY_ALBUM_BY_CATEGORY_FAILED, cause.getMessage(), null, false));
            }
        });
    }

    /**
     * Newest albums of one provider. The result is an AlbumEvent like the category lists, told
     * apart only by its BY_PROVIDER event types.
     */
    @Override
    public void getLatestAlbumByProvider(long providerId) {
        logger.debug("ResourceManager::getLatestAlbumByProvider(),providerId={}", providerId);
        FetchAlbumByProviderRequest request = new FetchAlbumByProviderRequest.Builder().providerId(providerId).sinceId(0L).maxId(0L).build();
        httpClient.sendRequest("/fetch_album_by_provider", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                FetchAlbumByProviderResponse response = SerializeUtils.parseFrom(data, FetchAlbumByProviderResponse.class);
                EventBus.getDefault().post(new AlbumEvent(AlbumEvent.EventType.GET_LATEST_ALBUM_BY_PROVIDER_SUCCESS, null, response.albums, response.hasMore));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new AlbumEvent(AlbumEvent.EventType.GET_LATEST_ALBUM_BY_PROVIDER_FAILED, cause.getMessage(), null, false));
            }
        });
    }

    /**
     * maxAlbumId has the role that lastId has in the category variant: it is sent as maxId, with
     * sinceId 0.
     */
    @Override
    public void getHistoryAlbumByProvider(long providerId, long maxAlbumId) {
        logger.debug("ResourceManager::getHistoryAlbumByProvider(),providerId={},maxAlbumId={}", providerId, maxAlbumId);
        FetchAlbumByProviderRequest request = new FetchAlbumByProviderRequest.Builder().providerId(providerId).sinceId(0L).maxId(maxAlbumId).build();
        httpClient.sendRequest("/fetch_album_by_provider", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                FetchAlbumByProviderResponse response = SerializeUtils.parseFrom(data, FetchAlbumByProviderResponse.class);
                EventBus.getDefault().post(new AlbumEvent(AlbumEvent.EventType.GET_HISTORY_ALBUM_BY_PROVIDER_SUCCESS, null, response.albums, response.hasMore));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new AlbumEvent(AlbumEvent.EventType.GET_HISTORY_ALBUM_BY_PROVIDER_FAILED, cause.getMessage(), null, false));
            }
        });
    }

    /**
     * Looks up one album. The response holds a single album, and it is wrapped in a list so the
     * event keeps the shape shared with the album lists.
     */
    @Override
    public void getAlbumById(long albumId) {
        logger.debug("ResourceManager::getAlbumById(),albumId={}", albumId);
        FetchAlbumByIdRequest request = new FetchAlbumByIdRequest.Builder().albumId(albumId).build();
        httpClient.sendRequest("/fetch_album_by_id", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                FetchAlbumByIdResponse response = SerializeUtils.parseFrom(data, FetchAlbumByIdResponse.class);
                // Callers read the result as the first element of the list, so a missing album
                // is reported as a failure rather than as an empty list.
                if (response.album == null) {
                    // The error text is a fixed string here, because this path has no Throwable to
                    // take a message from.
                    EventBus.getDefault().post(new AlbumEvent(AlbumEvent.EventType.GET_ALBUM_BY_ID_FAILED, "album not found", null, false));
                    return;
                }
                List<Album> list = new ArrayList<Album>();
                list.add(response.album);
                // A single lookup has nothing after it, so hasMore is always false for this event.
                EventBus.getDefault().post(new AlbumEvent(AlbumEvent.EventType.GET_ALBUM_BY_ID_SUCCESS, null, list, false));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new AlbumEvent(AlbumEvent.EventType.GET_ALBUM_BY_ID_FAILED, cause.getMessage(), null, false));
            }
        });
    }

    /**
     * Same wrapping as getAlbumById, applied to one provider and posted as a ProviderEvent with
     * hasMore false.
     */
    @Override
    public void getProviderById(long providerId) {
        logger.debug("ResourceManager::getProviderById(),providerId={}", providerId);
        FetchProviderByIdRequest request = new FetchProviderByIdRequest.Builder().providerId(providerId).build();
        httpClient.sendRequest("/fetch_provider_by_id", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                FetchProviderByIdResponse response = SerializeUtils.parseFrom(data, FetchProviderByIdResponse.class);
                // Callers read the result as the first element of the list, so a missing provider
                // is reported as a failure rather than as an empty list.
                if (response.provider == null) {
                    EventBus.getDefault().post(new ProviderEvent(ProviderEvent.EventType.GET_PROVIDER_BY_ID_FAILED, "provider not found", null, false));
                    return;
                }
                List<Provider> list = new ArrayList<Provider>();
                list.add(response.provider);
                EventBus.getDefault().post(new ProviderEvent(ProviderEvent.EventType.GET_PROVIDER_BY_ID_SUCCESS, null, list, false));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new ProviderEvent(ProviderEvent.EventType.GET_PROVIDER_BY_ID_FAILED, cause.getMessage(), null, false));
            }
        });
    }

    /**
     * Page-numbered resources of one album. Both albumId and page go in the request, and each page
     * is posted with the GET_RESOURCE_BY_ALBUM_* types.
     */
    @Override
    public void getResourcesByAlbum(long albumId, int page) {
        logger.debug("ResourceManager::getResourcesByAlbum(),albumId={},page={}", albumId, page);
        FetchResourceByAlbumRequest request = new FetchResourceByAlbumRequest.Builder().albumId(albumId).page(page).build();
        httpClient.sendRequest("/fetch_resource_by_album", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                FetchResourceByAlbumResponse response = SerializeUtils.parseFrom(data, FetchResourceByAlbumResponse.class);
                EventBus.getDefault().post(new ResourceEvent(ResourceEvent.EventType.GET_RESOURCE_BY_ALBUM_SUCCESS, null, response.resources, response.hasMore));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new ResourceEvent(ResourceEvent.EventType.GET_RESOURCE_BY_ALBUM_FAILED, cause.getMessage(), null, false));
            }
        });
    }

    /**
     * Fetches one resource and posts it as a one-element list, matching the album and provider
     * lookups.
     */
    @Override
    public void getResourceById(long resId) {
        logger.debug("ResourceManager::getResourceById(),resId={}", resId);
        FetchResourceByIdRequest request = new FetchResourceByIdRequest.Builder().resId(resId).build();
        httpClient.sendRequest("/fetch_resource_by_id", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                FetchResourceByIdResponse response = SerializeUtils.parseFrom(data, FetchResourceByIdResponse.class);
                // Callers read the result as the first element of the list, so a missing resource
                // is reported as a failure rather than as an empty list.
                if (response.resource == null) {
                    EventBus.getDefault().post(new ResourceEvent(ResourceEvent.EventType.GET_RESOURCE_BY_ID_FAILED, "resource not found", null, false));
                    return;
                }
                List<Resource> list = new ArrayList<Resource>();
                list.add(response.resource);
                EventBus.getDefault().post(new ResourceEvent(ResourceEvent.EventType.GET_RESOURCE_BY_ID_SUCCESS, null, list, false));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new ResourceEvent(ResourceEvent.EventType.GET_RESOURCE_BY_ID_FAILED, cause.getMessage(), null, false));
            }
        });
    }

    /**
     * Fetches the pictures of one resource. PictureEvent takes no hasMore and the request has no
     * page, so pictures are not paged here.
     */
    @Override
    public void getResourcePictures(long resId) {
        logger.debug("ResourceManager::getResourcePictures(),resId={}", resId);
        FetchResourcePicturesRequest request = new FetchResourcePicturesRequest.Builder().resId(resId).build();
        httpClient.sendRequest("/fetch_resource_pictures", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                FetchResourcePicturesResponse response = SerializeUtils.parseFrom(data, FetchResourcePicturesResponse.class);
                EventBus.getDefault().post(new PictureEvent(PictureEvent.EventType.GET_RESOURCE_PICTURE_SUCCESS, null, response.pictures));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new PictureEvent(PictureEvent.EventType.GET_RESOURCE_PICTURE_FAILED, cause.getMessage(), null));
            }
        });
    }

    /**
     * Only records the play on the server (it then shows in the play history); nothing is posted.
     */
    @Override
    public void play(long resId) {
        logger.debug("ResourceManager::play(),resId={}", resId);
        PlayResourceRequest request = new PlayResourceRequest.Builder().resId(resId).build();
        httpClient.sendRequest("/play_resource", request.toByteArray(), new RequestCallback() {
            // The response body is ignored and never parsed.
            @Override
            public void onResponse(byte[] data) {
            }

            @Override
            public void onFailure(Throwable cause) {
                // A failed play is only logged at debug level, so no subscriber learns of it.
                logger.debug("ResourceManager::play() failed: {}", cause.getMessage());
            }
        });
    }

    /**
     * Searches the resources (not the albums or providers) whose name holds the keyword.
     */
    @Override
    public void searchResource(String keyword, int page) {
        logger.debug("ResourceManager::searchResource(),keyword={},page={}", keyword, page);
        // A null keyword becomes an empty string before it reaches the builder, so the builder
        // always gets a non-null keyword.
        SearchResourceRequest request = new SearchResourceRequest.Builder().keyword(keyword == null ? "" : keyword).page(page)
                .category(SearchResultCategory.T_RESOURCE).build();
        httpClient.sendRequest("/search_resource", request.toByteArray(), new RequestCallback() {
            @Override
            public void onResponse(byte[] data) throws IOException {
                SearchResourceResponse response = SerializeUtils.parseFrom(data, SearchResourceResponse.class);
                // Search results carry hasMore like the other resource lists, so more results are
                // fetched by calling again with the same keyword and another page.
                EventBus.getDefault().post(new ResourceEvent(ResourceEvent.EventType.SEARCH_RESOURCE_SUCCESS, null, response.resources, response.hasMore));
            }

            @Override
            public void onFailure(Throwable cause) {
                EventBus.getDefault().post(new ResourceEvent(ResourceEvent.EventType.SEARCH_RESOURCE_FAILED, cause.getMessage(), null, false));
            }
        });
    }
}
