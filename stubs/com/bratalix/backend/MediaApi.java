package com.bratalix.backend;

import com.bratalix.backend.BackendServer.ApiException;
import com.bratalix.backend.BackendServer.Call;
import com.bratalix.backend.BackendServer.Handler;
import com.bratalix.rpc.proto.Album;
import com.bratalix.rpc.proto.CommentType;
import com.bratalix.rpc.proto.ErrorCode;
import com.bratalix.rpc.proto.FetchAlbumByCategoryRequest;
import com.bratalix.rpc.proto.FetchAlbumByCategoryResponse;
import com.bratalix.rpc.proto.FetchAlbumByIdRequest;
import com.bratalix.rpc.proto.FetchAlbumByIdResponse;
import com.bratalix.rpc.proto.FetchAlbumByProviderRequest;
import com.bratalix.rpc.proto.FetchAlbumByProviderResponse;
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
import com.bratalix.rpc.proto.GetResourceBannersResponse;
import com.bratalix.rpc.proto.GetResourceCategoryResponse;
import com.bratalix.rpc.proto.Goods;
import com.bratalix.rpc.proto.PlayResourceRequest;
import com.bratalix.rpc.proto.Provider;
import com.bratalix.rpc.proto.Resource;
import com.bratalix.rpc.proto.ResourceBanner;
import com.bratalix.rpc.proto.ResourceCategory;
import com.bratalix.rpc.proto.ResourceType;
import com.bratalix.rpc.proto.SearchResourceRequest;
import com.bratalix.rpc.proto.SearchResourceResponse;
import com.bratalix.rpc.proto.SearchResultCategory;
import com.bratalix.rpc.proto.TargetType;
import com.squareup.wire.Message;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 宝贝乐园, the children's media: resources of each kind (picture book, audio, video, article) in
 * albums of a provider and a category, banners, a picture book's pictures and each user's play
 * history. Seed lists: "resourceCategories" (id, name, icon), "resourceBanners" (imageUrl and one
 * of resourceId, albumId, providerId), "providers" (id, name, introduction, avatar), "albums" (id,
 * categoryId, providerId, type, name, coverImage, summary, guideUrl, createdOn), "resources" (id,
 * albumId, type, name, coverImage, url, length, viewedCount, sharedUrl, createdOn, recommended,
 * pictures, goods) and "plays" (userId, resourceId, playedOn). Counts come from the state: a
 * resource's likes and comments are the comments on it (CommentApi), a play adds a view, and an
 * album or a provider sums up its resources. Lists are paged as the managers ask: by page number,
 * or newest first below maxId (above sinceId), 0 meaning none.
 */
class MediaApi {

    private static final int PAGE = 10;

    private final Backend db;

    MediaApi(Backend db) {
        this.db = db;
    }

