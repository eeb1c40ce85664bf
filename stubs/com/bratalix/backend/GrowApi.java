package com.bratalix.backend;

import com.bratalix.backend.BackendServer.ApiException;
import com.bratalix.backend.BackendServer.Call;
import com.bratalix.backend.BackendServer.Handler;
import com.bratalix.app.gateway.brand.proto.GetClassPhotoRequest;
import com.bratalix.app.gateway.brand.proto.GetClassPhotoResponse;
import com.bratalix.app.gateway.brand.proto.MediaType;
import com.bratalix.app.gateway.brand.proto.Photo;
import com.bratalix.rpc.proto.ErrorCode;
import com.squareup.wire.Message;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * A child's class photos on the app gateway: the seed's "classPhotos" (photoId, childId, url,
 * createOn, photoTime, isAsynced: synced to the child's records, mediaType), which a parent of the
 * child reads page by page, newest first.
 */
class GrowApi {

    private static final int PAGE = 10;

    private final Backend db;

    GrowApi(Backend db) {
        this.db = db;
    }

    void register(Map<String, Handler> handlers) {
        handlers.put("/brand/sync/getChildClassPhoto", this::childClassPhotos);
    }

    /**
     * The photos below maxId (all for none), as many as the request's size.
     */
    private Message childClassPhotos(Call call) throws Exception {
        GetClassPhotoRequest request = call.request(GetClassPhotoRequest.class);
        long childId = request.childId;
        if (!Backend.hasChild(db.user(call.userId()), childId)) {
            throw new ApiException(ErrorCode.NOTALLOW, "只能查看自己孩子的照片");
        }
        int size = request.size == null || request.size <= 0 ? PAGE : request.size;
        List<JSONObject> all = db.select("classPhotos", p -> p.optLong("childId") == childId
                && (request.maxId == null || p.optLong("photoId") < request.maxId));
        Collections.sort(all, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return Long.compare(b.optLong("photoId"), a.optLong("photoId"));
            }
        });
        List<Photo> photos = new ArrayList<Photo>();
        for (JSONObject p : all.subList(0, Math.min(size, all.size()))) {
            photos.add(new Photo.Builder().photoId(p.optLong("photoId")).url(p.optString("url"))
                    .createOn(p.optLong("createOn")).photoTime(p.optLong("photoTime")).isAsynced(p.optBoolean("isAsynced"))
                    .mediaType(MediaType.valueOf(p.optString("mediaType", "PICT"))).build());
        }
        return new GetClassPhotoResponse.Builder().photos(photos).hasMore(all.size() > size)
                .count((long) photos.size()).build();
    }
}
