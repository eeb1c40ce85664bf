/*
 * Response pairing two required users, parent and child. The Builder accepts them in any order,
 * and build rejects the message unless both are set. Equality and the cached hash combine the two
 * users in declaration order.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AddChildResponse extends Message {

    private static final long serialVersionUID = 0L;

    @ProtoField(label = Message.Label.REQUIRED, tag = 1)
    public final User parent;

    @ProtoField(label = Message.Label.REQUIRED, tag = 2)
    public final User child;

    public AddChildResponse(User parent, User child) {
        this.parent = parent;
        this.child = child;
    }

    private AddChildResponse(Builder builder) {
        this(builder.parent, builder.child);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof AddChildResponse))
            return false;
        AddChildResponse that = (AddChildResponse) other;
        // Both users must match, with null matching only null.
        return equals(parent, that.parent)
                && equals(child, that.child);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: a parent hash of 2 and a child hash of 3 give 2*37+3 = 77, which is then
            // cached. Swapping the two users gives 3*37+2 = 113, so field order matters.
            result = parent != null ? parent.hashCode() : 0;
            result = result * 37 + (child != null ? child.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<AddChildResponse> {
        public User parent;
        public User child;

        public Builder() {
        }

        /**
         * Copies both user references from an existing message. A null message leaves the builder
         * empty.
         */
        public Builder(AddChildResponse message) {
            super(message);
            if (message == null) return;
            this.parent = message.parent;
            this.child = message.child;
        }

        public Builder parent(User parent) {
            this.parent = parent;
            return this;
        }

        public Builder child(User child) {
            this.child = child;
            return this;
        }

        @Override
        public AddChildResponse build() {
            // Throws unless both parent and child are set.
            checkRequiredFields();
            return new AddChildResponse(this);
        }
    }
}
