package com.bratalix.sdk.db.entity;

import com.bratalix.rpc.proto.TodoStatus;
import com.bratalix.rpc.proto.TodoType;

import java.io.Serializable;

/**
 * A to-do of the user (an invitation to follow a child or to join a kindergarten).
 */
public class TodoInfo implements Serializable {

    /**
     * Fixed at 1; Java serialization compares this number when reading an object back, and a
     * mismatch between the writing and the reading class throws InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private long id;
    private String img;
    private String gardenName;
    private String name;
    private String className;
    private long createTime;
    private String content;
    private TodoType todoType;
    private TodoStatus todoStatus;
    private String inviteName;
    private String failMsg;

    public TodoInfo() {
    }

    public TodoInfo(long id, String img, String gardenName, String name, String className, long createTime, String content, TodoType todoType, TodoStatus todoStatus, String inviteName, String failMsg) {
        this.id = id;
        this.img = img;
        this.gardenName = gardenName;
        this.name = name;
        this.className = className;
        this.createTime = createTime;
        this.content = content;
        this.todoType = todoType;
        this.todoStatus = todoStatus;
        this.inviteName = inviteName;
        this.failMsg = failMsg;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public String getGardenName() {
        return gardenName;
    }

    public void setGardenName(String gardenName) {
        this.gardenName = gardenName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public TodoType getTodoType() {
        return todoType;
    }

    public TodoStatus getTodoStatus() {
        return todoStatus;
    }

    public String getInviteName() {
        return inviteName;
    }

    public String getFailMsg() {
        return failMsg;
    }

}