    void register(Map<String, Handler> handlers) {
        handlers.put("/get_resource_banners", call -> {
            long me = call.userId();
            List<ResourceBanner> banners = new ArrayList<ResourceBanner>();
            for (JSONObject b : db.select("resourceBanners", b -> true)) {
                JSONObject resource = b.has("resourceId") ? find("resources", b.optLong("resourceId")) : null;
                JSONObject album = b.has("albumId") ? find("albums", b.optLong("albumId")) : null;
                JSONObject provider = b.has("providerId") ? find("providers", b.optLong("providerId")) : null;
                banners.add(new ResourceBanner.Builder().imageUrl(b.optString("imageUrl")).resource(resource == null ? null : resource(resource, me))
                        .album(album == null ? null : album(album)).provider(provider == null ? null : provider(provider)).build());
            }
            return new GetResourceBannersResponse.Builder().banners(banners).build();
        });
        handlers.put("/get_resource_category", call -> {
            call.userId();
            List<ResourceCategory> categories = new ArrayList<ResourceCategory>();
            for (JSONObject c : db.select("resourceCategories", c -> true)) {
                categories.add(new ResourceCategory.Builder().id(c.optLong("id")).name(c.optString("name")).icon(c.optString("icon")).build());
            }
            return new GetResourceCategoryResponse.Builder().catogories(categories).build();
        });
        handlers.put("/fetch_home_page_resources", call -> {
            long me = call.userId();
            return new FetchHomePageResourcesResponse.Builder().hot(resources(Backend.page(hot(), 1, PAGE), me))
                    .latest(resources(below(MessageApi.newestFirst(db.select("resources", r -> true), "id"), 0, 0), me))
                    .recommended(resources(Backend.page(recommended(), 1, PAGE), me)).providers(providers(Backend.page(providersByUpdate(), 1, PAGE))).build();
        });
        handlers.put("/fetch_hot_resource", call -> {
            int page = call.request(FetchHotResourceRequest.class).page;
            List<JSONObject> all = hot();
            return new FetchHotResourceResponse.Builder().resources(resources(Backend.page(all, page, PAGE), call.userId()))
                    .hasMore(all.size() > page * PAGE).build();
        });
        handlers.put("/fetch_resource", call -> {
            FetchResourceRequest request = call.request(FetchResourceRequest.class);
            List<JSONObject> all = MessageApi.newestFirst(db.select("resources", r -> true), "id");
            List<JSONObject> page = below(all, request.sinceId, request.maxId);
            return new FetchResourceResponse.Builder().resources(resources(page, call.userId())).hasMore(MessageApi.more(all, page)).build();
        });
        handlers.put("/fetch_recommended_resource", call -> {
            int page = call.request(FetchRecommendedResourceRequest.class).page;
            List<JSONObject> all = recommended();
            return new FetchRecommendedResourceResponse.Builder().resources(resources(Backend.page(all, page, PAGE), call.userId()))
                    .hasMore(all.size() > page * PAGE).build();
        });
        handlers.put("/fetch_play_history", this::playHistory);
        handlers.put("/fetch_provider_by_update", call -> {
            call.userId();
            int page = call.request(FetchProviderByUpdateRequest.class).page;
            List<JSONObject> all = providersByUpdate();
            return new FetchProviderByUpdateResponse.Builder().provides(providers(Backend.page(all, page, PAGE))).hasMore(all.size() > page * PAGE).build();
        });
        handlers.put("/fetch_album_by_category", call -> {
            call.userId();
            FetchAlbumByCategoryRequest request = call.request(FetchAlbumByCategoryRequest.class);
            List<JSONObject> all = MessageApi.newestFirst(db.select("albums", a -> a.optLong("categoryId") == request.categoryId), "id");
            List<JSONObject> page = below(all, request.sinceId, request.maxId);
            return new FetchAlbumByCategoryResponse.Builder().albums(albums(page)).hasMore(MessageApi.more(all, page)).build();
        });
        handlers.put("/fetch_album_by_provider", call -> {
            call.userId();
            FetchAlbumByProviderRequest request = call.request(FetchAlbumByProviderRequest.class);
            List<JSONObject> all = MessageApi.newestFirst(db.select("albums", a -> a.optLong("providerId") == request.providerId), "id");
            List<JSONObject> page = below(all, request.sinceId, request.maxId);
            return new FetchAlbumByProviderResponse.Builder().albums(albums(page)).hasMore(MessageApi.more(all, page)).build();
        });
        handlers.put("/fetch_album_by_id", call -> {
            call.userId();
            return new FetchAlbumByIdResponse.Builder().album(album(existing("albums", call.request(FetchAlbumByIdRequest.class).albumId))).build();
        });
        handlers.put("/fetch_provider_by_id", call -> {
            call.userId();
            return new FetchProviderByIdResponse.Builder().provider(provider(existing("providers", call.request(FetchProviderByIdRequest.class).providerId)))
                    .build();
        });
        handlers.put("/fetch_resource_by_album", call -> {
            FetchResourceByAlbumRequest request = call.request(FetchResourceByAlbumRequest.class);
            List<JSONObject> all = ofAlbum(request.albumId);
            return new FetchResourceByAlbumResponse.Builder().resources(resources(Backend.page(all, request.page, PAGE), call.userId()))
                    .hasMore(all.size() > request.page * PAGE).build();
        });
        handlers.put("/fetch_resource_by_id", call -> {
            long me = call.userId();
            return new FetchResourceByIdResponse.Builder().resource(resource(existing("resources", call.request(FetchResourceByIdRequest.class).resId), me))
                    .build();
        });
        handlers.put("/fetch_resource_pictures", call -> {
            call.userId();
            JSONArray list = existing("resources", call.request(FetchResourcePicturesRequest.class).resId).optJSONArray("pictures");
            List<String> pictures = new ArrayList<String>();
            for (int i = 0; list != null && i < list.length(); i++) {
                pictures.add(list.getString(i));
            }
            return new FetchResourcePicturesResponse.Builder().pictures(pictures).build();
        });
        handlers.put("/play_resource", this::play);
        handlers.put("/search_resource", this::search);
    }

    private JSONObject find(String list, long id) throws Exception {
        List<JSONObject> found = db.select(list, item -> item.optLong("id") == id);
        return found.isEmpty() ? null : found.get(0);
    }

