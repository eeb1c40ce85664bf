package com.bratalix.backend;

import com.bratalix.backend.BackendServer.ApiException;
import com.bratalix.backend.BackendServer.Call;
import com.bratalix.backend.BackendServer.Handler;
import com.bratalix.rpc.proto.AccusationRequest;
import com.bratalix.rpc.proto.AccusationResponse;
import com.bratalix.rpc.proto.AccusationTargetTypeEnum;
import com.bratalix.rpc.proto.AnswerQuestionRequest;
import com.bratalix.rpc.proto.AnswerQuestionResponse;
import com.bratalix.rpc.proto.AskQuestionRequest;
import com.bratalix.rpc.proto.AskQuestionResponse;
import com.bratalix.rpc.proto.CommentType;
import com.bratalix.rpc.proto.DeleteQuestionAnswerRequest;
import com.bratalix.rpc.proto.DeleteQuestionAnswerResponse;
import com.bratalix.rpc.proto.DeleteQuestionRequest;
import com.bratalix.rpc.proto.DeleteQuestionResponse;
import com.bratalix.rpc.proto.ErrorCode;
import com.bratalix.rpc.proto.Expert;
import com.bratalix.rpc.proto.ExpertType;
import com.bratalix.rpc.proto.FetchExpertsRequest;
import com.bratalix.rpc.proto.FetchExpertsResponse;
import com.bratalix.rpc.proto.FetchHotQuestionsRequest;
import com.bratalix.rpc.proto.FetchHotQuestionsResponse;
import com.bratalix.rpc.proto.FetchPersonalQuestionAndAnswersRequest;
import com.bratalix.rpc.proto.FetchPersonalQuestionsAndAnswersResponse;
import com.bratalix.rpc.proto.FetchQuestionAnswersRequest;
import com.bratalix.rpc.proto.FetchQuestionAnswersResponse;
import com.bratalix.rpc.proto.FetchQuestionBannerResponse;
import com.bratalix.rpc.proto.FetchQuestionDetailRequest;
import com.bratalix.rpc.proto.FetchQuestionDetailResponse;
import com.bratalix.rpc.proto.FetchQuestionsRequest;
import com.bratalix.rpc.proto.FetchQuestionsResponse;
import com.bratalix.rpc.proto.PersonalQuestionsAndAnswers;
import com.bratalix.rpc.proto.Question;
import com.bratalix.rpc.proto.QuestionAnswer;
import com.bratalix.rpc.proto.QuestionAnswerType;
import com.bratalix.rpc.proto.QuestionBanner;
import com.bratalix.rpc.proto.QuestionBannerType;
import com.bratalix.rpc.proto.TargetType;
import com.bratalix.rpc.proto.UserType;
import com.squareup.wire.Message;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Questions and answers (问答). "questions": id, title, content, authorId, createOn, tagId, expertId
 * (the expert it was asked to), top (pinned above the latest), views (counted by each detail
 * fetch), followers (user ids); "answers": id, questionId, authorId, content, createOn, and for a
 * reply to an answer targetId (that answer) and toUserId (its author); "questionBanners": id,
 * image, type (a QuestionBannerType name), content, description, hits; "experts": id, name, title,
 * avatar, description, sign, type (an ExpertType name, ALL_TIME if none), followNum, knowledgeNum,
 * and the answers and thanks that its id has; "accusations": the reports (id, userId, targetType,
 * targetId, accusationType: a TAG_ACCUSATION tag of "tags", createOn). An answer's thanks are the
 * LIKE comments on it (targetType ANSWER) in "comments". The hot questions rank by their answers,
 * then their views. A user's own item of the personal list carries the id of its question, which
 * the screens open. Authors show by their customName, else their nickname.
 */
class QuoraApi {

    private static final int PAGE = 10;

    private final Backend db;

    QuoraApi(Backend db) {
        this.db = db;
    }

