package com.bratalix.backend;

import com.bratalix.backend.BackendServer.ApiException;
import com.bratalix.backend.BackendServer.Call;
import com.bratalix.backend.BackendServer.Handler;
import com.bratalix.rpc.proto.ActiveRankingRequest;
import com.bratalix.rpc.proto.ActiveRankingResponse;
import com.bratalix.rpc.proto.AttendanceBabyRequest;
import com.bratalix.rpc.proto.AttendanceBabyResponse;
import com.bratalix.rpc.proto.ClassRankingResponse;
import com.bratalix.rpc.proto.ErrorCode;
import com.bratalix.rpc.proto.FetchRewardListResponse;
import com.bratalix.rpc.proto.GetRewardRequest;
import com.bratalix.rpc.proto.GetRewardResponse;
import com.bratalix.rpc.proto.LevelRankingRequest;
import com.bratalix.rpc.proto.LevelRankingResponse;
import com.bratalix.rpc.proto.LevelReward;
import com.bratalix.rpc.proto.ScoreClass;
import com.bratalix.rpc.proto.ScoreUser;
import com.squareup.wire.Message;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.ToIntFunction;

/**
 * Level rewards: the seed's "levelRewards" (level, startScore: the score the level starts at,
 * score: the points the reward gives, isVip) and "rewardClaims" (userId, level, time). A user's
 * "score" and "level" are kept in the user: a reward can be claimed once the score reaches its
 * start, and only once; its points add to the score, and the level follows the score.
 * And the rankings: the classes of the user's kindergarten by their parents' scores, a class's
 * parents by their "activeTimes", those at the user's level by score, and the class's children
 * by the days they were present (the seed's "attendance").
 */
class RewardApi {

    private final Backend db;

    RewardApi(Backend db) {
        this.db = db;
    }

    void register(Map<String, Handler> handlers) {
        handlers.put("/fetch_reward_List", call -> {
            long me = call.userId();
            List<LevelReward> rewards = new ArrayList<LevelReward>();
            for (JSONObject reward : rewards()) {
                rewards.add(new LevelReward.Builder().level(reward.optInt("level")).score(reward.optInt("score"))
                        .startScore(reward.optInt("startScore")).isGet(claimed(me, reward.optInt("level")))
                        .isVip(reward.optBoolean("isVip")).build());
            }
            return new FetchRewardListResponse.Builder().LevelRewards(rewards).build();
        });
        handlers.put("/get_reward", this::getReward);
        handlers.put("/class_ranking", this::classRanking);
        handlers.put("/active_ranking", call -> {
            List<JSONObject> parents = GardenApi.parentsOfClass(db, GardenApi.clazz(db, call.request(ActiveRankingRequest.class).classId));
            return new ActiveRankingResponse.Builder().users(ranked(parents, u -> u.optInt("activeTimes"), u -> u.optInt("activeTimes")))
                    .activeTimes(db.user(call.userId()).optInt("activeTimes")).build();
        });
        handlers.put("/level_ranking", call -> {
            JSONObject clazz = GardenApi.clazz(db, call.request(LevelRankingRequest.class).classId);
            int level = db.user(call.userId()).optInt("level");
            List<JSONObject> parents = GardenApi.parentsOfClass(db, clazz);
            parents.removeIf(u -> u.optInt("level") != level);
            return new LevelRankingResponse.Builder().users(ranked(parents, u -> u.optInt("score"), u -> u.optInt("activeTimes")))
                    .level(level).build();
        });
        handlers.put("/attendance_baby", call -> {
            JSONObject clazz = GardenApi.clazz(db, call.request(AttendanceBabyRequest.class).classId);
            List<JSONObject> children = GardenApi.members(db, clazz, "CHILD");
            Map<Long, Integer> days = new HashMap<Long, Integer>();
            for (JSONObject child : children) {
                days.put(child.optLong("userId"), db.select("attendance", a -> a.optLong("userId") == child.optLong("userId")
                        && a.optBoolean("present")).size());
            }
            int mine = 0;
            for (JSONObject child : children) {
                if (Backend.hasChild(db.user(call.userId()), child.optLong("userId"))) {
                    mine = days.get(child.optLong("userId"));
                }
            }
            return new AttendanceBabyResponse.Builder().users(ranked(children, u -> days.get(u.optLong("userId")),
                    u -> days.get(u.optLong("userId")))).attendanceTimes(mine).build();
        });
    }

