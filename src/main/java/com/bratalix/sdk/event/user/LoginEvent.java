package com.bratalix.sdk.event.user;

import com.bratalix.sdk.db.entity.LoginUser;
import com.bratalix.sdk.event.BaseEvent;

/**
 * Result of a login, an activation or a registration; a failure carries the server's message.
 */
public class LoginEvent extends BaseEvent {

    public enum EventType {
        /**
         * 登录成功
         */
        LOGIN_SUCCESS,
        /**
         * 密码错误
         */
        LOGIN_AUTH_FAILED,
        /**
         * 用户不存在
         */
        LOGIN_NO_SUCH_USER,
        /**
         * 其他原因登录失败
         */
        LOGIN_FAILED_UNKNOWN_REASON,
        /**
         * 被踢下线或登录已过期
         */
        KICK_OFF,
    }

    private EventType event;
    private LoginUser user;

    /**
     * Argument order differs from the other events: user comes before msg.
     */
    public LoginEvent(EventType event, LoginUser user, String msg) {
        super(msg);
        this.event = event;
        this.user = user;
    }

    public EventType getEvent() {
        return event;
    }

    public LoginUser getUser() {
        return user;
    }
}
