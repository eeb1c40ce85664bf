package com.bratalix.backend;

import com.bratalix.backend.BackendServer.ApiException;
import com.bratalix.backend.BackendServer.Call;
import com.bratalix.backend.BackendServer.Handler;
import com.bratalix.rpc.proto.ArticleAbstract;
import com.bratalix.rpc.proto.ArticleAbstractRequest;
import com.bratalix.rpc.proto.ArticleAbstractResponse;
import com.bratalix.rpc.proto.ArticleGroup;
import com.bratalix.rpc.proto.ArticleGroupRequest;
import com.bratalix.rpc.proto.ArticleGroupResponse;
import com.bratalix.rpc.proto.ArticleSearchWord;
import com.bratalix.rpc.proto.ArticleSearchWordResponse;
import com.bratalix.rpc.proto.ArticleShareInfo;
import com.bratalix.rpc.proto.ErrorCode;
import com.bratalix.rpc.proto.FetchArticleShareInfoRequest;
import com.bratalix.rpc.proto.FetchArticleShareInfoResponse;
import com.bratalix.rpc.proto.FetchTagsRequest;
import com.bratalix.rpc.proto.FetchTagsResponse;
import com.bratalix.rpc.proto.SearchArticleRequest;
import com.bratalix.rpc.proto.SearchArticleResponse;
import com.bratalix.rpc.proto.Tag;
import com.bratalix.rpc.proto.TagType;
import com.squareup.wire.Message;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Tags and articles. "tags" holds the tags of every kind (id, name, parentId, type: a TagType
 * name), among them the article categories; "articles" the articles (id, typeId: their category,
 * title, summary, titleImgUrl, copyright, hits, publishOn, detailUrl, shareUrl); "articleKeywords"
 * the hot search words (id, keyWord) in their order. The 微学园 feed's groups are the message
 * list's "postGroups", each post an article of the feed.
 */
class ArticleApi {

    private static final int PAGE = 10;

    private final Backend db;

    ArticleApi(Backend db) {
        this.db = db;
    }

    void register(Map<String, Handler> handlers) {
        handlers.put("/fetch_tags", call -> {
            call.userId();
            TagType type = call.request(FetchTagsRequest.class).type;
            List<Tag> tags = new ArrayList<Tag>();
            for (JSONObject t : db.select("tags", t -> type != null && type.name().equals(t.optString("type")))) {
                tags.add(new Tag.Builder().id(t.optLong("id")).name(t.optString("name")).parentId(t.optLong("parentId"))
                        .type(type).build());
            }
            return new FetchTagsResponse.Builder().tags(tags).build();
        });
        handlers.put("/article/fetchArticleList", this::articles);
        handlers.put("/article/fetchKeywords", call -> {
            call.userId();
            List<ArticleSearchWord> words = new ArrayList<ArticleSearchWord>();
            for (JSONObject w : db.select("articleKeywords", w -> true)) {
                words.add(new ArticleSearchWord.Builder().id(w.optLong("id")).keyWord(w.optString("keyWord")).build());
            }
            return new ArticleSearchWordResponse.Builder().articleSearchWord(words).build();
        });
        handlers.put("/article/searchArticle", this::search);
        handlers.put("/article/fetchArticlePost", this::feed);
        handlers.put("/article/fetchShareInfo", call -> {
            call.userId();
            long id = call.request(FetchArticleShareInfoRequest.class).articleId;
            List<JSONObject> found = db.select("articles", a -> a.optLong("id") == id);
            if (found.isEmpty()) {
                throw new ApiException(ErrorCode.NOTFOUND, "文章不存在");
            }
            JSONObject a = found.get(0);
            return new FetchArticleShareInfoResponse.Builder().shareInfo(new ArticleShareInfo.Builder().id(id)
                    .title(a.optString("title")).shareUrl(a.optString("shareUrl")).imageUrl(a.optString("titleImgUrl")).build())
                    .build();
        });
    }

    /**
     * An article of the list (its fields as named in "articles", all of them given).
     */
    private ArticleAbstract article(JSONObject a, String title, String summary, String publishOn) throws Exception {
        List<JSONObject> tag = db.select("tags", t -> t.optLong("id") == a.optLong("typeId"));
        return new ArticleAbstract.Builder().id(a.optLong("id")).title(title).typeId(a.optLong("typeId"))
                .typeName(tag.isEmpty() ? "" : tag.get(0).optString("name")).titleImgUrl(a.optString("titleImgUrl"))
                .description(summary).content(summary).copyright(a.optString("copyright")).hits(a.optLong("hits"))
                .publishOn(a.optLong(publishOn)).detailUrl(a.optString("detailUrl")).shareUrl(a.optString("shareUrl")).build();
    }

