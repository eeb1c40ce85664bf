package com.bratalix.sdk.manager;

import com.bratalix.sdk.db.entity.User;

import java.util.List;

/**
 * The logged-in user's own information, the children and the user profile options.
 */
public interface UserManager extends BaseManager {

    /**
     * 获取孩子
     * result=ChildEvent
     */
    void getChild();

    /**
     * 本地保存的用户配置项
     */
    String getUserProfile(String key, String defaultValue);

    /**
     * 从服务器获取用户信息
     * result=UserEvent
     */
    void requestUserInfoFromServer(long userId);

    /**
     * 更新用户信息
     * result=UserEvent
     */
    void updateUserInfo(User user);

    /**
     * 本地保存的用户信息
     */
    User getUserInfo(long userId);

    /**
     * 本地保存的孩子列表
     */
    List<User> getChildList(long userId);

    /**
     * 本地保存的已入园孩子列表
     */
    List<User> getEnterSchoolChildList(long userId);

    /**
     * 从服务器更新用户配置项
     */
    void updateUserProfile();
}
