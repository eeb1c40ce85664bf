/*
 * Request message carrying one user, the child, as its single required field. The Builder checks
 * that it is set before building, and equality and the cached hash depend on that user alone.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AddChildRequest extends Message {

    private static final long serialVersionUID = 0L;

    @ProtoField(label = Message.Label.REQUIRED, tag = 1)
    public final User child;

    public AddChildRequest(User child) {
        this.child = child;
    }

    private AddChildRequest(Builder builder) {
        this(builder.child);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof AddChildRequest))
            return false;
        return equals(child, ((AddChildRequest) other).child);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Caches the child's hash in the inherited field. A null child yields 0, which reads as
        // not yet computed, so it is recomputed on each call.
        return result != 0 ? result : (hashCode = child != null ? child.hashCode() : 0);
    }

    public static final class Builder extends Message.Builder<AddChildRequest> {

        public User child;

        public Builder() {
        }

        public Builder(AddChildRequest message) {
            super(message);
            if (message == null) return;
            this.child = message.child;
        }

        public Builder child(User child) {
            this.child = child;
            return this;
        }

        @Override
        public AddChildRequest build() {
            // Throws while child is still null.
            checkRequiredFields();
            return new AddChildRequest(this);
        }
    }
}
