package com.bratalix.sdk.manager;

import com.bratalix.sdk.db.entity.Notice;

/**
 * The notices the user received.
 */
public interface NoticeManager extends BaseManager {

    /**
     * 本地最新的一条通知
     */
    Notice getLatestOneFromLocal();

    /**
     * 获取最新的通知
     * result=NoticeEvent
     */
    void getLatestNotices();

    /**
     * 获取更早的通知
     * result=NoticeEvent
     */
    void getHistoryNotices(long maxId);

    /**
     * 标记通知已读
     */
    void readNotice(long noticeId);
}