    private JSONObject existing(String list, long id) throws Exception {
        JSONObject item = find(list, id);
        if (item == null) {
            throw new ApiException(ErrorCode.NOTFOUND, "资源不存在");
        }
        return item;
    }

    /**
     * A page of a list newest first: the items below maxId and above sinceId (0: no bound).
     */
    private static List<JSONObject> below(List<JSONObject> newestFirst, long sinceId, long maxId) {
        return MessageApi.page(newestFirst, maxId == 0 ? null : maxId, sinceId);
    }

    /**
     * The most viewed first.
     */
    private List<JSONObject> hot() throws Exception {
        List<JSONObject> all = MessageApi.newestFirst(db.select("resources", r -> true), "id");
        all.sort(Comparator.comparingInt((JSONObject r) -> r.optInt("viewedCount")).reversed());
        return all;
    }

    private List<JSONObject> recommended() throws Exception {
        return MessageApi.newestFirst(db.select("resources", r -> r.optBoolean("recommended")), "id");
    }

    /**
     * An album's resources in their order (by id).
     */
    private List<JSONObject> ofAlbum(long albumId) throws Exception {
        List<JSONObject> all = db.select("resources", r -> r.optLong("albumId") == albumId);
        all.sort(Comparator.comparingLong((JSONObject r) -> r.optLong("id")));
        return all;
    }

    private List<JSONObject> albumsOf(long providerId) throws Exception {
        return db.select("albums", a -> a.optLong("providerId") == providerId);
    }

    /**
     * Latest update first: the newest resource of its albums.
     */
    private List<JSONObject> providersByUpdate() throws Exception {
        List<JSONObject> all = db.select("providers", p -> true);
        Map<JSONObject, Long> updated = new HashMap<JSONObject, Long>();
        for (JSONObject p : all) {
            updated.put(p, provider(p).resUpdatedOn);
        }
        all.sort(Comparator.comparingLong((JSONObject p) -> updated.get(p)).reversed());
        return all;
    }

    private JSONObject albumOf(JSONObject resource) throws Exception {
        JSONObject album = find("albums", resource.optLong("albumId"));
        return album == null ? new JSONObject() : album;
    }

    private String categoryName(long categoryId) throws Exception {
        JSONObject category = find("resourceCategories", categoryId);
        return category == null ? "" : category.optString("name");
    }

    private Resource resource(JSONObject r, long me) throws Exception {
        JSONObject album = albumOf(r);
        JSONObject provider = find("providers", album.optLong("providerId", r.optLong("providerId")));
        long id = r.optLong("id");
        JSONObject goods = r.optJSONObject("goods") == null ? new JSONObject() : r.optJSONObject("goods");
        return new Resource.Builder().id(id).type(ResourceType.valueOf(r.optString("type"))).category(categoryName(album.optLong("categoryId")))
                .coverImage(r.optString("coverImage")).name(r.optString("name")).providerId(provider == null ? 0L : provider.optLong("id"))
                .providerName(provider == null ? "" : provider.optString("name")).url(r.optString("url")).length(r.optInt("length"))
                .albumId(Backend.longOf(r, "albumId")).viewedCount(r.optInt("viewedCount"))
                .commentCount(CommentApi.count(db, TargetType.RESOURCE, id, CommentType.REPLY))
                .likedCount(CommentApi.count(db, TargetType.RESOURCE, id, CommentType.LIKE)).sharedUrl(r.optString("sharedUrl"))
                .createdOn(r.optLong("createdOn")).liked(CommentApi.likedBy(db, TargetType.RESOURCE, id, me) != null)
                .albumEpisodes(album.has("id") ? ofAlbum(album.optLong("id")).size() : null)
                .goods(new Goods.Builder().id(goods.optLong("id")).name(goods.optString("name")).imageUrl(goods.optString("imageUrl"))
                        .detailUrl(goods.optString("detailUrl")).build()).build();
    }

    private List<Resource> resources(List<JSONObject> items, long me) throws Exception {
        List<Resource> resources = new ArrayList<Resource>();
        for (JSONObject r : items) {
            resources.add(resource(r, me));
        }
        return resources;
    }

