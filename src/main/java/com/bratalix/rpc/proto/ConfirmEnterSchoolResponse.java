/*
 * An immutable Wire message that pairs two required nested User messages: parent at tag 1 and
 * child at tag 2. Builder.build() checks that both are set before the private constructor copies
 * them and calls setBuilder, while the public constructor accepts nulls. equals and hashCode cover
 * both fields, in the order parent then child.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ConfirmEnterSchoolResponse extends Message {
    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, label = Message.Label.REQUIRED)
    public final  User parent;
    @ProtoField(tag = 2, label = Message.Label.REQUIRED)
    public final  User child;
    public ConfirmEnterSchoolResponse(  User parent,  User child) {
        this.parent = parent;
        this.child = child;
    }
    /**
     * setBuilder runs after the fields are assigned and passes the builder's remaining state on to
     * the message.
     */
    private ConfirmEnterSchoolResponse(Builder builder) {
        this(builder.parent, builder.child);
        setBuilder(builder);
    }
    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ConfirmEnterSchoolResponse)) return false;
        ConfirmEnterSchoolResponse o = (ConfirmEnterSchoolResponse) other;
        return equals(parent, o.parent) && equals(child, o.child);
    }

    @Override
    public int hashCode() {
        // For example, a parent hash h1 and a child hash h2 give h1*37+h2, which is stored unless
        // it is 0.
        int result = hashCode;
        if (result == 0) {
            result  = (parent != null ? parent.hashCode() : 0);
            result = result * 37 + (child != null ? child.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ConfirmEnterSchoolResponse> {

        public  User parent;
        public  User child;
        public Builder() {
        }
        public Builder(ConfirmEnterSchoolResponse message) {
            super(message);
            // A null source leaves both fields null, so build() fails until they are set.
            if (message == null) return;
            this.parent = message.parent;
            this.child = message.child;
        }

        public Builder parent(  User parent) {
            this.parent = parent;
            return this;
        }

        public Builder child(  User child) {
            this.child = child;
            return this;
        }
        @Override
        public ConfirmEnterSchoolResponse build() {
            // Throws unless both users are non-null.
            checkRequiredFields();
            return new ConfirmEnterSchoolResponse(this);
        }
    }
}
