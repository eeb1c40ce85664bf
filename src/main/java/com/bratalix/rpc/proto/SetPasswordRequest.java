/*
 * Protobuf request carrying three required strings, code, password and mobile, with tags 1 to 3.
 * Callers fill a Builder and call build(), which rejects any missing field before the private
 * constructor takes the values. equals compares all three, and hashCode combines them with a
 * factor of 37 and caches the result in the base class.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SetPasswordRequest extends Message {
    public static final String DEFAULT_CODE = "";
    public static final String DEFAULT_MOBILE = "";
    public static final String DEFAULT_PASSWORD = "";
    private static final long serialVersionUID = 0L;
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.STRING)
    public final String code;
    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.STRING)
    public final String password;
    @ProtoField(label = Label.REQUIRED, tag = 3, type = Datatype.STRING)
    public final String mobile;

    /**
     * Arguments come in the order code, password, mobile. Since all three are Strings, swapping
     * two of them still compiles and silently stores the wrong values.
     */
    public SetPasswordRequest(String code, String password, String mobile) {
        this.code = code;
        this.password = password;
        this.mobile = mobile;
    }

    private SetPasswordRequest(SetPasswordRequest.Builder builder) {
        this(builder.code, builder.password, builder.mobile);
        this.setBuilder(builder);
    }

    public boolean equals(Object other) {
        boolean isEqual = true;
        if (other != this) {
            if (!(other instanceof SetPasswordRequest)) {
                isEqual = false;
            } else {
                SetPasswordRequest that = (SetPasswordRequest)other;
                // Comparison stops at the first field that differs.
                if (!this.equals(this.code, that.code) || !this.equals(this.password, that.password) || !this.equals(this.mobile, that.mobile)) {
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
            result = this.code != null?this.code.hashCode():0;
            // Null fields add 0. With code "a" and the other two null, the result is (97 * 37 + 0)
            // * 37 + 0 = 132793. Because position matters, moving a value to a different field
            // changes the hash.
            result = (result * 37 + (this.password != null?this.password.hashCode():0)) * 37 + (this.mobile != null?this.mobile.hashCode():zero);
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<SetPasswordRequest> {
        public String code;
        public String password;
        public String mobile;

        public Builder() {
        }

        public Builder(SetPasswordRequest message) {
            super(message);
            if (message != null) {
                this.code = message.code;
                this.password = message.password;
                this.mobile = message.mobile;
            }

        }

        public SetPasswordRequest.Builder code(String code) {
            this.code = code;
            return this;
        }

        public SetPasswordRequest.Builder password(String password) {
            this.password = password;
            return this;
        }

        public SetPasswordRequest.Builder mobile(String mobile) {
            this.mobile = mobile;
            return this;
        }

        public SetPasswordRequest build() {
            // Throws if any of code, password or mobile is null.
            this.checkRequiredFields();
            return new SetPasswordRequest(this);
        }
    }
}
