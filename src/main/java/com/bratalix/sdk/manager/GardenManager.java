/*
 * Declares garden-level queries and actions for attendance, class activity, liveness, public
 * opinion monitoring and sentiment words, plus teacher attendance lookups. Every method returns
 * void, so results must reach the caller by a channel other than a return value; several javadocs
 * name the expected response type.
 */
package com.bratalix.sdk.manager;

import com.bratalix.rpc.proto.LivenessType;
import com.bratalix.rpc.proto.PubSentimentWord;

import java.util.List;

public interface GardenManager extends BaseManager {
    /**
     * 同步获取园所出勤情况（发给老板看）
     * result=GardenHttpApi.GetOwnerAttendanceResponse
     */
    void getGardenAttendance(long gardenId, int type);

    /**
     * 同步获取班级活跃度（发给老板看）
     * result=GardenHttpApi.GetClassActiveResponse
     */
    void getClassActive(long gardenId, int page, int count);

    /**
     * 发送给老师考勤错误信息
     *
     * @param teacherId
     * @param type {@link com.bratalix.sdk.db.entity.TeacherAttendance#FLAG_SIGN_IN}
     * {@link com.bratalix.sdk.db.entity.TeacherAttendance#FLAG_SIGN_OUT}
     *
     */
    void sendMsg2Teacher(long teacherId, int type);

    /**
     * 舆论监控列表
     * result= PublicOpinionResponse
     */
    void getPublicOpinion(long gardenId, int pageNo, int pageSize);

    /**
     * 同步活跃度（发给老板看）
     */
    void getGardenActive(long gardenId);

    /**
     * 老师同步考勤记录
     */
    void getTeacherAttendance(long resourceId, long beginDate);

    /**
     * 老师获取历史记录
     */
    void getHistoryTeacherAttendanceStat(long resourceIdS, long startTime, int count);

    /**
     * 老师获取最新记录
     */
    void getLatestTeacherAttendanceStat(long beginDate, long resourceId);

    /**
     * Paged like getPublicOpinion, with pageNo and pageSize, and filtered by a LivenessType value.
     */
    void getLiveness(long gardenId, LivenessType type, int pageNo, int pageSize);

    /**
     * 获取敏感词列表
     * result=GardenHttpApi.GetSentimentFilterWordResponse
     */
    void getLatestSentimentWordList(int pageNo, int pageSize);

    /**
     * 敏感词操作
     * result=GardenHttpApi.PubSentimentFilterWordResponse
     */
    void saveSentimentWord(PubSentimentWord word);

    /**
     * Takes beginDate before resourceId, the same order as getLatestTeacherAttendanceStat and the
     * reverse of getTeacherAttendance.
     */
    void getTeacherAttendanceDys(long beginDate, long resourceId);

    /**
     * 舆论-屏蔽Item
     * result 该条Item
     */
    void IgnoreSensitive(List<Long> postIds);

    /**
     * Takes only a word id, whereas saveSentimentWord takes a whole PubSentimentWord.
     */
    void delSentimentWord(long wordId);
}
