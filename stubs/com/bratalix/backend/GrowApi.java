package com.bratalix.backend;

import com.bratalix.backend.BackendServer.ApiException;
import com.bratalix.backend.BackendServer.Call;
import com.bratalix.backend.BackendServer.Handler;
import com.bratalix.app.gateway.brand.proto.AddGrowMediaRequest;
import com.bratalix.app.gateway.brand.proto.BooleanResult;
import com.bratalix.app.gateway.brand.proto.BrandGrow;
import com.bratalix.app.gateway.brand.proto.ChildClassPhoto;
import com.bratalix.app.gateway.brand.proto.ChildId;
import com.bratalix.app.gateway.brand.proto.GetClassPhotoRequest;
import com.bratalix.app.gateway.brand.proto.GetClassPhotoResponse;
import com.bratalix.app.gateway.brand.proto.GetTimePhotoRequest;
import com.bratalix.app.gateway.brand.proto.GetTimePhotoResponse;
import com.bratalix.app.gateway.brand.proto.GrowComment;
import com.bratalix.app.gateway.brand.proto.GrowCommentListReponse;
import com.bratalix.app.gateway.brand.proto.GrowCommentListRequest;
import com.bratalix.app.gateway.brand.proto.GrowListRequest;
import com.bratalix.app.gateway.brand.proto.GrowListResponse;
import com.bratalix.app.gateway.brand.proto.GrowMedia;
import com.bratalix.app.gateway.brand.proto.Id;
import com.bratalix.app.gateway.brand.proto.MediaType;
import com.bratalix.app.gateway.brand.proto.ParentId;
import com.bratalix.app.gateway.brand.proto.Photo;
import com.bratalix.app.gateway.brand.proto.SyncChild;
import com.bratalix.app.gateway.brand.proto.SyncInfoResponse;
import com.bratalix.app.gateway.brand.proto.SyncStatus;
import com.bratalix.app.gateway.brand.proto.UpdateGrowMediaRequest;
import com.bratalix.rpc.proto.DelClassPhotoRequest;
import com.bratalix.rpc.proto.ErrorCode;
import com.squareup.wire.Message;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * A child's growth archive and class photos, on the app gateway (and /del_class_photo on the API
 * host), for the child's parents. Class photos are the seed's "classPhotos" (photoId, childId,
 * url, createOn, photoTime, isAsynced: synced to the child's archive, mediaType). The archive is
 * "brandGrows" (id, childId, day yyyy-MM-dd, time HH:mm, createDate, editUser) with their
 * "growMedias" (id, growId, url, desc, mediaType, createUser, createUserName, createDate, toUrl)
 * and "growComments" (id, growId, content, user, toUser, userId, toUserId, createDate). Syncing
 * class photos (chosen ones, or with the feed sync all that are not yet) adds them to the archive
 * as a new record; a photo from elsewhere becomes one of the child's class photos too.
 */
class GrowApi {

    private static final int PAGE = 10;

    private final Backend db;

    GrowApi(Backend db) {
        this.db = db;
    }

    void register(Map<String, Handler> handlers) {
        handlers.put("/brand/sync/getChildClassPhoto", this::childClassPhotos);
        handlers.put("/brand/grow/getGrowList", this::growList);
        handlers.put("/brand/grow/getGrowComment", call -> {
            GrowCommentListRequest request = call.request(GrowCommentListRequest.class);
            grow(call, request.growId);
            List<JSONObject> older = comments(request.growId, request.minId);
            int count = request.count == null || request.count < 0 ? older.size() : request.count;
            return new GrowCommentListReponse.Builder().growId(request.growId)
                    .growComments(pbComments(older.subList(0, Math.min(count, older.size())))).hashMoreComment(older.size() > count).build();
        });
        handlers.put("/brand/grow/addMediaInfo", call -> {
            AddGrowMediaRequest request = call.request(AddGrowMediaRequest.class);
            for (long childId : request.childId) {
                myChild(call, childId);
            }
            for (long childId : request.childId) {
                List<JSONObject> medias = new ArrayList<JSONObject>();
                for (GrowMedia media : request.growMedias) {
                    medias.add(new JSONObject().put("url", media.url).put("desc", media.desc).put("mediaType", media.mediaType.name())
                            .put("toUrl", media.toUrl).put("createDate", System.currentTimeMillis()));
                }
                archive(call, childId, medias);
            }
            return result(true);
        });
        handlers.put("/brand/grow/addGrowComment", call -> {
            GrowComment comment = call.request(GrowComment.class);
            JSONObject grow = grow(call, comment.growId);
            long id = db.nextId();
            db.array("growComments").put(new JSONObject().put("id", id).put("growId", grow.optLong("id"))
                    .put("content", comment.content).put("user", comment.user).put("toUser", comment.toUser)
                    .put("userId", call.userId()).put("toUserId", comment.toUserId).put("createDate", System.currentTimeMillis()));
            return new Id.Builder().id(id).build();
        });
        handlers.put("/brand/grow/deleteBrandGrow", call -> {
            JSONObject grow = grow(call, call.request(Id.class).id);
            remove("brandGrows", grow);
            for (String list : new String[] {"growMedias", "growComments"}) {
                for (JSONObject item : db.select(list, i -> i.optLong("growId") == grow.optLong("id"))) {
                    remove(list, item);
                }
            }
            return result(true);
        });
        handlers.put("/brand/grow/deleteGrowComment", call -> {
            long id = call.request(Id.class).id;
            JSONObject comment = item("growComments", id, "评论不存在");
            grow(call, comment.optLong("growId"));
            remove("growComments", comment);
            return result(true);
        });
        handlers.put("/brand/grow/editMediaInfo", call -> {
            UpdateGrowMediaRequest request = call.request(UpdateGrowMediaRequest.class);
            JSONObject media = item("growMedias", request.id, "照片不存在");
            grow(call, media.optLong("growId"));
            media.put("desc", request.desc);
            return result(true);
        });
        handlers.put("/brand/grow/deleteMediaInfo", call -> {
            JSONObject media = item("growMedias", call.request(Id.class).id, "照片不存在");
            grow(call, media.optLong("growId"));
            remove("growMedias", media);
            return result(true);
        });
        handlers.put("/brand/grow/getTimePhoto", this::timePhotos);
        handlers.put("/brand/sync/getSyncStatus", call -> {
            ParentId request = call.request(ParentId.class);
            if (request.parentId != null && request.parentId != 0 && request.parentId != call.userId()) {
                throw new ApiException(ErrorCode.NOTALLOW, "只能查看自己的同步情况");
            }
            return syncInfo(call);
        });
        handlers.put("/brand/sync/syncFeed", call -> {
            JSONArray children = db.user(call.userId()).optJSONArray("children");
            for (int i = 0; children != null && i < children.length(); i++) {
                long childId = children.getJSONObject(i).optLong("userId");
                sync(call, childId, db.select("classPhotos", p -> p.optLong("childId") == childId && !p.optBoolean("isAsynced")));
            }
            return result(true);
        });
        handlers.put("/brand/sync/getSyncProc", this::syncInfo);
        handlers.put("/brand/sync/isClassPhotoUpdate", call -> {
            long childId = myChild(call, call.request(ChildId.class).childId).optLong("userId");
            return result(!db.select("classPhotos", p -> p.optLong("childId") == childId && !p.optBoolean("isAsynced")).isEmpty());
        });
        handlers.put("/brand/sync/isClassPhotoSynced", call -> {
            long childId = myChild(call, call.request(ChildId.class).childId).optLong("userId");
            return result(db.select("classPhotos", p -> p.optLong("childId") == childId && !p.optBoolean("isAsynced")).isEmpty());
        });
        handlers.put("/brand/sync/syncClassesPhoto", this::syncClassPhotos);
        handlers.put("/del_class_photo", call -> {
            List<JSONObject> photos = new ArrayList<JSONObject>();
            for (long id : call.request(DelClassPhotoRequest.class).ids) {
                List<JSONObject> found = db.select("classPhotos", p -> p.optLong("photoId") == id);
                if (found.isEmpty()) {
                    throw new ApiException(ErrorCode.NOTFOUND, "照片不存在");
                }
                myChild(call, found.get(0).optLong("childId"));
                photos.add(found.get(0));
            }
            for (JSONObject photo : photos) {
                remove("classPhotos", photo);
            }
            return null;
        });
    }

    private static BooleanResult result(boolean success) {
        return new BooleanResult.Builder().success(success).build();
    }

    /**
     * One of the caller's children.
     */
    private JSONObject myChild(Call call, Long childId) throws Exception {
        JSONObject child = childId == null ? null : db.user(childId);
        if (child == null || !"CHILD".equals(child.optString("userType"))) {
            throw new ApiException(ErrorCode.NOTFOUND, "孩子不存在");
        }
        if (!Backend.hasChild(db.user(call.userId()), childId)) {
            throw new ApiException(ErrorCode.NOTALLOW, "不是您的孩子");
        }
        return child;
    }

    /**
     * A growth record of one of the caller's children.
     */
    private JSONObject grow(Call call, Long growId) throws Exception {
        JSONObject grow = item("brandGrows", growId == null ? 0 : growId, "成长记录不存在");
        myChild(call, grow.optLong("childId"));
        return grow;
    }

    private JSONObject item(String list, long id, String missing) throws Exception {
        List<JSONObject> found = db.select(list, i -> i.optLong("id") == id);
        if (found.isEmpty()) {
            throw new ApiException(ErrorCode.NOTFOUND, missing);
        }
        return found.get(0);
    }

    private void remove(String list, JSONObject item) {
        JSONArray array = db.array(list);
        for (int i = 0; i < array.length(); i++) {
            if (array.opt(i) == item) {
                array.remove(i);
                return;
            }
        }
    }

    /**
     * A new record of the child's archive, of today, with these media.
     */
    private void archive(Call call, long childId, List<JSONObject> medias) throws Exception {
        JSONObject me = db.user(call.userId());
        long now = System.currentTimeMillis();
        long growId = db.nextId();
        db.array("brandGrows").put(new JSONObject().put("id", growId).put("childId", childId)
                .put("day", new SimpleDateFormat("yyyy-MM-dd").format(new Date(now)))
                .put("time", new SimpleDateFormat("HH:mm").format(new Date(now))).put("createDate", now)
                .put("editUser", me.optString("nickname")));
        for (JSONObject media : medias) {
            db.array("growMedias").put(media.put("id", db.nextId()).put("growId", growId).put("createUser", me.optLong("userId"))
                    .put("createUserName", me.optString("nickname")));
        }
    }

    private static GrowMedia pbMedia(JSONObject m) {
        return new GrowMedia.Builder().id(m.optLong("id")).url(m.optString("url")).desc(Backend.stringOf(m, "desc"))
                .createUser(m.optLong("createUser")).mediaType(MediaType.valueOf(m.optString("mediaType", "PICT")))
                .createUserName(Backend.stringOf(m, "createUserName")).growId(m.optLong("growId"))
                .createDate(m.optLong("createDate")).toUrl(Backend.stringOf(m, "toUrl")).build();
    }

    private static List<GrowComment> pbComments(List<JSONObject> comments) {
        List<GrowComment> result = new ArrayList<GrowComment>();
        for (JSONObject c : comments) {
            result.add(new GrowComment.Builder().id(c.optLong("id")).content(c.optString("content")).user(Backend.stringOf(c, "user"))
                    .toUser(Backend.stringOf(c, "toUser")).createDate(c.optLong("createDate")).growId(c.optLong("growId"))
                    .userId(c.optLong("userId")).toUserId(Backend.longOf(c, "toUserId")).build());
        }
        return result;
    }

    /**
     * The record's comments below minId (all for 0), newest first.
     */
    private List<JSONObject> comments(long growId, Long minId) throws Exception {
        return MessageApi.newestFirst(db.select("growComments", c -> c.optLong("growId") == growId
                && (minId == null || minId == 0 || c.optLong("id") < minId)), "id");
    }

    /**
     * The child's records, newest first, page by page (from 1), each with its media (picCount of
     * them, all for -1) and its newest commentCount comments.
     */
    private Message growList(Call call) throws Exception {
        GrowListRequest request = call.request(GrowListRequest.class);
        long childId = myChild(call, request.childId).optLong("userId");
        int size = request.pageSize == null ? GrowListRequest.DEFAULT_PAGESIZE : request.pageSize;
        int commentCount = request.commentCount == null ? GrowListRequest.DEFAULT_COMMENTCOUNT : request.commentCount;
        int picCount = request.picCount == null ? GrowListRequest.DEFAULT_PICCOUNT : request.picCount;
        List<JSONObject> all = MessageApi.newestFirst(db.select("brandGrows", g -> g.optLong("childId") == childId), "id");
        List<BrandGrow> grows = new ArrayList<BrandGrow>();
        for (JSONObject g : Backend.page(all, request.pageNo, size)) {
            List<JSONObject> medias = db.select("growMedias", m -> m.optLong("growId") == g.optLong("id"));
            List<GrowMedia> pbMedias = new ArrayList<GrowMedia>();
            for (JSONObject m : medias.subList(0, picCount < 0 ? medias.size() : Math.min(picCount, medias.size()))) {
                pbMedias.add(pbMedia(m));
            }
            List<JSONObject> comments = comments(g.optLong("id"), null);
            grows.add(new BrandGrow.Builder().id(g.optLong("id")).day(g.optString("day")).time(g.optString("time"))
                    .mediaCount(medias.size()).commentCount(comments.size()).desc(Backend.stringOf(g, "desc"))
                    .growMedias(pbMedias).growComments(pbComments(comments.subList(0, Math.min(commentCount, comments.size()))))
                    .hashMoreComment(comments.size() > commentCount).editUser(Backend.stringOf(g, "editUser")).build());
        }
        return new GrowListResponse.Builder().childId(childId).brandGrows(grows).hasMore(Backend.more(all, request.pageNo, size)).build();
    }

    /**
     * The media of the child's archive taken before maxDate (all for 0), newest first.
     */
    private Message timePhotos(Call call) throws Exception {
        GetTimePhotoRequest request = call.request(GetTimePhotoRequest.class);
        long childId = myChild(call, request.childId).optLong("userId");
        long maxDate = request.maxDate == null || request.maxDate == 0 ? Long.MAX_VALUE : request.maxDate;
        int size = request.size == null ? GetTimePhotoRequest.DEFAULT_SIZE : request.size;
        List<JSONObject> all = new ArrayList<JSONObject>();
        for (JSONObject grow : db.select("brandGrows", g -> g.optLong("childId") == childId)) {
            all.addAll(db.select("growMedias", m -> m.optLong("growId") == grow.optLong("id")));
        }
        List<JSONObject> before = new ArrayList<JSONObject>();
        for (JSONObject media : MessageApi.newestFirst(all, "createDate")) {
            if (media.optLong("createDate") < maxDate) {
                before.add(media);
            }
        }
        List<GrowMedia> medias = new ArrayList<GrowMedia>();
        for (JSONObject media : before.subList(0, Math.min(size, before.size()))) {
            medias.add(pbMedia(media));
        }
        return new GetTimePhotoResponse.Builder().medias(medias).hasMore(before.size() > size).count((long) all.size()).build();
    }

    /**
     * Marks the class photos synced and adds them to the child's archive as one new record.
     */
    private void sync(Call call, long childId, List<JSONObject> photos) throws Exception {
        if (photos.isEmpty()) {
            return;
        }
        List<JSONObject> medias = new ArrayList<JSONObject>();
        for (JSONObject photo : photos) {
            photo.put("isAsynced", true);
            medias.add(new JSONObject().put("url", photo.optString("url")).put("mediaType", photo.optString("mediaType", "PICT"))
                    .put("createDate", photo.optLong("photoTime") != 0 ? photo.optLong("photoTime") : photo.optLong("createOn")));
        }
        archive(call, childId, medias);
    }

    private Message syncClassPhotos(Call call) throws Exception {
        ChildClassPhoto request = call.request(ChildClassPhoto.class);
        long childId = myChild(call, request.childId).optLong("userId");
        List<JSONObject> photos = new ArrayList<JSONObject>();
        for (Photo photo : request.photos) {
            List<JSONObject> found = db.select("classPhotos", p -> p.optLong("childId") == childId && p.optLong("photoId") == photo.photoId);
            if (found.isEmpty()) {
                JSONObject added = new JSONObject().put("photoId", db.nextId()).put("childId", childId).put("url", photo.url)
                        .put("createOn", System.currentTimeMillis()).put("photoTime", photo.photoTime)
                        .put("mediaType", (photo.mediaType == null ? MediaType.PICT : photo.mediaType).name());
                db.array("classPhotos").put(added);
                photos.add(added);
            } else {
                photos.add(found.get(0));
            }
        }
        sync(call, childId, photos);
        return result(true);
    }

    /**
     * For each of the caller's children, how many of its class photos are in its archive; synced
     * when all are, not synced when none is.
     */
    private Message syncInfo(Call call) throws Exception {
        JSONArray children = db.user(call.userId()).optJSONArray("children");
        List<SyncChild> childs = new ArrayList<SyncChild>();
        int total = 0;
        int synced = 0;
        for (int i = 0; children != null && i < children.length(); i++) {
            long childId = children.getJSONObject(i).optLong("userId");
            List<JSONObject> photos = db.select("classPhotos", p -> p.optLong("childId") == childId);
            int done = db.select("classPhotos", p -> p.optLong("childId") == childId && p.optBoolean("isAsynced")).size();
            JSONObject child = db.user(childId);
            childs.add(new SyncChild.Builder().childId(childId).childName(child == null ? null : Backend.stringOf(child, "nickname"))
                    .totalCount(photos.size()).curCount(done).build());
            total += photos.size();
            synced += done;
        }
        SyncStatus status = synced == total ? SyncStatus.SYNCED : synced == 0 ? SyncStatus.NOT_SYNC : SyncStatus.SYNCING;
        return new SyncInfoResponse.Builder().childs(childs).status(status).build();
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
