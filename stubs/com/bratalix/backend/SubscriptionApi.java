package com.bratalix.backend;

import com.bratalix.backend.BackendServer.ApiException;
import com.bratalix.backend.BackendServer.Call;
import com.bratalix.backend.BackendServer.Handler;
import com.bratalix.rpc.proto.ArticleComment;
import com.bratalix.rpc.proto.ClearNoReadingRequest;
import com.bratalix.rpc.proto.ClearNoReadingResponse;
import com.bratalix.rpc.proto.CommentArticleRequest;
import com.bratalix.rpc.proto.CommentArticleResponse;
import com.bratalix.rpc.proto.ConcernSubscriptionsRequest;
import com.bratalix.rpc.proto.ConcernSubscriptionsResponse;
import com.bratalix.rpc.proto.Course;
import com.bratalix.rpc.proto.CourseLesson;
import com.bratalix.rpc.proto.CourseStatus;
import com.bratalix.rpc.proto.CourseType;
import com.bratalix.rpc.proto.ErrorCode;
import com.bratalix.rpc.proto.FetchArticleCommentsRequest;
import com.bratalix.rpc.proto.FetchArticleCommentsResponse;
import com.bratalix.rpc.proto.FetchCourseLessonRequest;
import com.bratalix.rpc.proto.FetchCourseLessonResponse;
import com.bratalix.rpc.proto.FetchCourseRequest;
import com.bratalix.rpc.proto.FetchCourseResponse;
import com.bratalix.rpc.proto.MySubscriptionsListRequest;
import com.bratalix.rpc.proto.MySubscriptionsListResponse;
import com.bratalix.rpc.proto.PlayCourseLessonRequest;
import com.bratalix.rpc.proto.PlayCourseLessonResponse;
import com.bratalix.rpc.proto.RecommendListRequest;
import com.bratalix.rpc.proto.RecommendListResponse;
import com.bratalix.rpc.proto.SearchSubscriptionsArticleRequest;
import com.bratalix.rpc.proto.SearchSubscriptionsArticleResponse;
import com.bratalix.rpc.proto.SearchSubscriptionsRequest;
import com.bratalix.rpc.proto.SearchSubscriptionsResponse;
import com.bratalix.rpc.proto.SubscriptionCourseRequest;
import com.bratalix.rpc.proto.SubscriptionCourseResponse;
import com.bratalix.rpc.proto.SubscriptionsAbstract;
import com.bratalix.rpc.proto.SubscriptionsArticleAbstract;
import com.bratalix.rpc.proto.SubscriptionsArticleGroup;
import com.bratalix.rpc.proto.SubscriptionsArticleGroupRequest;
import com.bratalix.rpc.proto.SubscriptionsArticleGroupResponse;
import com.bratalix.rpc.proto.SubscriptionsArticleRequest;
import com.bratalix.rpc.proto.SubscriptionsArticleResponse;
import com.bratalix.rpc.proto.SubscriptionsDetail;
import com.bratalix.rpc.proto.SubscriptionsDetailRequest;
import com.bratalix.rpc.proto.SubscriptionsDetailResponse;
import com.bratalix.rpc.proto.SubscriptionsKeyWordListResponse;
import com.bratalix.rpc.proto.SubscriptionsSearchKeyWord;
import com.squareup.wire.Message;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The subscription accounts ("subscriptions": id, name, avatar, description, articleTitle and
 * timestamp of its latest article, permissions: its tabs' bits, allowFollowed, recommended,
 * "followers": the ids of the users that follow it, "noReading": each user's unread count by user
 * id), their article groups ("subscriptionGroups": id, accountId, createOn, "articles": id, title,
 * titleImgUrl, description, hits, favorNum, publishOn, detailUrl, shareUrl), the search words
 * ("subscriptionKeywords"), comments on their articles ("articleComments": id, articleId,
 * content, createOn, authorId, authorName, authorAvatar), and their courses ("courses": id,
 * accountId, createOn, teacherId, teacherName, teacherAvatar, teacherDesc, labelId, labelName,
 * title, description, cover, hits, score, scoreCnt, isFree) with their lessons ("courseLessons":
 * id, courseId, createOn, title, videoUrl, pic, duration, hits) and plays ("coursePlays": userId,
 * lessonId, playedOn). A course's lessons are its chapters; a play adds a view to the lesson and
 * to its course. Lists are paged as the managers ask: by page number, by the last item's id or
 * time, or below maxId.
 */
