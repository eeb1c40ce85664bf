/*
 * Immutable protocol buffer message describing one to-do item: an id, display texts such as names,
 * content and a failure message, a creation time, and a type and status enum. Only id is REQUIRED,
 * so build fails solely when id is null. Every other field may stay null. Instances come from the
 * Builder or the public all-fields constructor, which does no checks. equals and hashCode combine
 * all eleven fields, and the hash is cached once it is non-zero.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class TodoInfo extends Message {

    /**
     * These defaults are not read anywhere in this class, so a null field remains null rather than
     * being replaced.
     */
    public static final Long DEFAULT_ID = 0L;
    public static final String DEFAULT_IMG = "";
    public static final String DEFAULT_GARDENNAME = "";
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_CLASSNAME = "";
    public static final Long DEFAULT_CREATETIME = 0L;
    public static final String DEFAULT_CONTENT = "";
    public static final TodoType DEFAULT_TODOTYPE = TodoType.ENTER_SCHOOL;
    public static final TodoStatus DEFAULT_TODOSTATUS = TodoStatus.DEFAULT;
    public static final String DEFAULT_INVITENAME = "";
    public static final String DEFAULT_FAILMSG = "";

    private static final long serialVersionUID = 0L;
    /**
     * id is the single REQUIRED field, with tag 1. Tags 2 to 11 are optional, and their numbers,
     * not their order here, identify them when encoded.
     */
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT64)
    public final Long id;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String img;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String gardenName;
    @ProtoField(tag = 4, type = Datatype.STRING)
    public final String name;
    @ProtoField(tag = 5, type = Datatype.STRING)
    public final String className;
    @ProtoField(tag = 6, type = Datatype.INT64)
    public final Long createTime;
    @ProtoField(tag = 7, type = Datatype.STRING)
    public final String content;
    @ProtoField(tag = 8, type = Datatype.ENUM)
    public final TodoType todoType;
    @ProtoField(tag = 9, type = Datatype.ENUM)
    public final TodoStatus todoStatus;
    @ProtoField(tag = 10, type = Datatype.STRING)
    public final String inviteName;
    @ProtoField(tag = 11, type = Datatype.STRING)
    public final String failMsg;

    /**
     * Assigns arguments as given, so a null id is accepted here even though build would reject it.
     * The parameter order must line up with the private constructor's positional call.
     */
    public TodoInfo(Long id, String img, String gardenName, String name, String className, Long createTime, String content, TodoType todoType, TodoStatus todoStatus, String inviteName, String failMsg) {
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

    private TodoInfo(Builder builder) {
        this(builder.id, builder.img, builder.gardenName, builder.name, builder.className, builder.createTime, builder.content, builder.todoType, builder.todoStatus, builder.inviteName, builder.failMsg);
        // Copies the builder's retained unknown-field data into the new message.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof TodoInfo)) return false;
        TodoInfo o = (TodoInfo) other;
        // Compares field pairs with the inherited null-safe helper, so matching nulls count as
        // equal. Enum fields compare by identity.
        return equals(id, o.id)
                && equals(img, o.img)
                && equals(gardenName, o.gardenName)
                && equals(name, o.name)
                && equals(className, o.className)
                && equals(createTime, o.createTime)
                && equals(content, o.content)
                && equals(todoType, o.todoType)
                && equals(todoStatus, o.todoStatus)
                && equals(inviteName, o.inviteName)
                && equals(failMsg, o.failMsg);
    }

    @Override
    public int hashCode() {
        // The inherited cache value 0 means not yet computed, so an object whose combined hash is
        // truly 0 is rehashed on each call.
        int result = hashCode;
        if (result == 0) {
            // Folds fields in declaration order, multiplying by 37 each step with null as 0. For
            // instance, id 5L with img null gives 5, then 5*37+0 = 185, and so on through failMsg.
            result = id != null ? id.hashCode() : 0;
            result = result * 37 + (img != null ? img.hashCode() : 0);
            result = result * 37 + (gardenName != null ? gardenName.hashCode() : 0);
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + (className != null ? className.hashCode() : 0);
            result = result * 37 + (createTime != null ? createTime.hashCode() : 0);
            result = result * 37 + (content != null ? content.hashCode() : 0);
            result = result * 37 + (todoType != null ? todoType.hashCode() : 0);
            result = result * 37 + (todoStatus != null ? todoStatus.hashCode() : 0);
            result = result * 37 + (inviteName != null ? inviteName.hashCode() : 0);
            result = result * 37 + (failMsg != null ? failMsg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable builder whose public fields can also be set directly. Each setter returns this, so
     * calls chain.
     */
    public static final class Builder extends Message.Builder<TodoInfo> {

        public Long id;
        public String img;
        public String gardenName;
        public String name;
        public String className;
        public Long createTime;
        public String content;
        public TodoType todoType;
        public TodoStatus todoStatus;
        public String inviteName;
        public String failMsg;

        public Builder() {
        }

        public Builder(TodoInfo message) {
            super(message);
            // A null source leaves every field null.
            if (message == null) return;
            this.id = message.id;
            this.img = message.img;
            this.gardenName = message.gardenName;
            this.name = message.name;
            this.className = message.className;
            this.createTime = message.createTime;
            this.content = message.content;
            this.todoType = message.todoType;
            this.todoStatus = message.todoStatus;
            this.inviteName = message.inviteName;
            this.failMsg = message.failMsg;
        }

        /**
         * Setters store the value unchecked. Only a null id later causes build to throw.
         */
        public Builder id(Long id) {
            this.id = id;
            return this;
        }

        public Builder img(String img) {
            this.img = img;
            return this;
        }

        public Builder gardenName(String gardenName) {
            this.gardenName = gardenName;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder className(String className) {
            this.className = className;
            return this;
        }

        public Builder createTime(Long createTime) {
            this.createTime = createTime;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder todoType(TodoType todoType) {
            this.todoType = todoType;
            return this;
        }

        public Builder todoStatus(TodoStatus todoStatus) {
            this.todoStatus = todoStatus;
            return this;
        }

        public Builder inviteName(String inviteName) {
            this.inviteName = inviteName;
            return this;
        }

        public Builder failMsg(String failMsg) {
            this.failMsg = failMsg;
            return this;
        }

        @Override
        public TodoInfo build() {
            // Throws if id is still null. Otherwise it creates the message from the current
            // builder values.
            checkRequiredFields();
            return new TodoInfo(this);
        }
    }

}
