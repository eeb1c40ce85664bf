/*
 * Returns a single check-in upload token string as a Wire protobuf message. The token is labelled
 * REQUIRED: Builder.build() checks it before constructing, while the public constructor accepts
 * any value, including null.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class GetCheckinUploadTokenResponse extends Message {

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_TOKEN = "";

    /**
     * 上传token
     */
    @ProtoField(tag = 1, type = STRING, label = REQUIRED)
    public final String token;

    public GetCheckinUploadTokenResponse(String token) {
        this.token = token;
    }

    /**
     * After delegating, setBuilder passes the builder's extra data to the Message base.
     */
    private GetCheckinUploadTokenResponse(Builder builder) {
        this(builder.token);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GetCheckinUploadTokenResponse)) return false;
        GetCheckinUploadTokenResponse other = (GetCheckinUploadTokenResponse) o;
        return equals(token, other.token);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The hash is the token string's own hash, and a null token gives 0.
            result = token != null ? token.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetCheckinUploadTokenResponse> {

        public String token;

        public Builder() {
        }

        /**
         * A null message yields an empty builder whose build() fails until token is set.
         */
        public Builder(GetCheckinUploadTokenResponse message) {
            super(message);
            if (message == null) return;
            this.token = message.token;
        }

        /**
         * 上传token
         */
        public Builder token(String token) {
            this.token = token;
            return this;
        }

        @Override
        public GetCheckinUploadTokenResponse build() {
            // Throws while token is still null, so any response returned by build() has a non-null
            // token.
            checkRequiredFields();
            return new GetCheckinUploadTokenResponse(this);
        }
    }
}
