/*
 * Carries one repeated list of 64-bit ids as an immutable Wire protobuf message with no required
 * fields. The public constructor stores the list through immutableCopyOf. The Builder collects a
 * list, and build() passes it to the private constructor without a required-field check, since a
 * repeated field can be empty. equals and hashCode depend on the list alone.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class IgnoreSensitiveRequest extends Message {

    private static final long serialVersionUID = 0L;
    public static final List<Long> DEFAULT_IDS = Collections.emptyList();
    @ProtoField(label = Message.Label.REPEATED, tag = 1, type = Message.Datatype.INT64)
    public final List<Long> ids;

    public IgnoreSensitiveRequest(List<Long> ids) {
        this.ids = immutableCopyOf(ids);
    }

    private IgnoreSensitiveRequest(com.bratalix.rpc.proto.IgnoreSensitiveRequest.Builder builder) {
        this(builder.ids);
        this.setBuilder(builder);
    }

    public boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof com.bratalix.rpc.proto.IgnoreSensitiveRequest)) {
            return false;
        } else {
            com.bratalix.rpc.proto.IgnoreSensitiveRequest that = (com.bratalix.rpc.proto.IgnoreSensitiveRequest)other;
            // Lists are equal when they hold the same ids in the same order.
            return equals(this.ids, that.ids);
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        if(result == 0) {
            // A null list adds 1, the value List.hashCode gives an empty list, so a null list and
            // an empty list hash alike.
            result = this.ids != null?this.ids.hashCode():1;
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends Message.Builder<com.bratalix.rpc.proto.IgnoreSensitiveRequest> {

        public List<Long> ids;

        public Builder() {
        }

        public Builder(com.bratalix.rpc.proto.IgnoreSensitiveRequest message) {
            super(message);
            if(message != null) {
                // When the source message is null, ids stays null until the setter is called.
                this.ids = copyOf(message.ids);
            }

        }

        public com.bratalix.rpc.proto.IgnoreSensitiveRequest.Builder ids(List<Long> ids) {
            // Passes the list through the Wire helper that rejects null elements before the list
            // is stored.
            this.ids = checkForNulls(ids);
            return this;
        }

        public com.bratalix.rpc.proto.IgnoreSensitiveRequest build() {
            return new com.bratalix.rpc.proto.IgnoreSensitiveRequest(this);
        }
    }
}
