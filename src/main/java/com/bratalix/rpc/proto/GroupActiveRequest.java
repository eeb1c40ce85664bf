/*
 * Wire request message with no fields. All instances are equal and hash to 0, and build creates
 * one without any field check.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class GroupActiveRequest extends Message {

    private static final long serialVersionUID = 0L;

    public GroupActiveRequest() {
    }

    private GroupActiveRequest(Builder builder) {
        // Still attaches builder-held data that lies outside declared fields.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GroupActiveRequest;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public static final class Builder extends Message.Builder<GroupActiveRequest> {

        public Builder() {
        }

        public Builder(GroupActiveRequest message) {
            super(message);
        }

        @Override
        public GroupActiveRequest build() {
            return new GroupActiveRequest(this);
        }
    }
}
