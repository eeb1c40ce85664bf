package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AgreeInviteResponse extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * No label makes the field optional, so the message can be built and encoded without it.
     */
    @ProtoField(tag = 1)
    public final User parent;

    @ProtoField(tag = 2)
    public final User child;

    @ProtoField(tag = 3)
    public final TodoInfo todoInfo;

    public AgreeInviteResponse(User parent, User child, TodoInfo todoInfo) {
        this.parent = parent;
        this.child = child;
        this.todoInfo = todoInfo;
    }

    private AgreeInviteResponse(Builder builder) {
        this(builder.parent, builder.child, builder.todoInfo);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof AgreeInviteResponse))
            return false;
        AgreeInviteResponse that = (AgreeInviteResponse) other;
        return equals(parent, that.parent)
                && equals(child, that.child)
                && equals(todoInfo, that.todoInfo);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Each null field adds 0, so an all-null response hashes to 0 and is never cached.
            // Example: a parent hash of 1 with the others null gives 1, then 37, then 1369.
            result = parent != null ? parent.hashCode() : 0;
            result = result * 37 + (child != null ? child.hashCode() : 0);
            result = result * 37 + (todoInfo != null ? todoInfo.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<AgreeInviteResponse> {

        public User parent;

        public User child;

        public TodoInfo todoInfo;

        public Builder() {
        }

        /**
         * Copies the three references from an existing response. A null message leaves them unset.
         */
        public Builder(AgreeInviteResponse message) {
            super(message);
            if (message == null) return;
            this.parent = message.parent;
            this.child = message.child;
            this.todoInfo = message.todoInfo;
        }

        public Builder parent(User parent) {
            this.parent = parent;
            return this;
        }

        public Builder child(User child) {
            this.child = child;
            return this;
        }

        public Builder todoInfo(TodoInfo todoInfo) {
            this.todoInfo = todoInfo;
            return this;
        }

        @Override
        public AgreeInviteResponse build() {
            // Skips checkRequiredFields because no field is required.
            return new AgreeInviteResponse(this);
        }
    }
}
