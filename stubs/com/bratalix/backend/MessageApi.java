package com.bratalix.backend;

import com.bratalix.backend.BackendServer.ApiException;
import com.bratalix.backend.BackendServer.Call;
import com.bratalix.backend.BackendServer.Handler;
import com.bratalix.rpc.proto.AgreeEnterSchoolRequest;
import com.bratalix.rpc.proto.AgreeEnterSchoolResponse;
import com.bratalix.rpc.proto.AgreeInviteRequest;
import com.bratalix.rpc.proto.AgreeInviteResponse;
import com.bratalix.rpc.proto.Attach;
import com.bratalix.rpc.proto.AttachType;
import com.bratalix.rpc.proto.Checkin;
import com.bratalix.rpc.proto.ConfirmEnterSchoolRequest;
import com.bratalix.rpc.proto.ConfirmEnterSchoolResponse;
import com.bratalix.rpc.proto.Counter;
import com.bratalix.rpc.proto.ErrorCode;
import com.bratalix.rpc.proto.FetchCheckinRequest;
import com.bratalix.rpc.proto.FetchCheckinResponse;
import com.bratalix.rpc.proto.FetchCounterResponse;
import com.bratalix.rpc.proto.FetchHeadlineRequest;
import com.bratalix.rpc.proto.FetchHeadlineResponse;
import com.bratalix.rpc.proto.FetchNoticeRequest;
import com.bratalix.rpc.proto.FetchNoticeResponse;
import com.bratalix.rpc.proto.FetchPostGroupResponse;
import com.bratalix.rpc.proto.FetchPostRequest;
import com.bratalix.rpc.proto.FetchPostResponse;
import com.bratalix.rpc.proto.FetchTodoRequest;
import com.bratalix.rpc.proto.FetchTodoResponse;
import com.bratalix.rpc.proto.FetchType;
import com.bratalix.rpc.proto.Headline;
import com.bratalix.rpc.proto.HeadlineBanner;
import com.bratalix.rpc.proto.HeadlineType;
import com.bratalix.rpc.proto.Notice;
import com.bratalix.rpc.proto.Post;
import com.bratalix.rpc.proto.PostGroup;
import com.bratalix.rpc.proto.PostType;
import com.bratalix.rpc.proto.ReadNoticeRequest;
import com.bratalix.rpc.proto.ReadNoticeResponse;
import com.bratalix.rpc.proto.RefuseTodoRequest;
import com.bratalix.rpc.proto.RefuseTodoResponse;
import com.bratalix.rpc.proto.SetFetchTimeRequest;
import com.bratalix.rpc.proto.TodoInfo;
import com.bratalix.rpc.proto.TodoStatus;
import com.bratalix.rpc.proto.TodoType;
import com.bratalix.rpc.proto.User;
import com.squareup.wire.Message;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * What the message list shows: the counters, notices, card swipes, posts, headlines and to-dos. A
 * counter is what the user has not seen yet: unread notices, pending to-dos, the subscription
 * accounts' unread counts (SubscriptionApi), and for the others the items newer than the time the
 * user last saw that kind ("seen" in the user).
 */
class MessageApi {

    private static final int PAGE = 10;

    private final Backend db;

    MessageApi(Backend db) {
        this.db = db;
    }

