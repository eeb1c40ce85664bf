package com.bratalix.sdk.manager;

import com.bratalix.rpc.proto.ParentType;
import com.bratalix.sdk.db.entity.User;

/**
 * Children are passed as User entities, and confirmTodo takes the child along with the buzId.
 */
public interface RegisterManager extends BaseManager {
    /**
     * 收藏新加入的孩子
     *
     * @param child
     */
    void addChild(User child);


    /**
     * 电话注册
     *
     * @param token   第三方标识
     * @param mobile  电话号码
     * @param smsCode 验证码
     */
    void register(String token, String mobile, String smsCode);

    /**
     * 删除孩子
     */
    void deleteChild(long inviteChildId);

    /**
     * 修改孩子信息
     *
     * @param child
     * @param jsonStr
     */
    void updateChild(User child, String jsonStr);

    /**
     * 监护人发送邀请
     *
     * @param mobile
     * @param childId
     * @param role
     */
    void inviteParent(String mobile, long childId, ParentType role);

    /**
     * 获取待处理列表
     */
    void getLatestTodo();

    /**
     * 历史的待处理数据
     *
     * @param firstId 第一条BuzId(老数据是1970年的 UID)
     */
    void getHistoryTodo(long firstId);

    /**
     * 同意待处理的事件
     *
     * @param buzId
     */
    void confirmTodo(long buzId, User child);

    /**
     * 拒绝待处理事件
     *
     * @param buzId
     */
    void refuseTodo(long buzId);

    /**
     * 获取孩子同意列表
     */
    void getAgreeList(long childId);

    /**
     * 同意接口
     */
    void agreeInvite(long inviteId);

}
