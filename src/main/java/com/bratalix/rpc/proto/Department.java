/*
 * Immutable Wire message with eight fields: a 64-bit id, a name, a parent id, an optional group
 * id, a DepartmentType, an ActionType, an optional class photo and an optional showParent flag.
 * Values go into a Builder. build rejects the result while any of the five required fields is
 * null. The private constructor then copies all eight fields and the unknown fields. equals and
 * hashCode cover every field, and the hash is cached after its first nonzero result.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class Department extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Per-field defaults; build does not apply them, so an unset optional field stays null in the
     * built message.
     */
    public static final Long DEFAULT_ID = 0L;

    public static final String DEFAULT_NAME = "";

    public static final Long DEFAULT_PARENTID = 0L;

    public static final String DEFAULT_GROUPID = "";

    public static final DepartmentType DEFAULT_TYPE = DepartmentType.GARDEN;

    public static final ActionType DEFAULT_ACTIONTYPE = ActionType.ADD;

    public static final String DEFAULT_CLASSPHOTO = "";

    public static final Boolean DEFAULT_SHOWPARENT = false;

    /**
     * The constructor parameters follow tags 1 to 8, so a reordering here must match the private
     * constructor's call.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
    public final Long id;

    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.STRING)
    public final String name;

    @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.INT64)
    public final Long parentId;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String groupId;

    /**
     * Both enum fields are REQUIRED, at tags 5 and 6, and are encoded as protobuf enums.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 5, type = Message.Datatype.ENUM)
    public final DepartmentType type;

    @ProtoField(label = Message.Label.REQUIRED, tag = 6, type = Message.Datatype.ENUM)
    public final ActionType actionType;

    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public final String classPhoto;

    @ProtoField(tag = 8, type = Message.Datatype.BOOL)
    public final Boolean showParent;

    /**
     * Assigns values exactly as given, with no required-field check and no unknown fields; only
     * the Builder path enforces REQUIRED.
     */
    public Department(Long id, String name, Long parentId, String groupId, DepartmentType type,
            ActionType actionType, String classPhoto, Boolean showParent) {
        this.id = id;
        this.name = name;
        this.parentId = parentId;
        this.groupId = groupId;
        this.type = type;
        this.actionType = actionType;
        this.classPhoto = classPhoto;
        this.showParent = showParent;
    }

    private Department(Builder builder) {
        this(builder.id, builder.name, builder.parentId, builder.groupId, builder.type,
                builder.actionType, builder.classPhoto, builder.showParent);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        // Returns at once for the same object, then rejects null or a non-Department before the
        // cast.
        if (o == this) return true;
        if (!(o instanceof Department)) return false;
        Department o2 = (Department) o;
        // Compares the fields in tag order and stops at the first mismatch.
        return equals(id, o2.id) && equals(name, o2.name) && equals(parentId, o2.parentId)
                && equals(groupId, o2.groupId) && equals(type, o2.type)
                && equals(actionType, o2.actionType) && equals(classPhoto, o2.classPhoto)
                && equals(showParent, o2.showParent);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Folds each field as result*37 plus its hash, with a null field counting as 0. For
            // example, id 1, an empty name and parentId 0 give 1, 37 and 1369; later steps wrap
            // silently on int overflow.
            result = id != null ? id.hashCode() : 0;
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + (parentId != null ? parentId.hashCode() : 0);
            result = result * 37 + (groupId != null ? groupId.hashCode() : 0);
            // An enum's hashCode is its identity hash, so the result differs between JVM runs
            // whenever type or actionType is set; don't store it or send it.
            result = result * 37 + (type != null ? type.hashCode() : 0);
            result = result * 37 + (actionType != null ? actionType.hashCode() : 0);
            result = result * 37 + (classPhoto != null ? classPhoto.hashCode() : 0);
            result = result * 37 + (showParent != null ? showParent.hashCode() : 0);
            // Cached only here, so a final result of 0 is computed again on the next call.
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<Department> {

        public Long id;

        public String name;

        public Long parentId;

        public String groupId;

        public DepartmentType type;

        public ActionType actionType;

        public String classPhoto;

        public Boolean showParent;

        public Builder() {
            super();
        }

        public Builder(Department message) {
            // super copies unknown fields; a null message returns an empty builder with every
            // field null.
            super(message);
            if (message == null) return;
            this.id = message.id;
            this.name = message.name;
            this.parentId = message.parentId;
            this.groupId = message.groupId;
            this.type = message.type;
            this.actionType = message.actionType;
            this.classPhoto = message.classPhoto;
            this.showParent = message.showParent;
        }

        public Builder id(Long id) {
            this.id = id;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder parentId(Long parentId) {
            this.parentId = parentId;
            return this;
        }

        public Builder groupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        public Builder type(DepartmentType type) {
            this.type = type;
            return this;
        }

        public Builder actionType(ActionType actionType) {
            this.actionType = actionType;
            return this;
        }

        public Builder classPhoto(String classPhoto) {
            this.classPhoto = classPhoto;
            return this;
        }

        public Builder showParent(Boolean showParent) {
            this.showParent = showParent;
            return this;
        }

        @Override
        public Department build() {
            // Fails if id, name, parentId, type or actionType is null; groupId, classPhoto and
            // showParent may stay unset.
            checkRequiredFields();
            return new Department(this);
        }
    }

}
