/*
 * Holds one banner record as an immutable Wire protobuf message with three required fields: a
 * 64-bit id and two strings. Instances come from the public constructor, which stores the values
 * as given, or from the nested Builder. The Builder's build() checks the required fields and then
 * hands itself to the private constructor. equals compares all three fields, and hashCode caches
 * its result in the inherited hashCode field, so both must change together when a field is added.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HeadlineBanner extends Message {

    /**
     * These defaults stand for absent fields, but the constructor never applies them, so a field
     * left unset stays null.
     */
    public static final String DEFAULT_IMAGE = "";
    public static final String DEFAULT_URL = "";
    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_ID = 0L;
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
    public final Long id;
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.STRING)
    public final String image;
    @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.STRING)
    public final String url;

    public HeadlineBanner(Long id, String image, String url) {
        this.id = id;
        this.image = image;
        this.url = url;
    }

    private HeadlineBanner(com.bratalix.rpc.proto.HeadlineBanner.Builder builder) {
        // Passes the builder fields by position, so their order must match the public
        // constructor's parameters, id first and url last.
        this(builder.id, builder.image, builder.url);
        this.setBuilder(builder);
    }

    public boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof com.bratalix.rpc.proto.HeadlineBanner)) {
            return false;
        } else {
            com.bratalix.rpc.proto.HeadlineBanner that = (com.bratalix.rpc.proto.HeadlineBanner)other;
            // Each field is compared with the inherited helper, and the chain stops at the first
            // field that differs.
            return equals(this.id, that.id)&& equals(this.image, that.image)&& equals(this.url, that.url);
        }
    }

    public int hashCode() {
        // A stored 0 means the hash is not computed yet. For id 1 with image and url null, the
        // steps give 1, then 1*37+0 = 37, then 37*37+0 = 1369, and 1369 is cached.
        int result = this.hashCode;
        if(result == 0) {
            result = this.id != null?this.id.hashCode():0;
            result = result * 37 + (this.image != null?this.image.hashCode():0);
            result = result * 37 + (this.url != null?this.url.hashCode():0);
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends Message.Builder<com.bratalix.rpc.proto.HeadlineBanner> {

        public Long id;
        public String image;
        public String url;

        public Builder() {
        }

        public Builder(com.bratalix.rpc.proto.HeadlineBanner message) {
            super(message);
            if(message != null) {
                this.id = message.id;
                this.image = message.image;
                this.url = message.url;
            }

        }

        public com.bratalix.rpc.proto.HeadlineBanner.Builder id(Long id) {
            this.id = id;
            return this;
        }

        public com.bratalix.rpc.proto.HeadlineBanner.Builder image(String image) {
            this.image = image;
            return this;
        }

        public com.bratalix.rpc.proto.HeadlineBanner.Builder url(String url) {
            this.url = url;
            return this;
        }

        public com.bratalix.rpc.proto.HeadlineBanner build() {
            // Throws when id, image or url is still null, because all three are labelled REQUIRED;
            // a builder made with the no-argument constructor needs all three set first.
            this.checkRequiredFields();
            return new com.bratalix.rpc.proto.HeadlineBanner(this);
        }
    }
}
