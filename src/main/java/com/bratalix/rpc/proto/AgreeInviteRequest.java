/*
 * Request message with one required INT64 id. The Builder's build throws while id is unset, and
 * equality and the lazily cached hash depend on that id alone.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AgreeInviteRequest extends Message {

    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_ID = 0L;

    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
    public final Long id;

    public AgreeInviteRequest(Long id) {
        this.id = id;
    }

    private AgreeInviteRequest(Builder builder) {
        this(builder.id);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof AgreeInviteRequest))
            return false;
        // Two requests are equal only when both are this type and their ids match or are both
        // null.
        return equals(id, ((AgreeInviteRequest) other).id);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Caches the id's hash. Because 0 counts as not computed, a null or zero id is rehashed on
        // each call.
        return result != 0 ? result : (hashCode = id != null ? id.hashCode() : 0);
    }

    public static final class Builder extends Message.Builder<AgreeInviteRequest> {

        public Long id;

        public Builder() {
        }

        public Builder(AgreeInviteRequest message) {
            super(message);
            if (message == null) return;
            this.id = message.id;
        }

        public Builder id(Long id) {
            this.id = id;
            return this;
        }

        @Override
        public AgreeInviteRequest build() {
            // Throws when id is null.
            checkRequiredFields();
            return new AgreeInviteRequest(this);
        }
    }
}
