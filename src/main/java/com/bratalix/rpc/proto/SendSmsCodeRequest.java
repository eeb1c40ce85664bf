/*
 * Protobuf request asking for an SMS code, with a required mobile string, a required
 * SendSmsCodeType and an optional isVoice flag. Builder collects the fields, and build() enforces
 * the two required ones before handing the builder to the private constructor. equals compares all
 * three fields, and hashCode folds them together with a factor of 37 and caches the result.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SendSmsCodeRequest extends Message {
    public static final String DEFAULT_MOBILE = "";
    private static final long serialVersionUID = 0L;
    /**
     * This default is assigned in the static block below rather than inline; like the other
     * defaults, this class does not fill it into unset fields.
     */
    public static final SendSmsCodeType DEFAULT_SENDSMSCODETYPE;
    public static final Boolean DEFAULT_ISVOICE;
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.STRING)
    public final String mobile;
    /**
     * The enum travels as the protobuf number returned by getValue, not as its ordinal.
     */
    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.ENUM)
    public final SendSmsCodeType sendSmsCodeType;
    @ProtoField(tag = 3, type = Datatype.BOOL)
    public final Boolean isVoice;

    public SendSmsCodeRequest(String mobile, SendSmsCodeType sendSmsCodeType, Boolean isVoice) {
        this.mobile = mobile;
        this.sendSmsCodeType = sendSmsCodeType;
        this.isVoice = isVoice;
    }

    private SendSmsCodeRequest(SendSmsCodeRequest.Builder builder) {
        this(builder.mobile, builder.sendSmsCodeType, builder.isVoice);
        this.setBuilder(builder);
    }

    public boolean equals(Object other) {
        boolean isEqual = true;
        if (other != this) {
            if (!(other instanceof SendSmsCodeRequest)) {
                isEqual = false;
            } else {
                SendSmsCodeRequest that = (SendSmsCodeRequest)other;
                // The base class two-argument equals compares each field, and two null fields
                // count as equal.
                if (!this.equals(this.mobile, that.mobile) || !this.equals(this.sendSmsCodeType, that.sendSmsCodeType) || !this.equals(this.isVoice, that.isVoice)) {
                    isEqual = false;
                }
            }
        }

        return isEqual;
    }

    public int hashCode() {
        int zero = 0;
        int result = this.hashCode;
        if (result == 0) {
            result = this.mobile != null?this.mobile.hashCode():0;
            // The enum contributes its identity-based hashCode, so this hash can differ between
            // JVM runs. isVoice adds 1231 for true, 1237 for false and 0 when null.
            result = (result * 37 + (this.sendSmsCodeType != null?this.sendSmsCodeType.hashCode():0)) * 37 + (this.isVoice != null?this.isVoice.hashCode():zero);
            this.hashCode = result;
        }

        return result;
    }

    static {
        DEFAULT_SENDSMSCODETYPE = SendSmsCodeType.FORGET_PASSWORD;
        DEFAULT_ISVOICE = Boolean.valueOf(false);
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<SendSmsCodeRequest> {
        public String mobile;
        public SendSmsCodeType sendSmsCodeType;
        public Boolean isVoice;

        public Builder() {
        }

        public Builder(SendSmsCodeRequest message) {
            super(message);
            if (message != null) {
                this.mobile = message.mobile;
                this.sendSmsCodeType = message.sendSmsCodeType;
                this.isVoice = message.isVoice;
            }

        }

        public SendSmsCodeRequest.Builder mobile(String mobile) {
            this.mobile = mobile;
            return this;
        }

        public SendSmsCodeRequest.Builder sendSmsCodeType(SendSmsCodeType sendSmsCodeType) {
            this.sendSmsCodeType = sendSmsCodeType;
            return this;
        }

        public SendSmsCodeRequest.Builder isVoice(Boolean isVoice) {
            this.isVoice = isVoice;
            return this;
        }

        public SendSmsCodeRequest build() {
            // Fails when mobile or sendSmsCodeType is null; isVoice may stay unset.
            this.checkRequiredFields();
            return new SendSmsCodeRequest(this);
        }
    }
}
