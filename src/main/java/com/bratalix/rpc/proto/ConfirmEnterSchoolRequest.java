/*
 * An immutable Wire message that holds a required int64 id (tag 1) and a required nested User
 * message (tag 2). Build it through Builder, whose build() will not proceed while either field is
 * null, or through the public constructor, which stores the values without checking them. Equality
 * and hashing combine both fields, so they depend on User's own equals and hashCode.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ConfirmEnterSchoolRequest extends Message {
    /**
     * Neither constructor uses this default, so a missing id stays null rather than 0.
     */
    public static final  Long DEFAULT_ID    = 0L;
    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final  Long id;
    @ProtoField(tag = 2, label = Message.Label.REQUIRED)
    public final  User child;
    public ConfirmEnterSchoolRequest(  Long id,  User child) {
        this.id = id;
        this.child = child;
    }
    private ConfirmEnterSchoolRequest(Builder builder) {
        this(builder.id, builder.child);
        setBuilder(builder);
    }
    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ConfirmEnterSchoolRequest)) return false;
        ConfirmEnterSchoolRequest o = (ConfirmEnterSchoolRequest) other;
        return equals(id, o.id) && equals(child, o.child);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited field; a computed 0 counts as not cached and is
        // recomputed.
        int result = hashCode;
        if (result == 0) {
            // id is the first term, and child's hash is added after multiplying by 37, so swapping
            // the order of the fields changes the result.
            result  = (id != null ? id.hashCode() : 0);
            result = result * 37 + (child != null ? child.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ConfirmEnterSchoolRequest> {

        public  Long id;
        public  User child;
        public Builder() {
        }
        public Builder(ConfirmEnterSchoolRequest message) {
            super(message);
            // A null source yields an empty builder.
            if (message == null) return;
            this.id = message.id;
            this.child = message.child;
        }

        public Builder id(  Long id) {
            this.id = id;
            return this;
        }

        public Builder child(  User child) {
            this.child = child;
            return this;
        }
        @Override
        public ConfirmEnterSchoolRequest build() {
            // Throws if id or child is null.
            checkRequiredFields();
            return new ConfirmEnterSchoolRequest(this);
        }
    }
}
