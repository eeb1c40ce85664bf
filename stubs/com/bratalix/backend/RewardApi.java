package com.bratalix.backend;

import com.bratalix.backend.BackendServer.ApiException;
import com.bratalix.backend.BackendServer.Call;
import com.bratalix.backend.BackendServer.Handler;
import com.bratalix.rpc.proto.ErrorCode;
import com.bratalix.rpc.proto.FetchRewardListResponse;
import com.bratalix.rpc.proto.GetRewardRequest;
import com.bratalix.rpc.proto.GetRewardResponse;
import com.bratalix.rpc.proto.LevelReward;
import com.squareup.wire.Message;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Level rewards: the seed's "levelRewards" (level, startScore: the score the level starts at,
 * score: the points the reward gives, isVip) and "rewardClaims" (userId, level, time). A user's
 * "score" and "level" are kept in the user: a reward can be claimed once the score reaches its
 * start, and only once; its points add to the score, and the level follows the score.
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
