/*
 * Wire message answering a child deletion with one required embedded User, parent. build refuses a
 * builder whose parent is null. Equality and hashing both defer to the User's own equals and
 * hashCode.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DeleteChildResponse extends Message {

    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, label = Message.Label.REQUIRED)
    public final User parent;

    public DeleteChildResponse(User parent) {
        this.parent = parent;
    }

    private DeleteChildResponse(Builder builder) {
        this(builder.parent);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        return o == this ||
                (o instanceof DeleteChildResponse) && equals(parent, ((DeleteChildResponse) o).parent);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // The hash is the parent's hash alone, kept in the inherited field once it is nonzero.
        return result == 0 ? (hashCode = parent != null ? parent.hashCode() : 0) : result;
    }

    public static final class Builder extends Message.Builder<DeleteChildResponse> {

        public User parent;

        public Builder() {
            super();
        }

        public Builder(DeleteChildResponse message) {
            super(message);
            // Copying from null gives an empty builder, so a caller can start from an optional
            // earlier response without checking it first.
            if (message == null) return;
            this.parent = message.parent;
        }

        public Builder parent(User parent) {
            this.parent = parent;
            return this;
        }

        @Override
        public DeleteChildResponse build() {
            checkRequiredFields();
            return new DeleteChildResponse(this);
        }
    }
}
