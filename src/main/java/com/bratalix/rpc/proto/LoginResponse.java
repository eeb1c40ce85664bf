/*
 * Returns the outcome of a login: a first-login flag, a token, the user's base User message and a
 * list of sub-account UserProfile messages. The flag, token and user are REQUIRED and checked by
 * build(), while the profile list is repeated and may be empty. Instances do not change once
 * built, so equals compares the four fields and hashCode caches its result in the inherited
 * hashCode field.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 登陆返回消息体
 */
public final class LoginResponse extends Message {

    private static final long serialVersionUID = 0L;

    public static final Boolean DEFAULT_ISINIT = false;
    public static final String DEFAULT_TOKEN = "";
    public static final List<UserProfile> DEFAULT_USERPROFILES = Collections.emptyList();

    /**
     * 是否是第一次登陆 0: no 1: yes
     */
    @ProtoField(tag = 1, type = Datatype.BOOL, label = Label.REQUIRED)
    public final Boolean isInit;

    /**
     * 用于维持用户信息
     */
    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String token;

    /**
     * 该用户的基础资料
     */
    @ProtoField(tag = 3, label = Label.REQUIRED)
    public final User user;

    /**
     * 该用户的子账号资料
     */
    @ProtoField(tag = 4, type = Datatype.MESSAGE, label = Label.REPEATED, messageType = UserProfile.class)
    public final List<UserProfile> userProfiles;

    /**
     * Only userProfiles goes through immutableCopyOf; the User message and the scalars are kept as
     * passed.
     */
    public LoginResponse(Boolean isInit, String token, User user, List<UserProfile> userProfiles) {
        this.isInit = isInit;
        this.token = token;
        this.user = user;
        this.userProfiles = immutableCopyOf(userProfiles);
    }

    private LoginResponse(Builder builder) {
        this(builder.isInit, builder.token, builder.user, builder.userProfiles);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LoginResponse)) return false;
        LoginResponse o = (LoginResponse) other;
        return equals(isInit, o.isInit)
                && equals(token, o.token)
                && equals(user, o.user)
                && equals(userProfiles, o.userProfiles);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = isInit != null ? isInit.hashCode() : 0;
            result = result * 37 + (token != null ? token.hashCode() : 0);
            result = result * 37 + (user != null ? user.hashCode() : 0);
            // An absent list adds 1, not 0. Worked example with isInit false and the other three
            // fields null: 1237, then 45769, then 1693453, then 1693453*37+1 = 62657762.
            result = result * 37 + (userProfiles != null ? userProfiles.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<LoginResponse> {

        public Boolean isInit;
        public String token;
        public User user;
        public List<UserProfile> userProfiles;

        public Builder() {
        }

        public Builder(LoginResponse message) {
            super(message);
            if (message == null) return;
            this.isInit = message.isInit;
            this.token = message.token;
            this.user = message.user;
            // The profile list is taken through copyOf, while user is shared with the source
            // message.
            this.userProfiles = copyOf(message.userProfiles);
        }

        /**
         * 是否是第一次登陆 0: no 1: yes
         */
        public Builder isInit(Boolean isInit) {
            this.isInit = isInit;
            return this;
        }

        /**
         * 用于维持用户信息
         */
        public Builder token(String token) {
            this.token = token;
            return this;
        }

        /**
         * 该用户的基础资料
         */
        public Builder user(User user) {
            this.user = user;
            return this;
        }

        /**
         * 该用户的子账号资料
         */
        public Builder userProfiles(List<UserProfile> userProfiles) {
            // checkForNulls is Wire's guard against null UserProfile entries.
            this.userProfiles = checkForNulls(userProfiles);
            return this;
        }

        @Override
        public LoginResponse build() {
            // Throws if isInit, token or user is unset. userProfiles is repeated and never
            // required, so it may be left unset.
            checkRequiredFields();
            return new LoginResponse(this);
        }
    }

}
