package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class FetchTodoResponse extends Message {

    public static final List<TodoInfo> DEFAULT_TODOS = Collections.emptyList();
    /**
     * Like DEFAULT_TODOS, this is only a declared default; the constructor stores hasMore as
     * given, including null.
     */
    public static final Boolean DEFAULT_HASMORE = false;
    private static final long serialVersionUID = 0L;
    @ProtoField(label = Message.Label.REPEATED, messageType = TodoInfo.class, tag = 1)
    public final List<TodoInfo> todos;
    @ProtoField(tag = 2, type = Message.Datatype.BOOL)
    public final Boolean hasMore;

    public FetchTodoResponse(List<TodoInfo> todos, Boolean hasMore) {
        this.todos = immutableCopyOf(todos);
        this.hasMore = hasMore;
    }

    private FetchTodoResponse(Builder builder) {
        this(builder.todos, builder.hasMore);
        setBuilder(builder);
    }

    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof FetchTodoResponse)) return false;
        FetchTodoResponse o = (FetchTodoResponse) other;
        return equals(todos, o.todos) && equals(hasMore, o.hasMore);
    }

    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = todos != null ? todos.hashCode() : 1;
            result = result * 37 + (hasMore != null ? hasMore.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FetchTodoResponse> {

        public List<TodoInfo> todos;
        public Boolean hasMore;

        public Builder() {
        }

        public Builder(FetchTodoResponse message) {
            super(message);
            if (message == null) return;
            // The list goes through copyOf while hasMore is taken as is, so the builder starts
            // from the message's current values.
            this.todos = copyOf(message.todos);
            this.hasMore = message.hasMore;
        }

        public Builder todos(List<TodoInfo> todos) {
            this.todos = checkForNulls(todos);
            return this;
        }

        public Builder hasMore(Boolean hasMore) {
            this.hasMore = hasMore;
            return this;
        }

        @Override
        public FetchTodoResponse build() {
            return new FetchTodoResponse(this);
        }
    }
}
