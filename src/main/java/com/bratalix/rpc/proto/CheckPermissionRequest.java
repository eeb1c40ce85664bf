/*
 * Immutable Wire protobuf request carrying a REQUIRED password string and an optional INT64 garden
 * id. The Builder gathers both values, and build() checks that password is set before the private
 * constructor copies them; gardenId may stay null. Equality and the cached hash use both fields.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class CheckPermissionRequest
        extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Defaults for absent fields. The constructor leaves nulls in place rather than applying these
     * values.
     */
    public static final String DEFAULT_PASSWORD = "";
    public static final Long DEFAULT_GARDENID = 0L;

    @ProtoField(label = REQUIRED, tag = 1, type = STRING)
    public final String password;

    @ProtoField(tag = 2, type = INT64)
    public final Long gardenId;

    public CheckPermissionRequest(String password, Long gardenId) {
        this.password = password;
        this.gardenId = gardenId;
    }

    private CheckPermissionRequest(Builder builder) {
        this(builder.password, builder.gardenId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CheckPermissionRequest)) return false;
        CheckPermissionRequest o = (CheckPermissionRequest) other;
        // A request with gardenId null does not equal one with gardenId 0L, even though
        // DEFAULT_GARDENID is 0L.
        return equals(password, o.password)
                && equals(gardenId, o.gardenId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: password null and gardenId 7L give 0, then 0*37+7 = 7. That value is
            // nonzero, so it is cached.
            result = password != null ? password.hashCode() : 0;
            result = result * 37 + (gardenId != null ? gardenId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<CheckPermissionRequest> {

        public String password;
        public Long gardenId;

        public Builder() {
        }

        public Builder(CheckPermissionRequest message) {
            super(message);
            if (message == null) return;
            this.password = message.password;
            this.gardenId = message.gardenId;
        }

        public Builder password(String password) {
            this.password = password;
            return this;
        }

        public Builder gardenId(Long gardenId) {
            this.gardenId = gardenId;
            return this;
        }

        @Override
        public CheckPermissionRequest build() {
            // Only password is checked, so a Builder with gardenId unset still builds.
            checkRequiredFields();
            return new CheckPermissionRequest(this);
        }
    }
}
