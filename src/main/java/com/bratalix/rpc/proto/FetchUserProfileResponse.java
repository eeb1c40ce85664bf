/*
 * Carries a repeated list of UserProfile messages under tag 1 and nothing else. The Builder's
 * userProfiles setter screens the list and build() forwards it to the public constructor, which
 * passes it through immutableCopyOf before storing it. Equality and the cached hash depend only on
 * this list.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class FetchUserProfileResponse extends Message {

    public static final List<UserProfile> DEFAULT_USERPROFILES = Collections.emptyList();
    private static final long serialVersionUID = 0L;
    @ProtoField(label = Message.Label.REPEATED, messageType = UserProfile.class, tag = 1)
    public final List<UserProfile> userProfiles;

    public FetchUserProfileResponse(List<UserProfile> userProfiles) {
        this.userProfiles = immutableCopyOf(userProfiles);
    }

    private FetchUserProfileResponse(Builder builder) {
        this(builder.userProfiles);
        setBuilder(builder);
    }

    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof FetchUserProfileResponse)) return false;
        return equals(userProfiles, ((FetchUserProfileResponse) other).userProfiles);
    }

    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list contributes 1, and an empty list's own hashCode is also 1, so both cases
            // cache the same value.
            result = userProfiles != null ? userProfiles.hashCode() : 1;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FetchUserProfileResponse> {

        public List<UserProfile> userProfiles;

        public Builder() {
        }

        public Builder(FetchUserProfileResponse message) {
            super(message);
            if (message == null) return;
            // Starting a Builder from an existing response carries its list forward through
            // copyOf, after super(message) has taken the base state.
            this.userProfiles = copyOf(message.userProfiles);
        }

        public Builder userProfiles(List<UserProfile> userProfiles) {
            this.userProfiles = checkForNulls(userProfiles);
            return this;
        }

        @Override
        public FetchUserProfileResponse build() {
            return new FetchUserProfileResponse(this);
        }
    }
}
