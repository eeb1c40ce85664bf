/*
 * Answers a logout with an empty message whose only content is its type.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

/**
 * 登陆退出返回消息体
 */
public final class LogOutResponse extends Message {

    private static final long serialVersionUID = 0L;

    public LogOutResponse() {
    }

    /**
     * The builder has no fields to copy, so only setBuilder runs.
     */
    private LogOutResponse(Builder builder) {
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        // Every instance equals every other, and hashCode is fixed at 0 to agree with that; a null
        // argument returns false through instanceof.
        if (!(other instanceof LogOutResponse)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public static final class Builder extends Message.Builder<LogOutResponse> {

        public Builder() {
        }

        public Builder(LogOutResponse message) {
            super(message);
        }

        @Override
        public LogOutResponse build() {
            return new LogOutResponse(this);
        }
    }

}
