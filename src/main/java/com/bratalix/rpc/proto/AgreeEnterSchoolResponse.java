package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class AgreeEnterSchoolResponse extends Message {

    private static final long serialVersionUID = 0L;
    public static final List<User> DEFAULT_CHILDREN = Collections.emptyList();

    /**
     * messageType supplies the element type, which the generic List does not keep at runtime.
     */
    @ProtoField(label = Message.Label.REPEATED, messageType = User.class, tag = 1)
    public final List<User> children;

    /**
     * Optional nested messages that may be null after build.
     */
    @ProtoField(tag = 2)
    public final User childUser;

    @ProtoField(tag = 3)
    public final TodoInfo todoInfo;

    public AgreeEnterSchoolResponse(List<User> children, User childUser, TodoInfo todoInfo) {
        this.children = immutableCopyOf(children);
        this.childUser = childUser;
        this.todoInfo = todoInfo;
    }

    private AgreeEnterSchoolResponse(Builder builder) {
        this(builder.children, builder.childUser, builder.todoInfo);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof AgreeEnterSchoolResponse))
            return false;
        AgreeEnterSchoolResponse that = (AgreeEnterSchoolResponse) other;
        return equals(children, that.children)
                && equals(childUser, that.childUser)
                && equals(todoInfo, that.todoInfo);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list starts the hash at 1, not 0. Example: with all three fields null, the
            // result goes 1, then 37, then 1369.
            result = children != null ? children.hashCode() : 1;
            result = result * 37 + (childUser != null ? childUser.hashCode() : 0);
            result = result * 37 + (todoInfo != null ? todoInfo.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<AgreeEnterSchoolResponse> {

        public List<User> children;

        public User childUser;

        public TodoInfo todoInfo;

        public Builder() {
        }

        public Builder(AgreeEnterSchoolResponse message) {
            super(message);
            if (message == null) return;
            this.children = copyOf(message.children);
            this.childUser = message.childUser;
            this.todoInfo = message.todoInfo;
        }

        public Builder children(List<User> children) {
            // checkForNulls rejects null elements at this call rather than at build.
            this.children = checkForNulls(children);
            return this;
        }

        public Builder childUser(User childUser) {
            this.childUser = childUser;
            return this;
        }

        public Builder todoInfo(TodoInfo todoInfo) {
            this.todoInfo = todoInfo;
            return this;
        }

        @Override
        public AgreeEnterSchoolResponse build() {
            // No field is required, so nothing is checked before constructing.
            return new AgreeEnterSchoolResponse(this);
        }
    }
}