class SubscriptionApi {

    private static final int PAGE = 10;

    private final Backend db;

    SubscriptionApi(Backend db) {
        this.db = db;
    }

    void register(Map<String, Handler> handlers) {
        handlers.put("/subscriptionAccount/concern", call -> {
            long me = call.userId();
            ConcernSubscriptionsRequest request = call.request(ConcernSubscriptionsRequest.class);
            JSONObject account = account(request.accountId);
            JSONArray followers = new JSONArray();
            JSONArray old = account.optJSONArray("followers");
            for (int i = 0; old != null && i < old.length(); i++) {
                if (old.optLong(i) != me) {
                    followers.put(old.optLong(i));
                }
            }
            if (Boolean.TRUE.equals(request.isConcern)) {
                followers.put(me);
            }
            account.put("followers", followers);
            return new ConcernSubscriptionsResponse.Builder().build();
        });
        handlers.put("/subscriptionAccount/comment_article", call -> {
            JSONObject user = db.user(call.userId());
            CommentArticleRequest request = call.request(CommentArticleRequest.class);
            db.array("articleComments").put(new JSONObject().put("id", db.nextId()).put("articleId", request.articleId)
                    .put("content", request.content).put("createOn", MessageApi.now()).put("authorId", user.optLong("userId"))
                    .put("authorName", user.optString("nickname")).put("authorAvatar", user.optString("avatar")));
            return new CommentArticleResponse.Builder().build();
        });
        handlers.put("/subscriptionAccount/fetch_article_comments", call -> {
            call.userId();
            FetchArticleCommentsRequest request = call.request(FetchArticleCommentsRequest.class);
            List<JSONObject> all = MessageApi.newestFirst(db.select("articleComments", c -> c.optLong("articleId") == request.paperId), "id");
            List<JSONObject> page = MessageApi.page(all, request.maxId, request.sinceId);
            List<ArticleComment> comments = new ArrayList<ArticleComment>();
            for (JSONObject c : page) {
                comments.add(new ArticleComment.Builder().id(c.optLong("id")).content(c.optString("content")).createOn(c.optLong("createOn"))
                        .authorId(c.optLong("authorId")).authorName(c.optString("authorName"))
                        .authorAvatar(Backend.stringOf(c, "authorAvatar")).build());
            }
            return new FetchArticleCommentsResponse.Builder().comment(comments).hasMore(MessageApi.more(all, page)).build();
        });
        handlers.put("/subscriptionAccount/myList", this::myList);
        handlers.put("/subscriptionAccount/clearNoreading", call -> {
            long me = call.userId();
            JSONObject account = account(call.request(ClearNoReadingRequest.class).accountId);
            if (!account.has("noReading")) {
                account.put("noReading", new JSONObject());
            }
            account.getJSONObject("noReading").put(String.valueOf(me), 0);
            return new ClearNoReadingResponse.Builder().build();
        });
        handlers.put("/subscriptionAccount/recommentList", call -> {
            long me = call.userId();
            RecommendListRequest request = call.request(RecommendListRequest.class);
            List<JSONObject> all = byId(db.select("subscriptions", s -> s.optBoolean("recommended")));
            List<JSONObject> page = after(all, request.sinceId, PAGE);
            return new RecommendListResponse.Builder().subscriptionsAbstract(abstracts(page, me)).hasMore(MessageApi.more(all, page)).build();
        });
        handlers.put("/subscriptionAccount/search", call -> {
            long me = call.userId();
            SearchSubscriptionsRequest request = call.request(SearchSubscriptionsRequest.class);
            String word = request.keyWord == null ? "" : request.keyWord.trim();
            List<JSONObject> all = byId(db.select("subscriptions", s -> s.optString("name").contains(word)
                    || s.optString("description").contains(word)));
            List<JSONObject> page = after(all, request.sinceId, request.fetchLength == null ? PAGE : request.fetchLength);
            return new SearchSubscriptionsResponse.Builder().subscriptionsAbstract(abstracts(page, me)).hasMore(MessageApi.more(all, page))
                    .build();
        });
        handlers.put("/subscriptionAccount/detail", call -> {
            long me = call.userId();
            JSONObject s = account(call.request(SubscriptionsDetailRequest.class).accountId);
            return new SubscriptionsDetailResponse.Builder().subscriptionsDetail(new SubscriptionsDetail.Builder().id(s.optLong("id"))
                    .name(s.optString("name")).avatar(s.optString("avatar")).concerned(follows(db, me, s.optLong("id")))
                    .permissions(s.optInt("permissions")).description(s.optString("description")).noReading(noReading(s, me))
                    .allowFollowed(s.optBoolean("allowFollowed", true)).build()).build();
        });
        handlers.put("/subscriptionAccount/keywordList", call -> {
            call.userId();
            List<SubscriptionsSearchKeyWord> words = new ArrayList<SubscriptionsSearchKeyWord>();
            JSONArray list = db.array("subscriptionKeywords");
            for (int i = 0; i < list.length(); i++) {
                words.add(new SubscriptionsSearchKeyWord.Builder().name(list.optString(i)).build());
            }
            return new SubscriptionsKeyWordListResponse.Builder().keyWords(words).build();
        });
        handlers.put("/subscriptionAccount/article/list", call -> {
            call.userId();
            SubscriptionsArticleRequest request = call.request(SubscriptionsArticleRequest.class);
            List<JSONObject> all = articles(g -> g.optLong("accountId") == request.accountId);
            List<SubscriptionsArticleAbstract> articles = new ArrayList<SubscriptionsArticleAbstract>();
            for (JSONObject a : Backend.page(all, request.page, PAGE)) {
                articles.add(article(a, a.optString("title"), a.optString("description")));
            }
            return new SubscriptionsArticleResponse.Builder().articleAbstract(articles).hasMore(Backend.more(all, request.page, PAGE)).build();
        });
        handlers.put("/subscriptionAccount/article/group", this::groups);
        handlers.put("/subscriptionAccount/article/search", this::searchArticles);
        handlers.put("/subscription_course", call -> {
            call.userId();
            SubscriptionCourseRequest request = call.request(SubscriptionCourseRequest.class);
            List<JSONObject> all = MessageApi.newestFirst(db.select("courses", c -> c.optLong("accountId") == request.accountId), "createOn");
            List<Course> courses = new ArrayList<Course>();
            for (JSONObject c : Backend.page(all, request.pageNum, PAGE)) {
                courses.add(course(c));
            }
            return new SubscriptionCourseResponse.Builder().course(courses).hasMore(Backend.more(all, request.pageNum, PAGE)).build();
        });
        handlers.put("/fetch_course", call -> {
            call.userId();
            return new FetchCourseResponse.Builder().course(course(existing("courses", call.request(FetchCourseRequest.class).courseId))).build();
        });
        handlers.put("/fetch_course_lesson", call -> {
            call.userId();
            long courseId = existing("courses", call.request(FetchCourseLessonRequest.class).courseId).optLong("id");
            List<CourseLesson> lessons = new ArrayList<CourseLesson>();
            for (JSONObject l : lessons(courseId)) {
                lessons.add(new CourseLesson.Builder().id(l.optLong("id")).createOn(l.optLong("createOn")).updateOn(l.optLong("createOn"))
                        .courseId(courseId).title(l.optString("title")).videoUrl(l.optString("videoUrl")).hits(l.optLong("hits"))
                        .liveHits(0L).pic(l.optString("pic")).duration(l.optInt("duration")).build());
            }
            return new FetchCourseLessonResponse.Builder().lessons(lessons).build();
        });
        handlers.put("/play_course_lesson", call -> {
            long me = call.userId();
            JSONObject lesson = existing("courseLessons", call.request(PlayCourseLessonRequest.class).courseLessonId);
            JSONObject course = existing("courses", lesson.optLong("courseId"));
            // Nobody has paid for a course here (payment always answers unpaid).
            if (!course.optBoolean("isFree", true)) {
                throw new ApiException(ErrorCode.NOTALLOW, "购买课程后才能观看");
            }
            lesson.put("hits", lesson.optLong("hits") + 1);
            course.put("hits", course.optLong("hits") + 1);
            db.array("coursePlays").put(new JSONObject().put("userId", me).put("lessonId", lesson.optLong("id")).put("playedOn", MessageApi.now()));
            return new PlayCourseLessonResponse.Builder().build();
        });
    }