    void register(Map<String, Handler> handlers) {
        handlers.put("/fetch_counter", this::counters);
        handlers.put("/set_fetch_time", this::setFetchTime);
        handlers.put("/fetch_notice", this::notices);
        handlers.put("/read_notice", call -> {
            long me = call.userId();
            for (JSONObject notice : db.select("notices", n -> n.optLong("id") == call.request(ReadNoticeRequest.class).noticeId)) {
                if (!Backend.contains(notice.optJSONArray("readBy"), me)) {
                    readBy(notice).put(me);
                }
            }
            return new ReadNoticeResponse.Builder().build();
        });
        handlers.put("/fetch_checkin", this::checkins);
        handlers.put("/fetch_post", this::posts);
        handlers.put("/fetch_post_group", call -> {
            call.userId();
            List<PostGroup> groups = new ArrayList<PostGroup>();
            for (JSONObject group : newestFirst(db.select("postGroups", g -> true), "id")) {
                List<Post> posts = new ArrayList<Post>();
                JSONArray list = group.optJSONArray("posts");
                for (int i = 0; list != null && i < list.length(); i++) {
                    posts.add(post(list.getJSONObject(i)));
                }
                groups.add(new PostGroup.Builder().id(group.optLong("id")).post(posts).build());
            }
            return new FetchPostGroupResponse.Builder().postGroup(groups).hasMore(false).lastFetchTime(now()).build();
        });
        handlers.put("/fetch_headline_list", this::headlines);
        handlers.put("/fetch_todo", this::todos);
        handlers.put("/agree_enter_school", this::agreeEnterSchool);
        handlers.put("/confirm_enter_school", this::confirmEnterSchool);
        handlers.put("/agree_invite", this::agreeInvite);
        handlers.put("/refuse_todo", call -> {
            JSONObject todo = myTodo(call, call.request(RefuseTodoRequest.class).id);
            todo.put("todoStatus", TodoStatus.CANCEL.name());
            return new RefuseTodoResponse.Builder().todoInfo(todo(todo)).build();
        });
    }

    static long now() {
        return System.currentTimeMillis();
    }

    private long seen(JSONObject user, String kind) {
        JSONObject seen = user.optJSONObject("seen");
        return seen == null ? 0 : seen.optLong(kind);
    }

    /**
     * The user has seen everything of this kind up to now (or up to the newest item, if the
     * seed's times lie ahead of the clock).
     */
    static void markSeen(JSONObject user, String kind, List<JSONObject> items, String timeField) throws Exception {
        long time = now();
        for (JSONObject item : items) {
            time = Math.max(time, item.optLong(timeField));
        }
        if (!user.has("seen")) {
            user.put("seen", new JSONObject());
        }
        user.getJSONObject("seen").put(kind, time);
    }

    private static int newer(List<JSONObject> items, String timeField, long since) {
        int count = 0;
        for (JSONObject item : items) {
            if (item.optLong(timeField) > since) {
                count++;
            }
        }
        return count;
    }

