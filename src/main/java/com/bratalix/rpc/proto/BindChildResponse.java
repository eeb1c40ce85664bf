/*
 * Immutable Wire protobuf response that pairs a parent User message with a child User message,
 * both REQUIRED. A Builder collects the two Users, and build() checks that both are set before
 * creating the message. Equality and hashing delegate to the nested User values.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Label.REQUIRED;

public final class BindChildResponse
        extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * No datatype is given, so Wire treats the field as a nested message of the declared User
     * type.
     */
    @ProtoField(label = REQUIRED, tag = 1)
    public final User parent;

    @ProtoField(label = REQUIRED, tag = 2)
    public final User child;

    public BindChildResponse(User parent, User child) {
        this.parent = parent;
        this.child = child;
    }

    private BindChildResponse(Builder builder) {
        this(builder.parent, builder.child);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof BindChildResponse)) return false;
        BindChildResponse o = (BindChildResponse) other;
        return equals(parent, o.parent)
                && equals(child, o.child);
    }

    @Override
    public int hashCode() {
        // Calls User.hashCode for each side, so the cost depends on those nested messages. Once
        // the result is nonzero it is cached.
        int result = hashCode;
        if (result == 0) {
            result = parent != null ? parent.hashCode() : 0;
            result = result * 37 + (child != null ? child.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<BindChildResponse> {

        public User parent;
        public User child;

        public Builder() {
        }

        /**
         * Shares the same User references as the source message; no copy of the Users is made.
         */
        public Builder(BindChildResponse message) {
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
        public BindChildResponse build() {
            checkRequiredFields();
            return new BindChildResponse(this);
        }
    }
}