    private JSONObject account(long id) throws Exception {
        return existing("subscriptions", id);
    }

    private JSONObject existing(String list, long id) throws Exception {
        List<JSONObject> found = db.select(list, s -> s.optLong("id") == id);
        if (found.isEmpty()) {
            throw new ApiException(ErrorCode.NOTFOUND, "subscriptions".equals(list) ? "订阅号不存在" : "课程不存在");
        }
        return found.get(0);
    }

    /**
     * Whether the user follows the subscription account.
     */
    static boolean follows(Backend db, long userId, long accountId) throws Exception {
        return !db.select("subscriptions", s -> s.optLong("id") == accountId
                && Backend.contains(s.optJSONArray("followers"), userId)).isEmpty();
    }

    /**
     * The user's unread count of the account.
     */
    static int noReading(JSONObject account, long userId) {
        JSONObject counts = account.optJSONObject("noReading");
        return counts == null ? 0 : counts.optInt(String.valueOf(userId));
    }

    private List<SubscriptionsAbstract> abstracts(List<JSONObject> accounts, long me) throws Exception {
        List<SubscriptionsAbstract> list = new ArrayList<SubscriptionsAbstract>();
        for (JSONObject s : accounts) {
            list.add(new SubscriptionsAbstract.Builder().id(s.optLong("id")).name(s.optString("name")).avatar(Backend.stringOf(s, "avatar"))
                    .concerned(follows(db, me, s.optLong("id"))).description(s.optString("description")).noReading(noReading(s, me))
                    .articleTitle(Backend.stringOf(s, "articleTitle")).timestamp(s.optLong("timestamp")).build());
        }
        return list;
    }

