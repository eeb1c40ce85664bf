/*
 * Request message with one required INT64 id. build refuses an unset id, and equality and the
 * cached hash use that id alone.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AgreeEnterSchoolRequest extends Message {

    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_ID = 0L;

    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
    public final Long id;

    public AgreeEnterSchoolRequest(Long id) {
        this.id = id;
    }

    private AgreeEnterSchoolRequest(Builder builder) {
        this(builder.id);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof AgreeEnterSchoolRequest))
            return false;
        return equals(id, ((AgreeEnterSchoolRequest) other).id);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Long.hashCode folds the high and low 32 bits together, so id 1 hashes to 1. Id 0 and a
        // null id both hash to 0 and are recomputed on each call.
        return result != 0 ? result : (hashCode = id != null ? id.hashCode() : 0);
    }

    public static final class Builder extends Message.Builder<AgreeEnterSchoolRequest> {

        public Long id;

        public Builder() {
        }

        /**
         * Copies the id from an existing request. A null message leaves the id unset.
         */
        public Builder(AgreeEnterSchoolRequest message) {
            super(message);
            if (message == null) return;
            this.id = message.id;
        }

        public Builder id(Long id) {
            this.id = id;
            return this;
        }

        @Override
        public AgreeEnterSchoolRequest build() {
            // Throws while id is null.
            checkRequiredFields();
            return new AgreeEnterSchoolRequest(this);
        }
    }
}
