/*
 * Wire reply that wraps a single required User message under tag 1. It is built either directly or
 * through Builder, whose build checks that children is set before calling the private constructor.
 * Equality and hashing depend on children alone.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FetchChildResponse extends Message {

    private static final long serialVersionUID = 0L;
    @ProtoField(
        tag = 1,
        label = Message.Label.REQUIRED
    )
    public final User children;

    public FetchChildResponse(User children) {
        this.children = children;
    }

    private FetchChildResponse(FetchChildResponse.Builder builder) {
        this(builder.children);
        setBuilder(builder);
    }

    public boolean equals(Object other) {
        boolean isEqual = true;
        if (other == this) {
            return true;
        } else if (!(other instanceof FetchChildResponse)) {
            isEqual = false;
        } else {
            FetchChildResponse that = (FetchChildResponse) other;
            if (!this.equals(this.children, that.children)) {
                isEqual = false;
            }
        }
        return isEqual;
    }

    public int hashCode() {
        // The hash is children's own hash, or 0 when children is null, cached in the base hashCode
        // field. Because 0 also marks "not yet computed", a null children is rehashed on each
        // call.
        int result = this.hashCode;
        if (result == 0) {
            if (this.children != null) {
                result = this.children.hashCode();
            } else {
                result = 0;
            }
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FetchChildResponse> {

        public User children;

        public Builder() {
        }

        public Builder(FetchChildResponse message) {
            super(message);
            if (message != null) {
                // The User reference is shared with the source message, not rebuilt.
                this.children = message.children;
            }
        }

        public FetchChildResponse.Builder children(User children) {
            this.children = children;
            return this;
        }

        public FetchChildResponse build() {
            // Fails before construction when children is unset, since the field is REQUIRED.
            this.checkRequiredFields();
            return new FetchChildResponse(this);
        }
    }
}
