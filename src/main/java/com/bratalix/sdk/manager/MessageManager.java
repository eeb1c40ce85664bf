/*
 * Declares revoked message storage: list all of them, save one, look one up by eid, and delete one
 * by message ID.
 */
package com.bratalix.sdk.manager;

import com.bratalix.sdk.db.entity.RevokedMessage;

import java.util.List;

public interface MessageManager extends BaseManager {
    /**
     * 获取撤回消息
     */
    List<RevokedMessage> getAllRevokedMessage();

    /**
     * 存储撤回消息
     */
    void saveRevokedMessage(RevokedMessage revokedMessage);

    /**
     * 从数据库中获取撤回消息
     */
    RevokedMessage getRevokedMessage(String eid);

    void deleteRevokedMessage(String messageID);

}