    /**
     * A category's articles, newest first, a page at a time.
     */
    private Message articles(Call call) throws Exception {
        call.userId();
        ArticleAbstractRequest request = call.request(ArticleAbstractRequest.class);
        List<JSONObject> all = QuoraApi.newestFirst(db.select("articles", a -> request.typeId != null && a.optLong("typeId") == request.typeId), "publishOn");
        List<ArticleAbstract> articles = new ArrayList<ArticleAbstract>();
        for (JSONObject a : Backend.page(all, request.page, PAGE)) {
            articles.add(article(a, a.optString("title"), a.optString("summary"), "publishOn"));
        }
        return new ArticleAbstractResponse.Builder()._abstract(articles).hasMore(Backend.more(all, request.page, PAGE)).build();
    }

    /**
     * The articles whose title or summary holds the word (ignoring case), newest first, the word
     * marked in both with &lt;em&gt;.
     */
    private Message search(Call call) throws Exception {
        call.userId();
        SearchArticleRequest request = call.request(SearchArticleRequest.class);
        String word = request.keyWord == null ? "" : request.keyWord.trim().toLowerCase(Locale.ROOT);
        if (word.isEmpty()) {
            throw new ApiException(ErrorCode.ERROR, "请输入搜索内容");
        }
        List<JSONObject> all = QuoraApi.newestFirst(db.select("articles", a -> a.optString("title").toLowerCase(Locale.ROOT).contains(word)
                || a.optString("summary").toLowerCase(Locale.ROOT).contains(word)), "publishOn");
        List<ArticleAbstract> articles = new ArrayList<ArticleAbstract>();
        for (JSONObject a : Backend.page(all, request.page, PAGE)) {
            articles.add(article(a, highlight(a.optString("title"), word), highlight(a.optString("summary"), word), "publishOn"));
        }
        return new SearchArticleResponse.Builder().articleAbstract(articles).hasMore(Backend.more(all, request.page, PAGE))
                .total((long) all.size()).build();
    }

    /**
     * The text as HTML, each occurrence of the (lower-case) word in &lt;em&gt;.
     */
    static String highlight(String text, String word) {
        StringBuilder html = new StringBuilder();
        String lower = text.toLowerCase(Locale.ROOT);
        int from = 0;
        for (int at; (at = lower.indexOf(word, from)) >= 0; from = at + word.length()) {
            html.append(escape(text.substring(from, at))).append("<em>").append(escape(text.substring(at, at + word.length())))
                    .append("</em>");
        }
        return html.append(escape(text.substring(from))).toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * The feed's groups below maxId: the newest page of them, oldest first, as the screen shows
     * them. The first page (maxId Long.MAX_VALUE) is the 微学园 screen, so the user has seen the
     * feed.
     */
    private Message feed(Call call) throws Exception {
        JSONObject user = db.user(call.userId());
        long maxId = call.request(ArticleGroupRequest.class).maxId;
        List<JSONObject> older = db.select("postGroups", g -> g.optLong("id") < maxId);
        Collections.sort(older, (a, b) -> Long.compare(b.optLong("id"), a.optLong("id")));
        List<JSONObject> page = older.subList(0, Math.min(PAGE, older.size()));
        List<ArticleGroup> groups = new ArrayList<ArticleGroup>();
        List<JSONObject> posts = new ArrayList<JSONObject>();
        for (JSONObject group : page) {
            List<ArticleAbstract> articles = new ArrayList<ArticleAbstract>();
            long createOn = group.optLong("createOn");
            JSONArray list = group.optJSONArray("posts");
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject p = list.getJSONObject(i);
                posts.add(p);
                createOn = Math.max(createOn, p.optLong("createdOn"));
                // A post as an article: its postUrl is the page, its coverImageUrl the picture.
                articles.add(article(new JSONObject(p.toString()).put("detailUrl", p.optString("postUrl"))
                        .put("titleImgUrl", p.optString("coverImageUrl")), p.optString("title"), p.optString("summary"), "createdOn"));
            }
            groups.add(0, new ArticleGroup.Builder().id(group.optLong("id")).createOn(createOn)._abstract(articles).build());
        }
        if (maxId == Long.MAX_VALUE) {
            MessageApi.markSeen(user, "learn_garden", posts, "createdOn");
        }
        return new ArticleGroupResponse.Builder().group(groups).hasMore(older.size() > page.size()).build();
    }
}
