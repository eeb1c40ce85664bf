/*
 * Wire message naming one required comment id by a 64-bit value. The Builder collects the id, and
 * build checks that it is set before the private constructor freezes it. equals and hashCode look
 * only at that id.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DeleteCommnetsRequest extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_COMMENTID = 0L;

    /**
     * Tag 1 and the INT64 type fix the wire encoding; changing either breaks compatibility with
     * peers reading the same schema.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long commentId;

    public DeleteCommnetsRequest(Long commentId) {
        this.commentId = commentId;
    }

    private DeleteCommnetsRequest(Builder builder) {
        this(builder.commentId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        return o == this ||
                (o instanceof DeleteCommnetsRequest) && equals(commentId, ((DeleteCommnetsRequest) o).commentId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        return result == 0 ? (hashCode = commentId != null ? commentId.hashCode() : 0) : result;
    }

    public static final class Builder extends Message.Builder<DeleteCommnetsRequest> {

        public Long commentId;

        public Builder() {
            super();
        }

        public Builder(DeleteCommnetsRequest message) {
            super(message);
            if (message == null) return;
            this.commentId = message.commentId;
        }

        public Builder commentId(Long commentId) {
            this.commentId = commentId;
            return this;
        }

        @Override
        public DeleteCommnetsRequest build() {
            // checkRequiredFields runs before construction, so a Builder whose commentId is still
            // null never yields a message.
            checkRequiredFields();
            return new DeleteCommnetsRequest(this);
        }
    }
}
