package com.bratalix.sdk.manager;

import com.bratalix.app.gateway.brand.proto.GrowMedia;
import com.bratalix.app.gateway.brand.proto.Photo;

import java.util.List;

/**
 * For growth records, the list calls take an int firstId and the comment calls take a long
 * firstId.
 */
public interface GrowTimeManager extends BaseManager {
    /* ----------------------- 成长档案 -------------------------------------*/

    /**
     * 获取最新成长档案列表
     *
     * @param childId
     */
    void getLatestGrowTimeList(long childId);

    /**
     * 获取历史成长档案列表
     *
     * @param childId
     * @param firstId
     */
    void getHistoryGrowTimeList(long childId, int firstId);

    /**
     * 获取最新成长档案评论列表
     *
     * @param growId
     */
    void getLatestGrowCommentList(long growId);

    /**
     * 历史成长档案评论列表
     *
     * @param growId
     * @param firstId
     */
    void getHistoryGrowCommentList(long growId, long firstId);

    /**
     * 添加成长档案评论
     *
     * @param feedId consultationId
     * @param replyCtx
     * @param feedCtx
     * @param myUid
     * @param extra
     * @param parentFeedId 回复某条评论时，需要传这个参数
     */
    void addComment(String feedId, String replyCtx, String feedCtx,
                    long myUid, long extra, Long parentFeedId);

    /**
     * 删除成长档案评论
     *
     * @param commentId
     */
    void deleteComment(long commentId);

    /**
     * 添加成长档案
     *
     * @param childIds
     * @param growMediaList
     * @param isClassGrowtime
     */
    void addGrow(List<Long> childIds, List<GrowMedia> growMediaList, boolean isClassGrowtime);

    /**
     * 删除成长档案
     *
     * @param feedId
     */
    void deleteGrow(long feedId);

    /**
     * 修改媒体信息.edit picture's description
     *
     * @param id               媒体信息ID
     * @param mediaDescription 描述的内容
     */
    void editMediaInfo(long id, String mediaDescription);

    /**
     * 删除媒体信息.
     *
     * @param id
     */
    void deleteMediaInfo(long id);

    /**
     * 最新班级成长相册列表
     *
     * @param classId
     */
    void getLatestChildClassPhoto(long classId);

    /**
     * 历史班级成长相册列表
     *
     * @param classId
     * @param firstId
     */
    void getHistoryChildCLassPhoto(long classId, long firstId);

    /**
     * Class photo sync state is queried per class; the feed sync calls below take no class id.
     */
    void getClassPhotoState(long classId);

    /**
     * isNoCache is passed through with the photos; its effect is decided by the implementation.
     */
    void syncClassPhoto(long classId, List<Photo> photos, boolean isNoCache);

    void getSyncFeedProgress();

    void syncFeed();

    /**
     * Takes the growth record id together with its creation date and a type.
     */
    void getGrowTimePhoto(long growId, long growCreateDate, int type);

    void isSynced(long classId);

    void getSyncStates(long classId);

    /**
     * Deletes several photos in one call by their ids.
     */
    void delClassPhoto(List<Long> photoIds);
}
