/*
 * Defines a Wire request message with no fields, so every instance carries the same content.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class FetchQuestionBannerRequest extends Message {
    private static final long serialVersionUID = 0L;

    public FetchQuestionBannerRequest() {
    }

    private FetchQuestionBannerRequest(Builder builder) {
        setBuilder(builder);
    }

    public boolean equals(Object obj) {
        // Any instance equals any other instance of this class, and all hash to 0, which keeps
        // equals and hashCode consistent for a message without fields.
        return obj instanceof FetchQuestionBannerRequest;
    }

    public int hashCode() {
        return 0;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<FetchQuestionBannerRequest> {

        public FetchQuestionBannerRequest build() {
            return new FetchQuestionBannerRequest(this);
        }

        public Builder() {
        }

        public Builder(FetchQuestionBannerRequest message) {
            super(message);
        }
    }

}
