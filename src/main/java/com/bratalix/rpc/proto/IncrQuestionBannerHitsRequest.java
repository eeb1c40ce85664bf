/*
 * Wraps a single required 64-bit id in an immutable Wire protobuf message. The Builder holds the
 * id until build(), which checks that it is set and then hands the builder to the private
 * constructor. equals and hashCode both depend on that one id, so two requests for the same id
 * compare equal.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class IncrQuestionBannerHitsRequest extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * This is the default for an absent id; nothing here applies it, so an id that is never set
     * stays null.
     */
    public static final Long DEFAULT_QUESTIONBANNERID = 0L;
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
    public final Long questionBannerId;

    public IncrQuestionBannerHitsRequest(Long questionBannerId) {
        this.questionBannerId = questionBannerId;
    }

    private IncrQuestionBannerHitsRequest(com.bratalix.rpc.proto.IncrQuestionBannerHitsRequest.Builder builder) {
        this(builder.questionBannerId);
        this.setBuilder(builder);
    }

    public boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof com.bratalix.rpc.proto.IncrQuestionBannerHitsRequest)) {
            return false;
        } else {
            com.bratalix.rpc.proto.IncrQuestionBannerHitsRequest that = (com.bratalix.rpc.proto.IncrQuestionBannerHitsRequest)other;
            return equals(this.questionBannerId, that.questionBannerId);
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        if(result == 0) {
            // A null id hashes to 0. Since 0 also marks the cache as empty, that case is
            // recomputed on every call. An id of 5 hashes to 5 and is cached.
            result = this.questionBannerId != null?this.questionBannerId.hashCode():0;
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends Message.Builder<com.bratalix.rpc.proto.IncrQuestionBannerHitsRequest> {

        public Long questionBannerId;

        public Builder() {
        }

        public Builder(com.bratalix.rpc.proto.IncrQuestionBannerHitsRequest message) {
            super(message);
            if(message != null) {
                // A null message leaves the id unset, just like the no-argument constructor.
                this.questionBannerId = message.questionBannerId;
            }

        }

        public com.bratalix.rpc.proto.IncrQuestionBannerHitsRequest.Builder questionBannerId(Long questionBannerId) {
            this.questionBannerId = questionBannerId;
            return this;
        }

        public com.bratalix.rpc.proto.IncrQuestionBannerHitsRequest build() {
            // Throws if questionBannerId is still null, so the id must be set before building.
            this.checkRequiredFields();
            return new com.bratalix.rpc.proto.IncrQuestionBannerHitsRequest(this);
        }
    }
}
