package com.bratalix.sdk.manager;

import com.bratalix.rpc.proto.SexType;

/**
 * roleId is an int in this interface, while inviteParent uses the ParentType enum.
 */
public interface RelativeManager extends BaseManager {
    /**
     * 绑定小孩
     *
     * @param childId
     * @param roleId
     * @param parentMxId
     * @param token
     * @param sex
     */
    void bindChild(long childId, int roleId, long parentMxId, String token, SexType sex);

    /**
     * 查询所有亲属(监护人)
     *
     * @param childId
     */
    void getRelativeList(long childId);

    /**
     * 解除监护关系
     *
     * @param parentId
     * @param childId
     */
    void removeRelative(long parentId, long childId);

    /**
     * 改变与小孩的关系
     *
     * @param parentId
     * @param childId
     * @param roleId
     */
    void changeRelative(long parentId, long childId, int roleId);

    /**
     * 添加监护人
     *
     * @param name
     * @param mobile
     * @param role
     * @param token
     * @param childId
     */
    void addRelative(String name, String mobile, int role, String token, long childId);
}