    /**
     * The accounts the user follows, latest article first: those before publishTime (the last
     * one the list holds), fetchLength of them (a page if not given).
     */
    private Message myList(Call call) throws Exception {
        long me = call.userId();
        MySubscriptionsListRequest request = call.request(MySubscriptionsListRequest.class);
        List<JSONObject> all = MessageApi.newestFirst(db.select("subscriptions", s -> Backend.contains(s.optJSONArray("followers"), me)
                && (request.publishTime == null || s.optLong("timestamp") < request.publishTime)), "timestamp");
        List<JSONObject> page = all.subList(0, Math.min(all.size(), request.fetchLength == null ? PAGE : request.fetchLength));
        return new MySubscriptionsListResponse.Builder().subscriptionsAbstract(abstracts(page, me)).hasMore(page.size() < all.size()).build();
    }

    private static List<JSONObject> byId(List<JSONObject> items) {
        items.sort(Comparator.comparingLong((JSONObject item) -> item.optLong("id")));
        return items;
    }

    /**
     * Up to size items of a list in id order, after the one with the id sinceId (the last one the
     * app holds; 0 or none: from the start).
     */
    private static List<JSONObject> after(List<JSONObject> byId, Long sinceId, int size) {
        List<JSONObject> page = new ArrayList<JSONObject>();
        for (JSONObject item : byId) {
            if ((sinceId == null || item.optLong("id") > sinceId) && page.size() < size) {
                page.add(item);
            }
        }
        return page;
    }

    /**
     * The articles of the groups for which the filter holds, newest first.
     */
    private List<JSONObject> articles(Backend.Filter groups) throws Exception {
        List<JSONObject> articles = new ArrayList<JSONObject>();
        for (JSONObject group : db.select("subscriptionGroups", groups)) {
            JSONArray list = group.optJSONArray("articles");
            for (int i = 0; list != null && i < list.length(); i++) {
                articles.add(list.getJSONObject(i));
            }
        }
        return MessageApi.newestFirst(articles, "publishOn");
    }

    private static SubscriptionsArticleAbstract article(JSONObject a, String title, String description) {
        return new SubscriptionsArticleAbstract.Builder().id(a.optLong("id")).title(title).titleImgUrl(a.optString("titleImgUrl"))
                .description(description).hits(a.optLong("hits")).favorNum(a.optLong("favorNum")).publishOn(a.optLong("publishOn"))
                .detailUrl(a.optString("detailUrl")).shareUrl(a.optString("shareUrl")).build();
    }

