/*
 * Returns a single nested User message in required field tag 1. A Builder sets the user, and
 * build() refuses to proceed while it is null; the public constructor skips that check. Equality
 * and hashing delegate to the User object's own methods.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FetchUserinfoResponse extends Message {

    private static final long serialVersionUID = 0L;
    @ProtoField(label = Message.Label.REQUIRED, tag = 1)
    public final User user;

    public FetchUserinfoResponse(User user) {
        this.user = user;
    }

    private FetchUserinfoResponse(Builder builder) {
        this(builder.user);
        setBuilder(builder);
    }

    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof FetchUserinfoResponse)) return false;
        return equals(user, ((FetchUserinfoResponse) other).user);
    }

    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The hash is the User's own hash, cached unless it comes out 0.
            result = user != null ? user.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FetchUserinfoResponse> {

        public User user;

        public Builder() {
        }

        public Builder(FetchUserinfoResponse message) {
            super(message);
            if (message == null) return;
            this.user = message.user;
        }

        /**
         * Stores the reference as given, so the message then holds the same User instance.
         */
        public Builder user(User user) {
            this.user = user;
            return this;
        }

        @Override
        public FetchUserinfoResponse build() {
            checkRequiredFields();
            return new FetchUserinfoResponse(this);
        }
    }
}
