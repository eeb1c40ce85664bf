/*
 * Wire protobuf message wrapping one required embedded User (tag 1). The Builder holds the User
 * reference, and build() refuses to create a response while it is null; the public constructor
 * accepts null without a check. equals and hashCode delegate to User, and the hash is cached in
 * the inherited hashCode field after the first call.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.MESSAGE;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class UpdateBindResponse extends Message {

    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, type = MESSAGE, label = REQUIRED)
    public final User user;

    private UpdateBindResponse(UpdateBindResponse.Builder builder) {
        this(builder.user);
        setBuilder(builder);
    }

    public UpdateBindResponse(User user) {
        this.user = user;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UpdateBindResponse)) return false;
        UpdateBindResponse o = (UpdateBindResponse) other;
        return equals(user, o.user);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = user != null ? user.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<UpdateBindResponse> {

        public User user;

        public Builder() {
        }

        public Builder(UpdateBindResponse message) {
            super(message);
            if (message == null) return;
            // The builder takes the same User reference the message holds.
            this.user = message.user;
        }

        public UpdateBindResponse.Builder user(User user) {
            this.user = user;
            return this;
        }

        @Override
        public UpdateBindResponse build() {
            // Fails while user is still null.
            checkRequiredFields();
            return new UpdateBindResponse(this);
        }
    }
}
