/*
 * Carries to-do items from a latest or history load, with the type tag and the sender's hasMore
 * flag, all set once in the only constructor.
 */
package com.bratalix.sdk.event.register;

import com.bratalix.sdk.db.entity.TodoInfo;
import com.bratalix.sdk.event.BaseEvent;

import java.util.List;

public class TodoEvent extends BaseEvent {

    public enum EventType {
        GET_LATEST_TODO_SUCCESS,
        GET_LATEST_TODO_FAILED,
        GET_HISTORY_TODO_SUCCESS,
        GET_HISTORY_TODO_FAILED
    }

    private EventType mEventType;
    private List<TodoInfo> mTodoInfos;
    private boolean hasMore;

    public TodoEvent(String msg, EventType eventType,
                     List<TodoInfo> list,boolean hasMore) {
        super(msg);
        this.mEventType = eventType;
        // The list is kept by reference; no copy is taken.
        this.mTodoInfos = list;
        this.hasMore=hasMore;
    }

    public EventType getEventType() {
        return mEventType;
    }

    public List<TodoInfo> getList() {
        return mTodoInfos;
    }

    public boolean hasMore() {
        return hasMore;
    }
}
