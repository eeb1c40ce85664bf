/*
 * Represents an empty Wire protobuf reply with no fields, built directly or through its Builder.
 * Any two instances compare equal and share the hash 0, because there is no content to tell them
 * apart.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class IncrQuestionBannerHitsResponse extends Message {

    private static final long serialVersionUID = 0L;

    public IncrQuestionBannerHitsResponse() {
    }

    private IncrQuestionBannerHitsResponse(com.bratalix.rpc.proto.IncrQuestionBannerHitsResponse.Builder builder) {
        this();
        this.setBuilder(builder);
    }

    public boolean equals(Object other) {
        if(other == this) {
            return true;
        } else {
            // Any instance of this type is equal to this one, whatever its origin.
            return !(other instanceof com.bratalix.rpc.proto.IncrQuestionBannerHitsResponse)?false:true;
        }
    }

    public int hashCode() {
        return 0;
    }

    public static final class Builder extends Message.Builder<com.bratalix.rpc.proto.IncrQuestionBannerHitsResponse> {

        public Builder() {
        }

        public Builder(com.bratalix.rpc.proto.IncrQuestionBannerHitsResponse message) {
            super(message);
        }

        public com.bratalix.rpc.proto.IncrQuestionBannerHitsResponse build() {
            // No field is required, so build() skips the required-field check.
            return new com.bratalix.rpc.proto.IncrQuestionBannerHitsResponse(this);
        }
    }
}
