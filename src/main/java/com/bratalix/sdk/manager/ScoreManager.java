package com.bratalix.sdk.manager;

/**
 * Categories go class list, then active list by classId, then level list by scoreId.
 */
public interface ScoreManager extends BaseManager {
    /**
     * 一级类目列表
     */
    void getClassList();

    /**
     * 二级类目列表
     *
     * @param classId
     */
    void getActiveList(long classId);

    /**
     * 二级类目中的孩子列表
     *
     * @param scoreId
     */
    void getLevelList(long scoreId);

    /**
     * 奖励商品列表
     */
    void getRewardList();

    /**
     * 兑换商品
     *
     * @param productId
     */
    void getReward(int productId);

    /**
     * 考勤班级中的孩子列表
     */
    void getAttendanceBabyList(long classId);
}
