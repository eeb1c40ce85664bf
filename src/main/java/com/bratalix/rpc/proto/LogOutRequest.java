/*
 * Represents a logout request with no fields, so it carries nothing but its type.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

/**
 * 退出登陆
 */
public final class LogOutRequest extends Message {

    private static final long serialVersionUID = 0L;

    public LogOutRequest() {
    }

    /**
     * Only setBuilder runs, since there are no declared fields to assign.
     */
    private LogOutRequest(Builder builder) {
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        // Any two instances are equal, which matches the constant hashCode of 0 below; null fails
        // the instanceof test and returns false.
        if (!(other instanceof LogOutRequest)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public static final class Builder extends Message.Builder<LogOutRequest> {

        public Builder() {
        }

        public Builder(LogOutRequest message) {
            super(message);
        }

        @Override
        public LogOutRequest build() {
            return new LogOutRequest(this);
        }
    }

}