    /**
     * The users, highest first by the key, as a score board: equal keys share a ranking.
     */
    private static List<ScoreUser> ranked(List<JSONObject> users, ToIntFunction<JSONObject> key, ToIntFunction<JSONObject> times) {
        List<JSONObject> sorted = new ArrayList<JSONObject>(users);
        sorted.sort((a, b) -> Integer.compare(key.applyAsInt(b), key.applyAsInt(a)));
        List<ScoreUser> board = new ArrayList<ScoreUser>();
        int ranking = 0;
        for (int i = 0; i < sorted.size(); i++) {
            JSONObject u = sorted.get(i);
            if (i == 0 || key.applyAsInt(u) != key.applyAsInt(sorted.get(i - 1))) {
                ranking = i + 1;
            }
            board.add(new ScoreUser.Builder().nickname(u.optString("nickname")).avatar(Backend.stringOf(u, "avatar"))
                    .level(u.optInt("level")).activeTimes(times.applyAsInt(u)).ranking(ranking).isFirst(ranking == 1)
                    .isVip(u.optBoolean("isVip")).build());
        }
        return board;
    }

    private Message classRanking(Call call) throws Exception {
        long gardenId = db.user(call.userId()).optLong("gardenId");
        if (GardenApi.garden(db, gardenId) == null) {
            throw new ApiException(ErrorCode.NOTFOUND, "还没有加入幼儿园");
        }
        Map<JSONObject, Integer> scores = new HashMap<JSONObject, Integer>();
        List<JSONObject> classes = GardenApi.classes(db, gardenId);
        for (JSONObject clazz : classes) {
            int score = 0;
            for (JSONObject parent : GardenApi.parentsOfClass(db, clazz)) {
                score += parent.optInt("score");
            }
            scores.put(clazz, score);
        }
        classes.sort((a, b) -> Integer.compare(scores.get(b), scores.get(a)));
        List<ScoreClass> board = new ArrayList<ScoreClass>();
        for (JSONObject clazz : classes) {
            board.add(new ScoreClass.Builder().className(clazz.optString("name")).ranking(board.size() + 1).score(scores.get(clazz)).build());
        }
        return new ClassRankingResponse.Builder().classes(board).build();
    }

    /**
     * The rewards, lowest level first.
     */
    private List<JSONObject> rewards() throws Exception {
        List<JSONObject> rewards = db.select("levelRewards", r -> true);
        Collections.sort(rewards, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return Integer.compare(a.optInt("level"), b.optInt("level"));
            }
        });
        return rewards;
    }

    private boolean claimed(long userId, int level) throws Exception {
        return !db.select("rewardClaims", c -> c.optLong("userId") == userId && c.optInt("level") == level).isEmpty();
    }

    private Message getReward(Call call) throws Exception {
        long me = call.userId();
        int level = call.request(GetRewardRequest.class).level;
        JSONObject user = db.user(me);
        JSONObject reward = null;
        for (JSONObject r : rewards()) {
            if (r.optInt("level") == level) {
                reward = r;
            }
        }
        if (reward == null) {
            throw new ApiException(ErrorCode.NOTFOUND, "没有这个奖励");
        }
        if (claimed(me, level)) {
            throw new ApiException(ErrorCode.NOTALLOW, "这个奖励已经领取过了");
        }
        int score = user.optInt("score");
        if (score < reward.optInt("startScore")) {
            throw new ApiException(ErrorCode.NOTALLOW, "积分达到" + reward.optInt("startScore") + "才能领取");
        }
        db.array("rewardClaims").put(new JSONObject().put("userId", me).put("level", level).put("time", System.currentTimeMillis()));
        score += reward.optInt("score");
        user.put("score", score);
        for (JSONObject r : rewards()) {
            if (r.optInt("startScore") <= score && r.optInt("level") > user.optInt("level")) {
                user.put("level", r.optInt("level"));
            }
        }
        return new GetRewardResponse.Builder().score(reward.optInt("score")).build();
    }
}