    void register(Map<String, Handler> handlers) {
        handlers.put("/fetch_questions", this::questions);
        handlers.put("/fetch_hot_questions", this::hotQuestions);
        handlers.put("/fetch_question_banner", call -> {
            call.userId();
            List<QuestionBanner> banners = new ArrayList<QuestionBanner>();
            for (JSONObject b : db.select("questionBanners", b -> true)) {
                banners.add(new QuestionBanner.Builder().id(b.optLong("id")).image(b.optString("image"))
                        .type(Backend.enumOf(QuestionBannerType.class, b, "type")).content(b.optString("content"))
                        .description(b.optString("description")).hits(b.optLong("hits")).build());
            }
            return new FetchQuestionBannerResponse.Builder().questionBanner(banners).build();
        });
        handlers.put("/fetch_question_detail", call -> {
            long me = call.userId();
            JSONObject q = question(call.request(FetchQuestionDetailRequest.class).questionId);
            q.put("views", q.optLong("views") + 1);
            return new FetchQuestionDetailResponse.Builder().question(question(q, me)).build();
        });
        handlers.put("/fetch_question_answers", this::answers);
        handlers.put("/fetch_personal_questions_and_answers", this::personal);
        handlers.put("/answer_question", this::answer);
        handlers.put("/delete_question_answer", call -> {
            long me = call.userId();
            long id = call.request(DeleteQuestionAnswerRequest.class).questionAnswerId;
            JSONArray answers = db.array("answers");
            for (int i = 0; i < answers.length(); i++) {
                if (answers.getJSONObject(i).optLong("id") == id) {
                    if (answers.getJSONObject(i).optLong("authorId") != me) {
                        throw new ApiException(ErrorCode.NOTALLOW, "只能删除自己的回答");
                    }
                    answers.remove(i);
                    return new DeleteQuestionAnswerResponse.Builder().build();
                }
            }
            throw new ApiException(ErrorCode.NOTFOUND, "回答不存在");
        });
        handlers.put("/ask_question", this::ask);
        handlers.put("/delete_question", call -> {
            long me = call.userId();
            JSONObject q = question(call.request(DeleteQuestionRequest.class).questionId);
            if (q.optLong("authorId") != me) {
                throw new ApiException(ErrorCode.NOTALLOW, "只能删除自己的问题");
            }
            remove("questions", q);
            for (JSONObject a : db.select("answers", a -> a.optLong("questionId") == q.optLong("id"))) {
                remove("answers", a);
            }
            return new DeleteQuestionResponse.Builder().build();
        });
        handlers.put("/fetch_experts", this::experts);
        handlers.put("/accusation", this::accuse);
    }

    /**
     * The answers others gave to the user's questions (what the "communion" counter counts).
     */
    static List<JSONObject> answersTo(Backend db, long userId) throws Exception {
        List<JSONObject> mine = db.select("questions", q -> q.optLong("authorId") == userId);
        return db.select("answers", a -> a.optLong("authorId") != userId && mine.stream()
                .anyMatch(q -> q.optLong("id") == a.optLong("questionId")));
    }

    private JSONObject question(Long id) throws Exception {
        List<JSONObject> found = db.select("questions", q -> id != null && q.optLong("id") == id);
        if (found.isEmpty()) {
            throw new ApiException(ErrorCode.NOTFOUND, "问题不存在");
        }
        return found.get(0);
    }

    private void remove(String list, JSONObject item) {
        JSONArray array = db.array(list);
        for (int i = 0; i < array.length(); i++) {
            if (array.optJSONObject(i) == item) {
                array.remove(i);
                return;
            }
        }
    }

    private JSONObject user(long userId) {
        JSONObject user = db.user(userId);
        return user == null ? new JSONObject() : user;
    }

    private static String name(JSONObject user) {
        String custom = user.optString("customName");
        return custom.isEmpty() ? user.optString("nickname") : custom;
    }

    static List<JSONObject> newestFirst(List<JSONObject> items, String field) {
        Collections.sort(items, (a, b) -> a.optLong(field) != b.optLong(field) ? Long.compare(b.optLong(field), a.optLong(field))
                : Long.compare(b.optLong("id"), a.optLong("id")));
        return items;
    }

    /**
     * The items of a newest-first list whose field is below max (all for null) and above since.
     */
    private static List<JSONObject> below(List<JSONObject> newestFirst, String field, Long max, Long since) {
        List<JSONObject> rest = new ArrayList<JSONObject>();
        for (JSONObject item : newestFirst) {
            if ((max == null || item.optLong(field) < max) && (since == null || item.optLong(field) > since)) {
                rest.add(item);
            }
        }
        return rest;
    }

    private static <T> List<T> first(List<T> items) {
        return items.subList(0, Math.min(PAGE, items.size()));
    }

    private int answerCount(long questionId) throws Exception {
        return db.select("answers", a -> a.optLong("questionId") == questionId).size();
    }

