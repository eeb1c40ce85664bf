/*
 * Packages a string, a 64-bit id and a ParentType value as an immutable Wire protobuf message in
 * which all three fields are required. The Builder gathers the values, and build() checks them
 * before handing the builder to the private constructor. equals and hashCode cover the same three
 * fields in tag order. The field and its builder setter share the name ParentType with the enum,
 * so wherever the field is in scope, the enum must be named by its full name.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class InviteParentRequest extends Message {

    public static final String DEFAULT_MOBILE = "";
    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_CHILDID = 0L;
    /**
     * Declared without a value and assigned FATHER in the static block below, during class
     * initialization.
     */
    public static final ParentType DEFAULT_PARENTTYPE;
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.STRING)
    public final String mobile;
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.INT64)
    public final Long childId;
    @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.ENUM)
    public final ParentType ParentType;

    public InviteParentRequest(String mobile, Long childId, ParentType ParentType) {
        this.mobile = mobile;
        this.childId = childId;
        this.ParentType = ParentType;
    }

    private InviteParentRequest(com.bratalix.rpc.proto.InviteParentRequest.Builder builder) {
        // Arguments go by position in tag order: mobile, childId, then ParentType.
        this(builder.mobile, builder.childId, builder.ParentType);
        this.setBuilder(builder);
    }

    public boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof com.bratalix.rpc.proto.InviteParentRequest)) {
            return false;
        } else {
            com.bratalix.rpc.proto.InviteParentRequest that = (com.bratalix.rpc.proto.InviteParentRequest)other;
            // The null-safe helper compares each field, and the chain stops at the first field
            // that differs.
            return equals(this.mobile, that.mobile) && equals(this.childId, that.childId) && equals(this.ParentType, that.ParentType);
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        if(result == 0) {
            // With mobile null, childId 2 and ParentType null, the steps give 0, then 0*37+2 = 2,
            // then 2*37+0 = 74, which is cached.
            result = this.mobile != null?this.mobile.hashCode():0;
            result = result * 37 + (this.childId != null?this.childId.hashCode():0);
            result = result * 37 + (this.ParentType != null?this.ParentType.hashCode():0);
            this.hashCode = result;
        }

        return result;
    }

    static {
        // Qualified because the field ParentType obscures the enum's simple name.
        DEFAULT_PARENTTYPE = com.bratalix.rpc.proto.ParentType.FATHER;
    }

    public static final class Builder extends Message.Builder<com.bratalix.rpc.proto.InviteParentRequest> {

        public String mobile;
        public Long childId;
        /**
         * Naming this field ParentType means that inside the Builder, an expression such as
         * ParentType.FATHER would resolve through the field, not the enum.
         */
        public ParentType ParentType;

        public Builder() {
        }

        public Builder(com.bratalix.rpc.proto.InviteParentRequest message) {
            super(message);
            if(message != null) {
                this.mobile = message.mobile;
                this.childId = message.childId;
                this.ParentType = message.ParentType;
            }

        }

        public com.bratalix.rpc.proto.InviteParentRequest.Builder mobile(String mobile) {
            this.mobile = mobile;
            return this;
        }

        public com.bratalix.rpc.proto.InviteParentRequest.Builder childId(Long childId) {
            this.childId = childId;
            return this;
        }

        /**
         * The setter keeps the field's name, so callers write builder.ParentType(value); the
         * parameter type still resolves to the enum because it sits in a type position.
         */
        public com.bratalix.rpc.proto.InviteParentRequest.Builder ParentType(ParentType ParentType) {
            this.ParentType = ParentType;
            return this;
        }

        public com.bratalix.rpc.proto.InviteParentRequest build() {
            // Throws if mobile, childId or ParentType is still null, since all three are REQUIRED.
            this.checkRequiredFields();
            return new com.bratalix.rpc.proto.InviteParentRequest(this);
        }
    }
}
