/*
 * Protobuf response carrying one required url string. Builder sets the url, build() refuses a null
 * url, and equals and hashCode depend on url alone, with the hash cached.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SetFeedImgResponse extends Message {
    /**
     * The empty-string default is not applied here. A message made with the public constructor can
     * still hold a null url, because only build() checks it.
     */
    public static final String DEFAULT_URL = "";
    private static final long serialVersionUID = 0L;
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.STRING)
    public final String url;

    public SetFeedImgResponse(String url) {
        this.url = url;
    }

    private SetFeedImgResponse(SetFeedImgResponse.Builder builder) {
        this(builder.url);
        this.setBuilder(builder);
    }

    public boolean equals(Object other) {
        return other == this?true:(!(other instanceof SetFeedImgResponse)?false:this.equals(this.url, ((SetFeedImgResponse)other).url));
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // The cached hash is url.hashCode(); for "a" that is 97.
            result = this.url != null?this.url.hashCode():0;
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<SetFeedImgResponse> {
        public String url;

        public Builder() {
        }

        public Builder(SetFeedImgResponse message) {
            super(message);
            if (message != null) {
                this.url = message.url;
            }

        }

        public SetFeedImgResponse.Builder url(String url) {
            this.url = url;
            return this;
        }

        public SetFeedImgResponse build() {
            // Throws when url was never set, so every message from the builder has a non-null url.
            this.checkRequiredFields();
            return new SetFeedImgResponse(this);
        }
    }
}