    static List<JSONObject> newestFirst(List<JSONObject> items, final String field) {
        Collections.sort(items, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return Long.compare(b.optLong(field), a.optLong(field));
            }
        });
        return items;
    }

    private JSONArray readBy(JSONObject notice) throws Exception {
        if (!notice.has("readBy")) {
            notice.put("readBy", new JSONArray());
        }
        return notice.getJSONArray("readBy");
    }

    private List<JSONObject> myNotices(long me) throws Exception {
        return newestFirst(db.select("notices", n -> Backend.contains(n.optJSONArray("toUserIds"), me)), "id");
    }

    /**
     * A parent sees its children's card swipes, a teacher those of its class, a principal those
     * of its kindergarten.
     */
    private List<JSONObject> myCheckins(long me) throws Exception {
        JSONObject user = db.user(me);
        JSONArray children = user.optJSONArray("children");
        List<Long> childIds = new ArrayList<Long>();
        for (int i = 0; children != null && i < children.length(); i++) {
            childIds.add(children.getJSONObject(i).optLong("userId"));
        }
        boolean principal = "PRINCIPAL".equals(user.optString("userType"));
        return newestFirst(db.select("checkins", c -> childIds.contains(c.optLong("userId"))
                || (childIds.isEmpty() && user.has("classId") && c.optLong("classId") == user.optLong("classId"))
                || (principal && c.optLong("gardenId") == user.optLong("gardenId"))), "id");
    }

    private List<JSONObject> myGardenPosts(JSONObject user) throws Exception {
        long gardenId = user.optLong("gardenId");
        return newestFirst(db.select("posts", p -> gardenId != 0 && p.optLong("gardenId") == gardenId && forUser(p, user)), "id");
    }

    /**
     * A post shared to a class (its "departmentId") is for those in the class and their parents.
     */
    private boolean forUser(JSONObject post, JSONObject user) {
        if (!post.has("departmentId")) {
            return true;
        }
        for (JSONObject department : db.departments) {
            if (department.optLong("id") == post.optLong("departmentId")) {
                return Backend.inDepartment(department, user);
            }
        }
        return false;
    }

    private List<JSONObject> platformPosts() throws Exception {
        List<JSONObject> posts = new ArrayList<JSONObject>();
        for (JSONObject group : db.select("postGroups", g -> true)) {
            JSONArray list = group.optJSONArray("posts");
            for (int i = 0; list != null && i < list.length(); i++) {
                posts.add(list.getJSONObject(i));
            }
        }
        return posts;
    }

    private Message counters(Call call) throws Exception {
        long me = call.userId();
        JSONObject user = db.user(me);
        List<Counter> counters = new ArrayList<Counter>();
        int unread = 0;
        for (JSONObject notice : myNotices(me)) {
            unread += Backend.contains(notice.optJSONArray("readBy"), me) ? 0 : 1;
        }
        counters.add(counter("notice", unread));
        counters.add(counter("checkIn", newer(myCheckins(me), "checkinTime", seen(user, "checkIn"))));
        counters.add(counter("head_line", newer(db.select("headlines", h -> true), "createOn", seen(user, "head_line"))));
        counters.add(counter("todo", db.select("todos", t -> t.optLong("userId") == me
                && TodoStatus.DEFAULT.name().equals(t.optString("todoStatus", "DEFAULT"))).size()));
        counters.add(counter("public_info", newer(myGardenPosts(user), "createdOn", seen(user, "public_info"))));
        counters.add(counter("learn_garden", newer(platformPosts(), "createdOn", seen(user, "learn_garden"))));
        counters.add(counter("rest", newer(db.select("leaves", l -> user.has("classId") && l.optLong("classId") == user.optLong("classId")),
                "createdOn", seen(user, "rest"))));
        counters.add(counter("approve", newer(db.select("leaves", l -> l.optLong("applyUserId") == me), "replyOn", seen(user, "approve"))));
        counters.add(counter("teacher_rest", newer(db.select("teacherLeaves", l -> "PRINCIPAL".equals(user.optString("userType"))
                && l.optLong("gardenId") == user.optLong("gardenId")), "createdOn", seen(user, "teacher_rest"))));
        counters.add(counter("teacher_approve", newer(db.select("teacherLeaves", l -> l.optLong("applyUserId") == me), "replyOn",
                seen(user, "teacher_approve"))));
        int noReading = 0;
        for (JSONObject subscription : db.select("subscriptions", s -> Backend.contains(s.optJSONArray("followers"), me))) {
            noReading += SubscriptionApi.noReading(subscription, me);
        }
        counters.add(counter("subscriptions", noReading));
        counters.add(counter("communion", newer(QuoraApi.answersTo(db, me), "createOn", seen(user, "communion"))));
        return new FetchCounterResponse.Builder().counters(counters).build();
    }

    private static Counter counter(String item, int count) {
        return new Counter.Builder().item(item).count(count).build();
    }

    private Message setFetchTime(Call call) throws Exception {
        long me = call.userId();
        JSONObject user = db.user(me);
        FetchType type = call.request(SetFetchTimeRequest.class).fetchType;
        if (type == FetchType.FETCH_CHECK_IN) {
            markSeen(user, "checkIn", myCheckins(me), "checkinTime");
        } else if (type == FetchType.FETCH_HEADLINE) {
            markSeen(user, "head_line", db.select("headlines", h -> true), "createOn");
        } else if (type == FetchType.FETCH_REST) {
            markSeen(user, "rest", db.select("leaves", l -> true), "createdOn");
        } else if (type == FetchType.FETCH_APPROVE) {
            markSeen(user, "approve", db.select("leaves", l -> true), "replyOn");
        } else if (type == FetchType.FETCH_TEACHER_REST) {
            markSeen(user, "teacher_rest", db.select("teacherLeaves", l -> true), "createdOn");
        } else if (type == FetchType.FETCH_TEACHER_APPROVE) {
            markSeen(user, "teacher_approve", db.select("teacherLeaves", l -> true), "replyOn");
        }
        return null;
    }

    /**
     * A page of the list, newest first: the items whose id is below maxId, or above sinceId.
     */
    static List<JSONObject> page(List<JSONObject> newestFirst, Long maxId, Long sinceId) {
        List<JSONObject> page = new ArrayList<JSONObject>();
        for (JSONObject item : newestFirst) {
            long id = item.optLong("id");
            if ((maxId == null || id < maxId) && (sinceId == null || id > sinceId) && page.size() < PAGE) {
                page.add(item);
            }
        }
        return page;
    }

    static boolean more(List<JSONObject> newestFirst, List<JSONObject> page) {
        return !page.isEmpty() && newestFirst.indexOf(page.get(page.size() - 1)) < newestFirst.size() - 1;
    }

    private Message notices(Call call) throws Exception {
        long me = call.userId();
        FetchNoticeRequest request = call.request(FetchNoticeRequest.class);
        List<JSONObject> all = myNotices(me);
        List<JSONObject> page = page(all, request.maxId, request.sinceId);
        List<Notice> notices = new ArrayList<Notice>();
        for (JSONObject n : page) {
            notices.add(new Notice.Builder().id(n.optLong("id")).content(n.optString("content")).sendUserId(n.optLong("sendUserId"))
                    .sendTime(n.optLong("sendTime")).isRead(Backend.contains(n.optJSONArray("readBy"), me))
                    .senderName(Backend.stringOf(n, "senderName")).senderAvatar(Backend.stringOf(n, "senderAvatar")).build());
        }
        return new FetchNoticeResponse.Builder().notices(notices).hasMore(more(all, page)).build();
    }

    private Message checkins(Call call) throws Exception {
        FetchCheckinRequest request = call.request(FetchCheckinRequest.class);
        List<JSONObject> all = myCheckins(call.userId());
        List<JSONObject> page = page(all, request.maxId, request.sinceId);
        List<Checkin> checkins = new ArrayList<Checkin>();
        for (JSONObject c : page) {
            checkins.add(new Checkin.Builder().id(c.optLong("id")).cardCode(c.optString("cardCode"))
                    .attach(new Attach.Builder().fileurl(c.optString("photo")).attachType(AttachType.PIC).build())
                    .userId(c.optLong("userId")).checkinTime(c.optLong("checkinTime")).gardenId(c.optLong("gardenId"))
                    .userName(Backend.stringOf(c, "userName")).parentName(Backend.stringOf(c, "parentName"))
                    .className(Backend.stringOf(c, "className")).build());
        }
        return new FetchCheckinResponse.Builder().checkins(checkins).hasMore(more(all, page)).lastFetchTime(now()).build();
    }

    static Post post(JSONObject p) {
        return new Post.Builder().id(p.optLong("id")).title(Backend.stringOf(p, "title")).summary(Backend.stringOf(p, "summary"))
                .content(Backend.stringOf(p, "content")).coverImageUrl(Backend.stringOf(p, "coverImageUrl"))
                .createdOn(p.optLong("createdOn")).postType(Backend.enumOf(PostType.class, p, "postType"))
                .postUrl(Backend.stringOf(p, "postUrl")).build();
    }

    /**
     * A kindergarten's posts of one type that are for the user. A page asked for without sinceId
     * is the public account's screen, so the user has seen them.
     */
    private Message posts(Call call) throws Exception {
        JSONObject user = db.user(call.userId());
        FetchPostRequest request = call.request(FetchPostRequest.class);
        List<JSONObject> all = newestFirst(db.select("posts", p -> p.optLong("gardenId") == request.gardenId
                && request.postType.name().equals(p.optString("postType")) && forUser(p, user)), "id");
        List<JSONObject> page = page(all, request.maxId, request.sinceId);
        if (request.sinceId == null) {
            markSeen(user, "public_info", all, "createdOn");
        }
        List<Post> posts = new ArrayList<Post>();
        for (JSONObject p : page) {
            posts.add(post(p));
        }
        return new FetchPostResponse.Builder().post(posts).hasMore(more(all, page)).lastFetchTime(now()).build();
    }

    /**
     * The headlines, a page at a time, and the banners above them ("headlineBanners": id, image,
     * url). A headline of a subscription account (accountUserId) says whether the user follows it.
     */
    private Message headlines(Call call) throws Exception {
        long me = call.userId();
        List<JSONObject> all = newestFirst(db.select("headlines", h -> true), "id");
        List<JSONObject> page = page(all, call.request(FetchHeadlineRequest.class).maxId, null);
        List<Headline> headlines = new ArrayList<Headline>();
        for (JSONObject h : page) {
            headlines.add(new Headline.Builder().id(h.optLong("id")).title(h.optString("title")).image(h.optString("image"))
                    .source(h.optString("source")).avatar(h.optString("avatar"))
                    .type(HeadlineType.valueOf(h.optString("type", "HT_WEI_PAPER"))).targetId(h.optLong("targetId"))
                    .detailUrl(h.optString("detailUrl")).enterTime(h.optLong("enterTime"))
                    .createOn(h.optLong("createOn")).accountUserId(Backend.longOf(h, "accountUserId"))
                    .followed(h.has("accountUserId") && SubscriptionApi.follows(db, me, h.optLong("accountUserId"))).build());
        }
        List<HeadlineBanner> banners = new ArrayList<HeadlineBanner>();
        for (JSONObject b : db.select("headlineBanners", b -> true)) {
            banners.add(new HeadlineBanner.Builder().id(b.optLong("id")).image(b.optString("image")).url(b.optString("url")).build());
        }
        return new FetchHeadlineResponse.Builder().banner(banners).headline(headlines).hasMore(more(all, page)).build();
    }

    static TodoInfo todo(JSONObject t) {
        return new TodoInfo.Builder().id(t.optLong("id")).img(Backend.stringOf(t, "img")).gardenName(Backend.stringOf(t, "gardenName"))
                .name(Backend.stringOf(t, "name")).className(Backend.stringOf(t, "className")).createTime(t.optLong("createTime"))
                .content(Backend.stringOf(t, "content")).todoType(Backend.enumOf(TodoType.class, t, "todoType"))
                .todoStatus(TodoStatus.valueOf(t.optString("todoStatus", "DEFAULT"))).inviteName(Backend.stringOf(t, "inviteName"))
                .failMsg(Backend.stringOf(t, "failMsg")).build();
    }

    private Message todos(Call call) throws Exception {
        long me = call.userId();
        List<JSONObject> all = newestFirst(db.select("todos", t -> t.optLong("userId") == me), "id");
        List<JSONObject> page = page(all, call.request(FetchTodoRequest.class).maxId, null);
        List<TodoInfo> todos = new ArrayList<TodoInfo>();
        for (JSONObject t : page) {
            todos.add(todo(t));
        }
        return new FetchTodoResponse.Builder().todos(todos).hasMore(more(all, page)).build();
    }

    private JSONObject myTodo(Call call, long id) throws Exception {
        long me = call.userId();
        List<JSONObject> todos = db.select("todos", t -> t.optLong("id") == id && t.optLong("userId") == me);
        if (todos.isEmpty()) {
            throw new ApiException(ErrorCode.NOTFOUND, "待办事项不存在");
        }
        return todos.get(0);
    }

    /**
     * Joining a kindergarten: the invited child and the parent's own children to choose from.
     * A to-do already answered comes back as it is.
     */
    private Message agreeEnterSchool(Call call) throws Exception {
        JSONObject todo = myTodo(call, call.request(AgreeEnterSchoolRequest.class).id);
        AgreeEnterSchoolResponse.Builder response = new AgreeEnterSchoolResponse.Builder().todoInfo(todo(todo));
        if (!TodoStatus.DEFAULT.name().equals(todo.optString("todoStatus", "DEFAULT"))) {
            return response.build();
        }
        List<User> children = new ArrayList<User>();
        JSONArray mine = db.user(call.userId()).optJSONArray("children");
        for (int i = 0; mine != null && i < mine.length(); i++) {
            children.add(db.pbUser(db.user(mine.getJSONObject(i).optLong("userId"))));
        }
        return response.children(children).childUser(db.pbUser(db.user(todo.optLong("childId")))).build();
    }

    /**
     * The parent confirmed which child joins: one of its own children (its id), or the invited
     * child as a new child of the parent (id 0). The child takes the kindergarten's class.
     */
    private Message confirmEnterSchool(Call call) throws Exception {
        ConfirmEnterSchoolRequest request = call.request(ConfirmEnterSchoolRequest.class);
        JSONObject todo = myTodo(call, request.id);
        if (!TodoStatus.DEFAULT.name().equals(todo.optString("todoStatus", "DEFAULT"))) {
            throw new ApiException(ErrorCode.NOTALLOW, "该待办事项已处理");
        }
        JSONObject parent = db.user(call.userId());
        JSONObject invited = db.user(todo.optLong("childId"));
        JSONObject child;
        long chosen = request.child.userId == null ? 0 : request.child.userId;
        if (chosen == 0) {
            child = invited;
            addChild(parent, child.optLong("userId"), parent.optString("parentType", "MOTHER"));
        } else {
            child = db.user(chosen);
            if (child == null || !Backend.hasChild(parent, chosen)) {
                throw new ApiException(ErrorCode.NOTALLOW, "不是您的孩子");
            }
            for (String field : new String[] {"gardenId", "gardenName", "classId", "className"}) {
                child.put(field, invited.opt(field));
            }
        }
        db.updateUser(child, request.child);
        child.put("enterSchool", true);
        setEnterSchool(parent, child.optLong("userId"));
        parent.put("enterSchool", true).put("gardenId", child.optLong("gardenId")).put("gardenName", child.optString("gardenName"));
        for (JSONObject department : db.departments) {
            if (department.optLong("id") == child.optLong("classId") && !Backend.contains(department.optJSONArray("members"), child.optLong("userId"))) {
                department.getJSONArray("members").put(child.optLong("userId"));
            }
        }
        todo.put("todoStatus", TodoStatus.SUCCESS.name());
        return new ConfirmEnterSchoolResponse.Builder().parent(db.pbUser(parent)).child(db.pbUser(child)).build();
    }

    /**
     * Another parent's invitation to follow its child: the child is added to the user's children.
     */
    private Message agreeInvite(Call call) throws Exception {
        JSONObject todo = myTodo(call, call.request(AgreeInviteRequest.class).id);
        JSONObject parent = db.user(call.userId());
        if (TodoStatus.DEFAULT.name().equals(todo.optString("todoStatus", "DEFAULT"))) {
            addChild(parent, todo.optLong("childId"), todo.optString("parentType", "FATHER"));
            todo.put("todoStatus", TodoStatus.SUCCESS.name());
        }
        return new AgreeInviteResponse.Builder().parent(db.pbUser(parent)).child(db.pbUser(db.user(todo.optLong("childId"))))
                .todoInfo(todo(todo)).build();
    }

    private static void addChild(JSONObject parent, long childId, String parentType) throws Exception {
        if (!Backend.hasChild(parent, childId)) {
            if (!parent.has("children")) {
                parent.put("children", new JSONArray());
            }
            parent.getJSONArray("children").put(new JSONObject().put("userId", childId).put("parentType", parentType)
                    .put("isMaster", parent.getJSONArray("children").length() == 0));
        }
    }

    private static void setEnterSchool(JSONObject parent, long childId) throws Exception {
        JSONArray children = parent.optJSONArray("children");
        for (int i = 0; children != null && i < children.length(); i++) {
            if (children.getJSONObject(i).optLong("userId") == childId) {
                children.getJSONObject(i).put("enterSchool", true);
            }
        }
    }
}
