/*
 * Protobuf response holding one optional flag, isActive. Because no field is required, build()
 * constructs the message directly, with no required-field check. equals and hashCode depend on
 * isActive alone.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SendSmsCodeResponse extends Message {
    private static final long serialVersionUID = 0L;
    /**
     * The default false is assigned in the static block; an unset isActive stays null in the
     * message itself.
     */
    public static final Boolean DEFAULT_ISACTIVE;
    @ProtoField(tag = 1, type = Datatype.BOOL)
    public final Boolean isActive;

    public SendSmsCodeResponse(Boolean isActive) {
        this.isActive = isActive;
    }

    private SendSmsCodeResponse(SendSmsCodeResponse.Builder builder) {
        this(builder.isActive);
        this.setBuilder(builder);
    }

    public boolean equals(Object other) {
        return other == this?true:(!(other instanceof SendSmsCodeResponse)?false:this.equals(this.isActive, ((SendSmsCodeResponse)other).isActive));
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // A Boolean hashes to 1231 for true and 1237 for false, and null gives 0. Each of the
            // three states therefore yields a distinct cached value, although null is recomputed
            // on each call.
            result = this.isActive != null?this.isActive.hashCode():0;
            this.hashCode = result;
        }

        return result;
    }

    static {
        DEFAULT_ISACTIVE = Boolean.valueOf(false);
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<SendSmsCodeResponse> {
        public Boolean isActive;

        public Builder() {
        }

        public Builder(SendSmsCodeResponse message) {
            super(message);
            if (message != null) {
                this.isActive = message.isActive;
            }

        }

        public SendSmsCodeResponse.Builder isActive(Boolean isActive) {
            this.isActive = isActive;
            return this;
        }

        public SendSmsCodeResponse build() {
            return new SendSmsCodeResponse(this);
        }
    }
}