    /**
     * The account's article groups below maxId: the newest page of them, oldest first, as the
     * screen shows them (the newest at the bottom).
     */
    private Message groups(Call call) throws Exception {
        call.userId();
        SubscriptionsArticleGroupRequest request = call.request(SubscriptionsArticleGroupRequest.class);
        List<JSONObject> older = MessageApi.newestFirst(db.select("subscriptionGroups", g -> g.optLong("accountId") == request.accountId
                && g.optLong("id") < request.maxId), "id");
        List<JSONObject> page = older.subList(0, Math.min(PAGE, older.size()));
        List<SubscriptionsArticleGroup> groups = new ArrayList<SubscriptionsArticleGroup>();
        for (JSONObject g : page) {
            List<SubscriptionsArticleAbstract> articles = new ArrayList<SubscriptionsArticleAbstract>();
            JSONArray list = g.optJSONArray("articles");
            for (int i = 0; list != null && i < list.length(); i++) {
                articles.add(article(list.getJSONObject(i), list.getJSONObject(i).optString("title"), list.getJSONObject(i).optString("description")));
            }
            groups.add(new SubscriptionsArticleGroup.Builder().id(g.optLong("id")).createOn(g.optLong("createOn")).article(articles).build());
        }
        Collections.reverse(groups);
        return new SubscriptionsArticleGroupResponse.Builder().subscriptionsArticleGroup(groups).hasMore(older.size() > page.size()).build();
    }

    /**
     * The articles of the accounts the user follows whose title or description holds the word
     * (ignoring case), newest first, the word marked in both with &lt;em&gt;.
     */
    private Message searchArticles(Call call) throws Exception {
        long me = call.userId();
        SearchSubscriptionsArticleRequest request = call.request(SearchSubscriptionsArticleRequest.class);
        String word = request.keyWord == null ? "" : request.keyWord.trim().toLowerCase(Locale.ROOT);
        if (word.isEmpty()) {
            throw new ApiException(ErrorCode.ERROR, "请输入搜索内容");
        }
        List<JSONObject> all = new ArrayList<JSONObject>();
        for (JSONObject a : articles(g -> follows(db, me, g.optLong("accountId")))) {
            if (a.optString("title").toLowerCase(Locale.ROOT).contains(word) || a.optString("description").toLowerCase(Locale.ROOT).contains(word)) {
                all.add(a);
            }
        }
        List<SubscriptionsArticleAbstract> articles = new ArrayList<SubscriptionsArticleAbstract>();
        for (JSONObject a : Backend.page(all, request.page, PAGE)) {
            articles.add(article(a, ArticleApi.highlight(a.optString("title"), word), ArticleApi.highlight(a.optString("description"), word)));
        }
        return new SearchSubscriptionsArticleResponse.Builder().articleAbstract(articles).hasMore(Backend.more(all, request.page, PAGE)).build();
    }

    private List<JSONObject> lessons(long courseId) throws Exception {
        return byId(db.select("courseLessons", l -> l.optLong("courseId") == courseId));
    }

    private Course course(JSONObject c) throws Exception {
        return new Course.Builder().id(c.optLong("id")).createOn(c.optLong("createOn")).updateOn(c.optLong("createOn"))
                .teacherId(c.optLong("teacherId")).teacherName(c.optString("teacherName")).teacherAvatar(Backend.stringOf(c, "teacherAvatar"))
                .teacherDesc(Backend.stringOf(c, "teacherDesc")).labelId(c.optLong("labelId")).labelName(c.optString("labelName"))
                .type(CourseType.T_VOD).title(c.optString("title")).description(Backend.stringOf(c, "description"))
                .cover(c.optString("cover")).status(CourseStatus.T_ONLINE).hits(c.optLong("hits")).score(c.optDouble("score", 0))
                .scoreCnt(c.optLong("scoreCnt")).chapterCount((long) lessons(c.optLong("id")).size())
                .isFree(c.optBoolean("isFree", true)).payState(false).build();
    }
}
