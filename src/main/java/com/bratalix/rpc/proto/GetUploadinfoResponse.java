/*
 * Wire message with a single required string token returned for an upload-info request. Builder
 * gathers the token and build rejects a null one; equals compares token, and hashCode caches the
 * token's String hash.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class GetUploadinfoResponse extends Message {

    public static final String DEFAULT_TOKEN = "";

    private static final long serialVersionUID = 0L;
    /**
     * 上传token
     */
    @ProtoField(tag = 1, type = STRING, label = REQUIRED)
    public final String token;

    public GetUploadinfoResponse(String token) {
        this.token = token;
    }

    private GetUploadinfoResponse(Builder builder) {
        this(builder.token);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GetUploadinfoResponse)) return false;
        return equals(token, ((GetUploadinfoResponse) o).token);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Cached 0 means not computed, so a null token hashes to 0 and is recomputed each call; a
        // non-null token uses String.hashCode, for example "a" gives 97.
        return result != 0 ? result : (hashCode = (token != null ? token.hashCode() : 0));
    }

    public static final class Builder extends Message.Builder<GetUploadinfoResponse> {

        public String token;

        public Builder() { }

        public Builder(GetUploadinfoResponse message) {
            super(message);
            // A null source leaves token null, which build then rejects.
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
        public GetUploadinfoResponse build() {
            // Runs before the constructor, so no message is built through Builder with a null
            // token.
            checkRequiredFields();
            return new GetUploadinfoResponse(this);
        }
    }
}
