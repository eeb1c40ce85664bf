/*
 * Wire protobuf message pairing a required child User (tag 1) with an optional parentCustomName
 * string (tag 2). Values flow from the Builder's setters into the private constructor through
 * build(), which requires child to be set; parentCustomName may be null. equals and hashCode cover
 * both fields, and the hash is computed once and kept in the inherited hashCode field.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.MESSAGE;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class UpdateChildRequest extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Empty-string default for readers when parentCustomName is null. The constructor does not
     * apply it, so a request with the name unset and one with an explicit empty name are unequal.
     */
    public static final String DEFAULT_PARENTCUSTOMNAME = "";

    @ProtoField(tag = 1, type = MESSAGE, label = REQUIRED)
    public final User child;

    @ProtoField(tag = 2, type = STRING)
    public final String parentCustomName;

    private UpdateChildRequest(UpdateChildRequest.Builder builder) {
        this(builder.child, builder.parentCustomName);
        setBuilder(builder);
    }

    public UpdateChildRequest(User child, String parentCustomName) {
        this.child = child;
        this.parentCustomName = parentCustomName;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UpdateChildRequest)) return false;
        UpdateChildRequest o = (UpdateChildRequest) other;
        return equals(child, o.child)
                && equals(parentCustomName, o.parentCustomName);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = child != null ? child.hashCode() : 0;
            // A null name adds 0, and so does an empty name because "".hashCode() is 0. The two
            // therefore hash alike even though equals tells them apart.
            result = result * 37 + (parentCustomName != null ? parentCustomName.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<UpdateChildRequest> {

        public User child;
        public String parentCustomName;

        public Builder() {
        }

        public Builder(UpdateChildRequest message) {
            super(message);
            if (message == null) return;
            this.child = message.child;
            this.parentCustomName = message.parentCustomName;
        }

        public UpdateChildRequest.Builder child(User child) {
            this.child = child;
            return this;
        }

        public UpdateChildRequest.Builder parentCustomName(String parentCustomName) {
            this.parentCustomName = parentCustomName;
            return this;
        }

        @Override
        public UpdateChildRequest build() {
            checkRequiredFields();
            return new UpdateChildRequest(this);
        }
    }
}
