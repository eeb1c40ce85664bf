/*
 * Wire protobuf message carrying two required strings, mobile and code. The Builder's setters
 * store each value, and build() runs checkRequiredFields, so both must be non-null before the
 * private constructor runs; the public constructor skips that check. equals compares both strings,
 * and hashCode combines them once and caches the result in the inherited hashCode field.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class UpdateMobileRequest extends Message {

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_MOBILE = "";
    public static final String DEFAULT_CODE = "";

    /**
     * The wire tags are 3 and 4, not 1 and 2. They set the encoded field numbers and must match
     * the peer's schema, so renumbering breaks decoding.
     */
    @ProtoField(tag = 3, type = STRING, label = REQUIRED)
    public final String mobile;

    @ProtoField(tag = 4, type = STRING, label = REQUIRED)
    public final String code;

    private UpdateMobileRequest(UpdateMobileRequest.Builder builder) {
        this(builder.mobile, builder.code);
        setBuilder(builder);
    }

    public UpdateMobileRequest(String mobile, String code) {
        this.mobile = mobile;
        this.code = code;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UpdateMobileRequest)) return false;
        UpdateMobileRequest o = (UpdateMobileRequest) other;
        return equals(mobile, o.mobile)
                && equals(code, o.code);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Strings hash by content. For example, mobile "a" (hash 97) with a null code gives
            // 97*37+0 = 3589.
            result = mobile != null ? mobile.hashCode() : 0;
            result = result * 37 + (code != null ? code.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<UpdateMobileRequest> {

        public String mobile;
        public String code;

        public Builder() {
        }

        public Builder(UpdateMobileRequest message) {
            super(message);
            if (message == null) return;
            this.mobile = message.mobile;
            this.code = message.code;
        }

        public UpdateMobileRequest.Builder mobile(String mobile) {
            this.mobile = mobile;
            return this;
        }

        public UpdateMobileRequest.Builder code(String code) {
            this.code = code;
            return this;
        }

        @Override
        public UpdateMobileRequest build() {
            checkRequiredFields();
            // Fails when mobile or code is still null.
            return new UpdateMobileRequest(this);
        }
    }
}