    private Album album(JSONObject a) throws Exception {
        int viewed = 0, comments = 0, likes = 0;
        long updated = a.optLong("createdOn");
        List<JSONObject> items = ofAlbum(a.optLong("id"));
        for (JSONObject r : items) {
            viewed += r.optInt("viewedCount");
            comments += CommentApi.count(db, TargetType.RESOURCE, r.optLong("id"), CommentType.REPLY);
            likes += CommentApi.count(db, TargetType.RESOURCE, r.optLong("id"), CommentType.LIKE);
            updated = Math.max(updated, r.optLong("createdOn"));
        }
        JSONObject provider = find("providers", a.optLong("providerId"));
        return new Album.Builder().id(a.optLong("id")).type(ResourceType.valueOf(a.optString("type"))).category(categoryName(a.optLong("categoryId")))
                .coverImage(a.optString("coverImage")).name(a.optString("name")).summary(a.optString("summary"))
                .guideUrl(a.optString("guideUrl")).providerId(a.optLong("providerId")).providerName(provider == null ? "" : provider.optString("name"))
                .viewedCount(viewed).commentCount(comments).likedCount(likes).createdOn(a.optLong("createdOn")).episodes(items.size())
                .updateOn(updated).build();
    }

    private List<Album> albums(List<JSONObject> items) throws Exception {
        List<Album> albums = new ArrayList<Album>();
        for (JSONObject a : items) {
            albums.add(album(a));
        }
        return albums;
    }

    private Provider provider(JSONObject p) throws Exception {
        long resources = 0, viewed = 0, likes = 0, updated = 0;
        List<JSONObject> albums = albumsOf(p.optLong("id"));
        for (JSONObject a : albums) {
            Album album = album(a);
            resources += album.episodes;
            viewed += album.viewedCount;
            likes += album.likedCount;
            updated = Math.max(updated, album.updateOn);
        }
        return new Provider.Builder().id(p.optLong("id")).name(p.optString("name")).introduction(p.optString("introduction"))
                .avatar(p.optString("avatar")).resCount(resources).viewedCount(viewed).likedCount(likes).resUpdatedOn(updated)
                .albumCount((long) albums.size()).build();
    }

    private List<Provider> providers(List<JSONObject> items) throws Exception {
        List<Provider> providers = new ArrayList<Provider>();
        for (JSONObject p : items) {
            providers.add(provider(p));
        }
        return providers;
    }

    /**
     * The play counts as a view, and the resource goes to the top of the user's play history.
     */
    private Message play(Call call) throws Exception {
        long me = call.userId();
        JSONObject resource = existing("resources", call.request(PlayResourceRequest.class).resId);
        resource.put("viewedCount", resource.optInt("viewedCount") + 1);
        JSONArray plays = db.array("plays");
        for (int i = plays.length() - 1; i >= 0; i--) {
            if (plays.getJSONObject(i).optLong("userId") == me && plays.getJSONObject(i).optLong("resourceId") == resource.optLong("id")) {
                plays.remove(i);
            }
        }
        plays.put(new JSONObject().put("userId", me).put("resourceId", resource.optLong("id")).put("playedOn", MessageApi.now()));
        return null;
    }

    private Message playHistory(Call call) throws Exception {
        long me = call.userId();
        int page = call.request(FetchPlayHistoryRequest.class).page;
        List<JSONObject> plays = db.select("plays", p -> p.optLong("userId") == me);
        plays.sort(Comparator.comparingLong((JSONObject p) -> p.optLong("playedOn")).reversed());
        List<Resource> resources = new ArrayList<Resource>();
        for (JSONObject p : Backend.page(plays, page, PAGE)) {
            JSONObject resource = find("resources", p.optLong("resourceId"));
            if (resource != null) {
                resources.add(new Resource.Builder(resource(resource, me)).lastPlayOn(p.optLong("playedOn")).build());
            }
        }
        return new FetchPlayHistoryResponse.Builder().resources(resources).hasMore(plays.size() > page * PAGE).build();
    }

    /**
     * The resources (or albums, or providers, as the request's category asks) whose name holds the
     * keyword, newest first.
     */
    private Message search(Call call) throws Exception {
        long me = call.userId();
        SearchResourceRequest request = call.request(SearchResourceRequest.class);
        String list = request.category == SearchResultCategory.T_ALBUM ? "albums"
                : request.category == SearchResultCategory.T_PROVIDER ? "providers" : "resources";
        List<JSONObject> all = MessageApi.newestFirst(db.select(list, item -> !request.keyword.isEmpty() && item.optString("name").contains(request.keyword)), "id");
        List<JSONObject> page = Backend.page(all, request.page, PAGE);
        SearchResourceResponse.Builder response = new SearchResourceResponse.Builder().hasMore(all.size() > request.page * PAGE);
        if (list.equals("albums")) {
            return response.albums(albums(page)).build();
        } else if (list.equals("providers")) {
            return response.providers(providers(page)).build();
        }
        return response.resources(resources(page, me)).build();
    }
}
