/*
 * Builds and holds a request carrying one optional 64-bit maxId in field tag 1. Callers either use
 * the public constructor or fill a Builder and call build(). Both paths end in the same field
 * assignment, and equality and hashing compare only maxId.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FetchTodoRequest extends Message {

    /**
     * Constructors never substitute this value, so an unset maxId stays null rather than 0.
     */
    public static final Long DEFAULT_MAXID = 0L;
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long maxId;

    public FetchTodoRequest(Long maxId) {
        this.maxId = maxId;
    }

    private FetchTodoRequest(Builder builder) {
        this(builder.maxId);
        setBuilder(builder);
    }

    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof FetchTodoRequest)) return false;
        return equals(maxId, ((FetchTodoRequest) other).maxId);
    }

    public int hashCode() {
        int result = hashCode;
        // Zero marks the inherited cache as empty, so a null or 0L maxId (hash 0) is recomputed on
        // every call, while maxId 5 caches 5.
        if (result == 0) {
            result = maxId != null ? maxId.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FetchTodoRequest> {

        public Long maxId;

        public Builder() {
        }

        public Builder(FetchTodoRequest message) {
            super(message);
            if (message == null) return;
            this.maxId = message.maxId;
        }

        public Builder maxId(Long maxId) {
            this.maxId = maxId;
            return this;
        }

        @Override
        public FetchTodoRequest build() {
            return new FetchTodoRequest(this);
        }
    }
}
