/*
 * Wire message carrying one required 64-bit feed id. A Builder gathers the id and build enforces
 * that it is present. The private constructor then copies it along with any unknown fields.
 * Equality and the cached hash depend only on feedId.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DeleteFeedRequest extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_FEEDID = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long feedId;

    public DeleteFeedRequest(Long feedId) {
        this.feedId = feedId;
    }

    private DeleteFeedRequest(Builder builder) {
        this(builder.feedId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        return o == this ||
                (o instanceof DeleteFeedRequest) && equals(feedId, ((DeleteFeedRequest) o).feedId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Long hashes fold the high and low halves together. For example, feedId 7 caches 7, and
        // feedId 2^32 hashes to 1.
        return result == 0 ? (hashCode = feedId != null ? feedId.hashCode() : 0) : result;
    }

    public static final class Builder extends Message.Builder<DeleteFeedRequest> {

        public Long feedId;

        public Builder() {
            super();
        }

        public Builder(DeleteFeedRequest message) {
            super(message);
            if (message == null) return;
            // Copies the id so a caller can change the builder and rebuild without touching the
            // immutable original.
            this.feedId = message.feedId;
        }

        public Builder feedId(Long feedId) {
            this.feedId = feedId;
            return this;
        }

        @Override
        public DeleteFeedRequest build() {
            checkRequiredFields();
            return new DeleteFeedRequest(this);
        }
    }
}
