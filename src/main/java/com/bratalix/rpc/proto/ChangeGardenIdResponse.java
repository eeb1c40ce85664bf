/*
 * Immutable Wire protobuf response holding a repeated list of UserProfile messages. The
 * constructor passes the list through the base class helper immutableCopyOf, and the Builder
 * passes a supplied list through checkForNulls before storing it. build() makes no required-field
 * check, because the only field is repeated rather than REQUIRED.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

public final class ChangeGardenIdResponse
        extends Message {

    private static final long serialVersionUID = 0L;

    public static final List<UserProfile> DEFAULT_USERPROFILES = Collections.emptyList();

    /**
     * messageType names the element class. The annotation needs it because a List's element type
     * is erased and cannot be read at run time.
     */
    @ProtoField(label = REPEATED, messageType = UserProfile.class, tag = 1)
    public final List<UserProfile> userProfiles;

    public ChangeGardenIdResponse(List<UserProfile> userProfiles) {
        this.userProfiles = immutableCopyOf(userProfiles);
    }

    private ChangeGardenIdResponse(Builder builder) {
        this(builder.userProfiles);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ChangeGardenIdResponse)) return false;
        ChangeGardenIdResponse o = (ChangeGardenIdResponse) other;
        return equals(userProfiles, o.userProfiles);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list hashes to 1, the same value List.hashCode gives an empty list, so null
            // and empty lists share a hash. Because 1 is nonzero, the result is cached.
            result = userProfiles != null ? userProfiles.hashCode() : 1;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ChangeGardenIdResponse> {

        public List<UserProfile> userProfiles;

        public Builder() {
        }

        public Builder(ChangeGardenIdResponse message) {
            super(message);
            if (message == null) return;
            this.userProfiles = copyOf(message.userProfiles);
        }

        public Builder userProfiles(List<UserProfile> userProfiles) {
            this.userProfiles = checkForNulls(userProfiles);
            return this;
        }

        @Override
        public ChangeGardenIdResponse build() {
            return new ChangeGardenIdResponse(this);
        }
    }
}
