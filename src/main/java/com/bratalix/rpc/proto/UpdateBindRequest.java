/*
 * Wire protobuf message with a required int64 parentId (tag 1), a required ParentType enum (tag 2)
 * and an optional int64 childId (tag 3), built through its nested Builder. The Builder's setters
 * store values as given. build() runs checkRequiredFields, so a missing parentId or parentType
 * fails there, while childId may stay null. The public constructor skips that check. hashCode is
 * computed once and cached in the inherited hashCode field.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.ENUM;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class UpdateBindRequest extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Defaults for readers when a field is null; the constructor never fills them in, so an unset
     * childId stays null rather than becoming 0.
     */
    public static final Long DEFAULT_PARENTID = 0L;
    public static final ParentType DEFAULT_PARENTTYPE = ParentType.FATHER;
    public static final Long DEFAULT_CHILDID = 0L;

    @ProtoField(tag = 1, type = INT64, label = REQUIRED)
    public final Long parentId;

    @ProtoField(tag = 2, type = ENUM, label = REQUIRED)
    public final ParentType parentType;

    @ProtoField(tag = 3, type = INT64)
    public final Long childId;

    private UpdateBindRequest(UpdateBindRequest.Builder builder) {
        this(builder.parentId, builder.parentType, builder.childId);
        setBuilder(builder);
    }

    public UpdateBindRequest(Long parentId, ParentType parentType, Long childId) {
        this.parentId = parentId;
        this.parentType = parentType;
        this.childId = childId;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UpdateBindRequest)) return false;
        UpdateBindRequest o = (UpdateBindRequest) other;
        return equals(parentId, o.parentId)
                && equals(parentType, o.parentType)
                && equals(childId, o.childId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null field adds 0 at its step. For example, parentId 5 with parentType and childId
            // null gives (5*37+0)*37+0 = 6845.
            result = parentId != null ? parentId.hashCode() : 0;
            result = result * 37 + (parentType != null ? parentType.hashCode() : 0);
            result = result * 37 + (childId != null ? childId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<UpdateBindRequest> {

        public Long parentId;
        public ParentType parentType;
        public Long childId;

        public Builder() {
        }

        public Builder(UpdateBindRequest message) {
            super(message);
            if (message == null) return;
            this.parentId = message.parentId;
            this.parentType = message.parentType;
            this.childId = message.childId;
        }

        public UpdateBindRequest.Builder parentId(Long parentId) {
            this.parentId = parentId;
            return this;
        }

        public UpdateBindRequest.Builder parentType(ParentType parentType) {
            this.parentType = parentType;
            return this;
        }

        public UpdateBindRequest.Builder childId(Long childId) {
            this.childId = childId;
            return this;
        }

        @Override
        public UpdateBindRequest build() {
            // parentId and parentType are the REQUIRED fields checked here; childId may still be
            // null after the build.
            checkRequiredFields();
            return new UpdateBindRequest(this);
        }
    }
}
