/*
 * Declares login session handling: password lookup by phone, login, logout, activation with a
 * code, and holding the current User. getPassword and getCurrentUser return values directly, while
 * the other methods return void.
 */
package com.bratalix.sdk.manager;

import com.bratalix.sdk.db.entity.LoginUser;
import com.bratalix.sdk.db.entity.Setting;
import com.bratalix.sdk.db.entity.User;
import com.bratalix.sdk.db.entity.UserChild;

import java.util.List;

public interface LoginManager extends BaseManager {
    /**
     * 获取登录密码
     * result=String
     */
    String getPassword(String phone);

    /**
     * 登录
     * <1> 检查该手机是否可以登录
     * result=User
     */
    void login(String phone, String password);

    /**
     * 登出
     * result=Void
     */
    void logout();

    /**
     * 激活接口，需要证书码
     * result=User
     */
    void activeUser(String phone, String code, String password);

    /**
     * Takes an already-built LoginUser, User, settings list and children list, unlike login, which
     * takes only a phone and a password.
     */
    void doLogin(LoginUser loginUser, User u, List<Setting> setting, List<UserChild> children);

    /**
     * 获取当前登录的用户
     */
    User getCurrentUser();

    /**
     * 设置当前的用户，<br>
     * 只做缓存使用，不会进行数据库操作（设置空值会同步到持久化）
     */
    void setCurrentUser(User user);
}
