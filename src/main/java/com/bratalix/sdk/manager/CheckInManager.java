package com.bratalix.sdk.manager;

import com.bratalix.sdk.db.entity.CheckInRecord;

/**
 * The children's card swipes.
 */
public interface CheckInManager extends BaseManager {

    /**
     * 本地最新的一条刷卡记录
     */
    CheckInRecord getLatestOneFromLocal();

    /**
     * 消息列表用的最新刷卡记录
     * result=CheckInEvent
     */
    void getLatestCheckInRecords();

    /**
     * 刷卡记录页: records newer than the given record id (0 for the latest page)
     * result=CheckInEvent
     */
    void getLatestChildCheckInRecords(long maxRecordId);

    /**
     * 刷卡记录页: records older than the given record id
     * result=CheckInEvent
     */
    void getHistoryChildCheckInRecords(long sinceRecordId);
}