    private Question question(JSONObject q, long me) throws Exception {
        long id = q.optLong("id");
        JSONObject author = user(q.optLong("authorId"));
        List<JSONObject> answers = db.select("answers", a -> a.optLong("questionId") == id);
        JSONArray followers = q.optJSONArray("followers");
        long updateOn = q.optLong("createOn");
        boolean answered = false;
        for (JSONObject a : answers) {
            updateOn = Math.max(updateOn, a.optLong("createOn"));
            answered |= a.optLong("authorId") == me;
        }
        return new Question.Builder().id(id).title(q.optString("title")).content(q.optString("content"))
                .authorId(q.optLong("authorId")).authorName(name(author)).authorAvatar(Backend.stringOf(author, "avatar"))
                .anonymous(false).tagId(q.optLong("tagId")).replyNum(answers.size()).viewNum(q.optInt("views"))
                .followNum(followers == null ? 0 : followers.length()).hasFollowed(Backend.contains(followers, me))
                .hasAnswered(answered).createOn(q.optLong("createOn")).updateOn(updateOn)
                .authorUserType(Backend.enumOf(UserType.class, author, "userType")).isShowTag(false).build();
    }

    /**
     * The latest questions, a page below maxId (or above sinceId); the pinned ones come apart,
     * with the first page. The first page is the Q&A screen, so the user has seen the answers to
     * their questions.
     */
    private Message questions(Call call) throws Exception {
        long me = call.userId();
        FetchQuestionsRequest request = call.request(FetchQuestionsRequest.class);
        boolean firstPage = request.maxId == null && request.sinceId == null;
        List<JSONObject> all = newestFirst(db.select("questions", q -> (request.tagId == null || request.tagId == 0
                || q.optLong("tagId") == request.tagId) && (request.authorId == null || q.optLong("authorId") == request.authorId)), "id");
        List<Question> top = new ArrayList<Question>();
        List<JSONObject> rest = new ArrayList<JSONObject>();
        for (JSONObject q : all) {
            if (q.optBoolean("top")) {
                if (firstPage) {
                    top.add(question(q, me));
                }
            } else {
                rest.add(q);
            }
        }
        rest = below(rest, "id", request.maxId, request.sinceId);
        List<Question> questions = new ArrayList<Question>();
        for (JSONObject q : first(rest)) {
            questions.add(question(q, me));
        }
        if (firstPage) {
            MessageApi.markSeen(db.user(me), "communion", answersTo(db, me), "createOn");
        }
        return new FetchQuestionsResponse.Builder().questions(questions).topQuestions(top).hasMore(rest.size() > PAGE).build();
    }

    /**
     * Page n (from 1) of the questions with the most answers, then the most views.
     */
    private Message hotQuestions(Call call) throws Exception {
        long me = call.userId();
        Integer pageNum = call.request(FetchHotQuestionsRequest.class).pageNum;
        int page = Math.max(1, pageNum == null ? 1 : pageNum);
        List<JSONObject> all = db.select("questions", q -> true);
        Map<Long, Integer> answers = new HashMap<Long, Integer>();
        for (JSONObject q : all) {
            answers.put(q.optLong("id"), answerCount(q.optLong("id")));
        }
        Collections.sort(all, Comparator.<JSONObject>comparingInt(q -> -answers.get(q.optLong("id")))
                .thenComparingLong(q -> -q.optLong("views")).thenComparingLong(q -> -q.optLong("id")));
        List<Question> questions = new ArrayList<Question>();
        for (JSONObject q : all.subList(Math.min((page - 1) * PAGE, all.size()), Math.min(page * PAGE, all.size()))) {
            questions.add(question(q, me));
        }
        return new FetchHotQuestionsResponse.Builder().questions(questions).hasMore(page * PAGE < all.size()).build();
    }

    /**
     * The thanks of an answer: the LIKE comments on it.
     */
    private int thanks(long answerId) throws Exception {
        return CommentApi.count(db, TargetType.ANSWER, answerId, CommentType.LIKE);
    }

    private QuestionAnswer answer(JSONObject a, long me) throws Exception {
        long id = a.optLong("id");
        JSONObject author = user(a.optLong("authorId"));
        List<JSONObject> question = db.select("questions", q -> q.optLong("id") == a.optLong("questionId"));
        return new QuestionAnswer.Builder().id(id).authorId(a.optLong("authorId")).authorName(name(author))
                .authorAvatar(Backend.stringOf(author, "avatar")).userType(Backend.enumOf(UserType.class, author, "userType"))
                .anonymous(false).content(a.optString("content")).thankNum((long) thanks(id))
                .replyNum((long) db.select("answers", r -> r.optLong("targetId") == id).size())
                .createOn(a.optLong("createOn")).updateOn(a.optLong("createOn")).questionId(a.optLong("questionId"))
                .questionTitle(question.isEmpty() ? null : question.get(0).optString("title"))
                .questionAuthor(question.isEmpty() ? null : name(user(question.get(0).optLong("authorId"))))
                .hasThanked(CommentApi.likedBy(db, TargetType.ANSWER, id, me) != null)
                .targetId(Backend.longOf(a, "targetId")).toUserId(Backend.longOf(a, "toUserId"))
                .toUserNickName(a.has("toUserId") ? name(user(a.optLong("toUserId"))) : null).isShowTag(false)
                .userRank(0L).userStatus(0).build();
    }

