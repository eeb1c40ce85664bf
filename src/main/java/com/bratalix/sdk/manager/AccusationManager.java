package com.bratalix.sdk.manager;

import com.bratalix.rpc.proto.AccusationTargetTypeEnum;

/**
 * Contract for reporting content; the list call and the report call are separate, and no return
 * values are exposed here.
 */
public interface AccusationManager extends BaseManager {
    /**
     * 获取举报内容列表
     */
    void fetchAccusationList();

    /**
     * 举报
     * @param targetType 所属模块
     * @param targetId 所属模块ID
     * @param contentId 举报内容Id
     */
    void accusation(AccusationTargetTypeEnum targetType, long targetId, long contentId);
}
