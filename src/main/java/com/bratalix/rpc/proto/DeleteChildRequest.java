/*
 * Wire protocol-buffer message holding one required 64-bit child id, built through its nested
 * Builder. A caller sets childId on a Builder and calls build. build rejects a missing id. Then
 * the private constructor copies the value and the builder's unknown fields into an immutable
 * instance.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DeleteChildRequest extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_CHILDID = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long childId;

    public DeleteChildRequest(Long childId) {
        this.childId = childId;
    }

    private DeleteChildRequest(Builder builder) {
        this(builder.childId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        return o == this ||
                (o instanceof DeleteChildRequest) && equals(childId, ((DeleteChildRequest) o).childId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // The inherited hashCode field doubles as a cache, where zero means not yet computed. An
        // id of 5 caches 5, but an id of 0 or a null id hashes to 0 and is recomputed on every
        // call.
        return result == 0 ? (hashCode = childId != null ? childId.hashCode() : 0) : result;
    }

    public static final class Builder extends Message.Builder<DeleteChildRequest> {

        public Long childId;

        public Builder() {
            super();
        }

        public Builder(DeleteChildRequest message) {
            super(message);
            if (message == null) return;
            this.childId = message.childId;
        }

        public Builder childId(Long childId) {
            this.childId = childId;
            return this;
        }

        @Override
        public DeleteChildRequest build() {
            checkRequiredFields();
            return new DeleteChildRequest(this);
        }
    }
}