    /**
     * A question's answers (or an author's), replies among them, newest first, a page below maxId.
     */
    private Message answers(Call call) throws Exception {
        long me = call.userId();
        FetchQuestionAnswersRequest request = call.request(FetchQuestionAnswersRequest.class);
        List<JSONObject> all = below(newestFirst(db.select("answers", a -> (request.questionId == null
                || a.optLong("questionId") == request.questionId) && (request.authorId == null || a.optLong("authorId") == request.authorId)
                && (request.userType == null || request.userType.name().equals(user(a.optLong("authorId")).optString("userType")))),
                "id"), "id", request.maxId, request.sinceId);
        List<QuestionAnswer> answers = new ArrayList<QuestionAnswer>();
        for (JSONObject a : first(all)) {
            answers.add(answer(a, me));
        }
        return new FetchQuestionAnswersResponse.Builder().answers(answers).hasMore(all.size() > PAGE).build();
    }

    /**
     * An answer to the question, or with targetId a reply to one of its answers.
     */
    private Message answer(Call call) throws Exception {
        long me = call.userId();
        AnswerQuestionRequest request = call.request(AnswerQuestionRequest.class);
        String content = request.content == null ? "" : request.content.trim();
        if (content.isEmpty()) {
            throw new ApiException(ErrorCode.ERROR, "请输入回答内容");
        }
        long questionId = question(request.questionId).optLong("id");
        JSONObject a = new JSONObject().put("id", db.nextId()).put("questionId", questionId).put("authorId", me)
                .put("content", content).put("createOn", MessageApi.now());
        if (request.targetId != null) {
            List<JSONObject> target = db.select("answers", t -> t.optLong("id") == request.targetId
                    && t.optLong("questionId") == questionId);
            if (target.isEmpty()) {
                throw new ApiException(ErrorCode.NOTFOUND, "回答不存在");
            }
            a.put("targetId", request.targetId).put("toUserId", target.get(0).optLong("authorId"));
        }
        db.array("answers").put(a);
        return new AnswerQuestionResponse.Builder().answer(answer(a, me)).build();
    }

    private Message ask(Call call) throws Exception {
        long me = call.userId();
        AskQuestionRequest request = call.request(AskQuestionRequest.class);
        String title = request.title == null ? "" : request.title.trim();
        if (title.isEmpty()) {
            throw new ApiException(ErrorCode.ERROR, "请输入问题标题");
        }
        JSONObject q = new JSONObject().put("id", db.nextId()).put("title", title)
                .put("content", request.content == null ? "" : request.content.trim()).put("authorId", me)
                .put("createOn", MessageApi.now()).put("tagId", request.tagId == null ? 0 : request.tagId);
        if (request.expertId != null) {
            q.put("expertId", request.expertId);
        }
        db.array("questions").put(q);
        return new AskQuestionResponse.Builder().question(question(q, me)).build();
    }

