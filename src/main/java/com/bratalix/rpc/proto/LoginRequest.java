/*
 * Carries the username and password for a login, and both are REQUIRED string fields. The Builder
 * collects them, and build() checks both before construction, while the public constructor checks
 * neither. equals compares both strings, and hashCode caches a value built from them.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 登陆请求消息体
 */
public final class LoginRequest extends Message {

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_USERNAME = "";
    public static final String DEFAULT_PASSWORD = "";

    /**
     * 用户名(手机/邮箱)
     */
    @ProtoField(tag = 1, type = Datatype.STRING, label = Label.REQUIRED)
    public final String username;

    /**
     * 密码
     */
    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String password;

    public LoginRequest(String username, String password) {
        this.username = username;
        this.password = password;
    }

    private LoginRequest(Builder builder) {
        this(builder.username, builder.password);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LoginRequest)) return false;
        LoginRequest o = (LoginRequest) other;
        return equals(username, o.username)
                && equals(password, o.password);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // With both fields null the result is 0*37+0 = 0, which reads as an empty cache, so
            // such a message recomputes its hash on each call; a nonzero result is computed once.
            result = username != null ? username.hashCode() : 0;
            result = result * 37 + (password != null ? password.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<LoginRequest> {

        public String username;
        public String password;

        public Builder() {
        }

        public Builder(LoginRequest message) {
            super(message);
            if (message == null) return;
            this.username = message.username;
            this.password = message.password;
        }

        /**
         * 用户名(手机/邮箱)
         */
        public Builder username(String username) {
            this.username = username;
            return this;
        }

        /**
         * 密码
         */
        public Builder password(String password) {
            this.password = password;
            return this;
        }

        @Override
        public LoginRequest build() {
            // Throws if username or password is still null. Empty strings pass, because only
            // presence is checked.
            checkRequiredFields();
            return new LoginRequest(this);
        }
    }

}
