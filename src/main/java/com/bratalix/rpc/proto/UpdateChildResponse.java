/*
 * Wire protobuf message returning two required User messages, parent (tag 1) and child (tag 2).
 * The Builder collects both, and build() runs checkRequiredFields, so both must be non-null at
 * that point; the public constructor has no check. Equality compares parent and then child, and
 * the hash combines them in the same order and is cached in the inherited hashCode field.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.MESSAGE;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class UpdateChildResponse extends Message {

    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, type = MESSAGE, label = REQUIRED)
    public final User parent;

    @ProtoField(tag = 2, type = MESSAGE, label = REQUIRED)
    public final User child;

    private UpdateChildResponse(UpdateChildResponse.Builder builder) {
        this(builder.parent, builder.child);
        setBuilder(builder);
    }

    public UpdateChildResponse(User parent, User child) {
        this.parent = parent;
        this.child = child;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UpdateChildResponse)) return false;
        UpdateChildResponse o = (UpdateChildResponse) other;
        return equals(parent, o.parent)
                && equals(child, o.child);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = parent != null ? parent.hashCode() : 0;
            // Order matters here. Parent hash 1 with child hash 2 gives 1*37+2 = 39; swapping them
            // gives 2*37+1 = 75.
            result = result * 37 + (child != null ? child.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<UpdateChildResponse> {

        public User parent;
        public User child;

        public Builder() {
        }

        public Builder(UpdateChildResponse message) {
            super(message);
            if (message == null) return;
            this.parent = message.parent;
            this.child = message.child;
        }

        public UpdateChildResponse.Builder parent(User parent) {
            this.parent = parent;
            return this;
        }

        public UpdateChildResponse.Builder child(User child) {
            this.child = child;
            return this;
        }

        @Override
        public UpdateChildResponse build() {
            // Fails when either parent or child is still null.
            checkRequiredFields();
            return new UpdateChildResponse(this);
        }
    }
}