    /**
     * A user's questions and answers, newest first, a page older than sinceDate.
     */
    private Message personal(Call call) throws Exception {
        call.userId();
        FetchPersonalQuestionAndAnswersRequest request = call.request(FetchPersonalQuestionAndAnswersRequest.class);
        long userId = request.authorId == null ? 0 : request.authorId;
        JSONObject user = db.user(userId);
        if (user == null) {
            throw new ApiException(ErrorCode.NOTFOUND, "用户不存在");
        }
        List<JSONObject> items = new ArrayList<JSONObject>();
        for (JSONObject q : db.select("questions", q -> q.optLong("authorId") == userId)) {
            items.add(new JSONObject().put("id", q.optLong("id")).put("type", QuestionAnswerType.PERSONAL_QUESTION.name())
                    .put("summary", q.optString("title")).put("createOn", q.optLong("createOn")).put("likeNum", 0)
                    .put("replyNum", answerCount(q.optLong("id"))).put("hits", q.optLong("views")));
        }
        for (JSONObject a : db.select("answers", a -> a.optLong("authorId") == userId)) {
            List<JSONObject> question = db.select("questions", q -> q.optLong("id") == a.optLong("questionId"));
            items.add(new JSONObject().put("id", a.optLong("questionId")).put("type", QuestionAnswerType.PERSONAL_ANSWER.name())
                    .put("summary", a.optString("content")).put("createOn", a.optLong("createOn"))
                    .put("likeNum", thanks(a.optLong("id")))
                    .put("replyNum", db.select("answers", r -> r.optLong("targetId") == a.optLong("id")).size())
                    .put("hits", question.isEmpty() ? 0 : question.get(0).optLong("views")));
        }
        List<JSONObject> rest = below(newestFirst(items, "createOn"), "createOn", request.sinceDate, null);
        List<PersonalQuestionsAndAnswers> datas = new ArrayList<PersonalQuestionsAndAnswers>();
        for (JSONObject item : first(rest)) {
            datas.add(new PersonalQuestionsAndAnswers.Builder().id(item.optLong("id"))
                    .type(QuestionAnswerType.valueOf(item.optString("type"))).summary(item.optString("summary"))
                    .createOn(item.optLong("createOn")).likeNum(item.optLong("likeNum")).replyNum(item.optLong("replyNum"))
                    .hits(item.optLong("hits")).build());
        }
        return new FetchPersonalQuestionsAndAnswersResponse.Builder().datas(datas).hasMore(rest.size() > PAGE).isShowTag(false)
                .level(user.optInt("level")).userName(name(user)).avatar(Backend.stringOf(user, "avatar")).build();
    }

    /**
     * Page n (from 1) of the experts, each with the answers it gave.
     */
    private Message experts(Call call) throws Exception {
        call.userId();
        Integer pageNum = call.request(FetchExpertsRequest.class).pageNum;
        int page = Math.max(1, pageNum == null ? 1 : pageNum);
        List<JSONObject> all = db.select("experts", e -> true);
        List<Expert> experts = new ArrayList<Expert>();
        for (JSONObject e : all.subList(Math.min((page - 1) * PAGE, all.size()), Math.min(page * PAGE, all.size()))) {
            List<JSONObject> answers = db.select("answers", a -> a.optLong("authorId") == e.optLong("id"));
            int thanks = 0;
            for (JSONObject a : answers) {
                thanks += thanks(a.optLong("id"));
            }
            experts.add(new Expert.Builder().id(e.optLong("id")).name(e.optString("name")).title(Backend.stringOf(e, "title"))
                    .avatar(Backend.stringOf(e, "avatar")).description(Backend.stringOf(e, "description"))
                    .sign(Backend.stringOf(e, "sign")).type(ExpertType.valueOf(e.optString("type", "ALL_TIME")))
                    .followNum(e.optInt("followNum")).thankNum(thanks).answerNum(answers.size())
                    .knowledgeNum(e.optInt("knowledgeNum")).build());
        }
        return new FetchExpertsResponse.Builder().experts(experts).hasMore(page * PAGE < all.size()).build();
    }

    /**
     * A report of a question, an answer or another target, for one of the report reasons.
     */
    private Message accuse(Call call) throws Exception {
        long me = call.userId();
        AccusationRequest request = call.request(AccusationRequest.class);
        if (request.accusationType == null || db.select("tags", t -> t.optLong("id") == request.accusationType
                && "TAG_ACCUSATION".equals(t.optString("type"))).isEmpty()) {
            throw new ApiException(ErrorCode.ERROR, "请选择举报原因");
        }
        AccusationTargetTypeEnum type = null;
        for (AccusationTargetTypeEnum t : AccusationTargetTypeEnum.values()) {
            if (request.targetType != null && t.getValue() == request.targetType) {
                type = t;
            }
        }
        String list = type == AccusationTargetTypeEnum.TYPE_QUESTION ? "questions"
                : type == AccusationTargetTypeEnum.TYPE_ANSWER ? "answers" : null;
        if (type == null || list != null && db.select(list, x -> x.optLong("id") == request.targetId).isEmpty()) {
            throw new ApiException(ErrorCode.NOTFOUND, "举报的内容不存在");
        }
        db.array("accusations").put(new JSONObject().put("id", db.nextId()).put("userId", me).put("targetType", type.name())
                .put("targetId", request.targetId).put("accusationType", request.accusationType)
                .put("createOn", MessageApi.now()));
        return new AccusationResponse.Builder().build();
    }
}
