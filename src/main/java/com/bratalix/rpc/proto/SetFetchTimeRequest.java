/*
 * Protobuf request naming which FetchType to act on, as a single required enum field. Builder sets
 * the value and build() checks that it is present. equals and hashCode use only that field.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SetFetchTimeRequest extends Message {
    private static final long serialVersionUID = 0L;
    /**
     * MEDAL is the declared default and is assigned in the static block; a null fetchType is left
     * null, not replaced.
     */
    public static final FetchType DEFAULT_FETCHTYPE;
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.ENUM)
    public final FetchType fetchType;

    public SetFetchTimeRequest(FetchType fetchType) {
        this.fetchType = fetchType;
    }

    private SetFetchTimeRequest(SetFetchTimeRequest.Builder builder) {
        this(builder.fetchType);
        this.setBuilder(builder);
    }

    public boolean equals(Object other) {
        // Only fetchType is compared, so two requests holding the same enum constant are equal
        // even if they came from different builders.
        return other == this?true:(!(other instanceof SetFetchTimeRequest)?false:this.equals(this.fetchType, ((SetFetchTimeRequest)other).fetchType));
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // Enum hashCode is identity-based, so the cached value is stable within one JVM but
            // not across runs.
            result = this.fetchType != null?this.fetchType.hashCode():0;
            this.hashCode = result;
        }

        return result;
    }

    static {
        DEFAULT_FETCHTYPE = FetchType.MEDAL;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<SetFetchTimeRequest> {
        public FetchType fetchType;

        public Builder() {
        }

        public Builder(SetFetchTimeRequest message) {
            super(message);
            if (message != null) {
                this.fetchType = message.fetchType;
            }

        }

        public SetFetchTimeRequest.Builder fetchType(FetchType fetchType) {
            this.fetchType = fetchType;
            return this;
        }

        public SetFetchTimeRequest build() {
            this.checkRequiredFields();
            // checkRequiredFields has just confirmed that fetchType is non-null.
            return new SetFetchTimeRequest(this);
        }
    }
}
