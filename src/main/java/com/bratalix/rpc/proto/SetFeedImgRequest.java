/*
 * Protobuf request wrapping a single required Attach message. Builder sets the attach value, and
 * build() rejects a missing attach before construction. equals and hashCode delegate to the Attach
 * value, and the hash is cached after first use.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SetFeedImgRequest extends Message {
    private static final long serialVersionUID = 0L;
    /**
     * No Datatype is given, which Wire treats as an embedded message field typed by the Java
     * field.
     */
    @ProtoField(label = Label.REQUIRED, tag = 1)
    public final Attach attach;

    public SetFeedImgRequest(Attach attach) {
        this.attach = attach;
    }

    private SetFeedImgRequest(SetFeedImgRequest.Builder builder) {
        this(builder.attach);
        this.setBuilder(builder);
    }

    public boolean equals(Object other) {
        return other == this?true:(!(other instanceof SetFeedImgRequest)?false:this.equals(this.attach, ((SetFeedImgRequest)other).attach));
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // The hash equals the attach value's own hash, or 0 when attach is null, in which case
            // it is recomputed on every call.
            result = this.attach != null?this.attach.hashCode():0;
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<SetFeedImgRequest> {
        public Attach attach;

        public Builder() {
        }

        public Builder(SetFeedImgRequest message) {
            super(message);
            if (message != null) {
                this.attach = message.attach;
            }

        }

        public SetFeedImgRequest.Builder attach(Attach attach) {
            this.attach = attach;
            return this;
        }

        public SetFeedImgRequest build() {
            this.checkRequiredFields();
            // Reached only after checkRequiredFields has confirmed that attach is set.
            return new SetFeedImgRequest(this);
        }
    }
}
