/*
 * Describes a child link as an immutable Wire message: a required userId, an optional ParentType
 * enum value and two optional Boolean flags. The Builder gathers values through chained setters,
 * and build() rejects it while userId is null.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class Child extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_USERID = 0L;
    // Qualified because the field named ParentType hides the enum type in expressions
    public static final ParentType DEFAULT_PARENTTYPE = com.bratalix.rpc.proto.ParentType.FATHER;
    /**
     * Defaults for the Boolean flags; a flag that is never set stays null in the message rather
     * than becoming false.
     */
    public static final Boolean DEFAULT_ISMASTER = false;
    public static final Boolean DEFAULT_ENTERSCHOOL = false;

    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long userId;

    /**
     * The field shares its name with the enum type. Java keeps them apart because a name in a
     * declaration's type position is read as the type, and a name in an expression is read as the
     * field.
     */
    @ProtoField(tag = 2, type = Datatype.ENUM)
    public final ParentType ParentType;

    @ProtoField(tag = 3, type = Datatype.BOOL)
    public final Boolean isMaster;

    @ProtoField(tag = 4, type = Datatype.BOOL)
    public final Boolean enterSchool;

    /**
     * Accepts a null userId, since only Builder.build() checks REQUIRED fields.
     */
    public Child(Long userId, ParentType ParentType, Boolean isMaster, Boolean enterSchool) {
        this.userId = userId;
        this.ParentType = ParentType;
        this.isMaster = isMaster;
        this.enterSchool = enterSchool;
    }

    private Child(Builder builder) {
        this(builder.userId, builder.ParentType, builder.isMaster, builder.enterSchool);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof Child))
            return false;
        Child o = (Child) other;
        return equals(userId, o.userId) && equals(ParentType, o.ParentType) && equals(isMaster, o.isMaster) && equals(enterSchool, o.enterSchool);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Cached hash over the four fields as h*37+next, with 0 for null. Example: userId 5 and
        // the rest null give ((5*37+0)*37+0)*37+0 = 253265.
        return result != 0 ? result : (hashCode = ((((userId != null ? userId.hashCode() : 0) * 37 + (ParentType != null ? ParentType.hashCode() : 0)) * 37 + (isMaster != null ? isMaster.hashCode() : 0)) * 37 + (enterSchool != null ? enterSchool.hashCode() : 0)));
    }

    public static final class Builder extends Message.Builder<Child> {

        public Long userId;
        public ParentType ParentType;
        public Boolean isMaster;
        public Boolean enterSchool;

        public Builder() {
        }

        public Builder(Child message) {
            super(message);
            if (message == null)
                return;
            this.userId = message.userId;
            this.ParentType = message.ParentType;
            this.isMaster = message.isMaster;
            this.enterSchool = message.enterSchool;
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        /**
         * The setter is named after the field; its parameter type still resolves to the enum
         * because it sits in a type position.
         */
        public Builder ParentType(ParentType ParentType) {
            this.ParentType = ParentType;
            return this;
        }

        public Builder isMaster(Boolean isMaster) {
            this.isMaster = isMaster;
            return this;
        }

        public Builder enterSchool(Boolean enterSchool) {
            this.enterSchool = enterSchool;
            return this;
        }

        @Override
        public Child build() {
            checkRequiredFields();
            return new Child(this);
        }
    }
}
