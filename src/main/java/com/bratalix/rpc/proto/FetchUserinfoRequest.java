/*
 * Asks for one user's information by a required 64-bit uid in tag 1. The Builder route checks that
 * uid is set before construction, whereas the public constructor stores whatever is passed,
 * including null.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FetchUserinfoRequest extends Message {

    /**
     * Never substituted for a missing uid; the field stays null.
     */
    public static final Long DEFAULT_UID = 0L;
    private static final long serialVersionUID = 0L;
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
    public final Long uid;

    public FetchUserinfoRequest(Long uid) {
        this.uid = uid;
    }

    private FetchUserinfoRequest(Builder builder) {
        this(builder.uid);
        setBuilder(builder);
    }

    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof FetchUserinfoRequest)) return false;
        return equals(uid, ((FetchUserinfoRequest) other).uid);
    }

    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A uid of 42 hashes to 42 and is cached, while a null or 0 uid hashes to 0 and is
            // recomputed on each call.
            result = uid != null ? uid.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FetchUserinfoRequest> {

        public Long uid;

        public Builder() {
        }

        public Builder(FetchUserinfoRequest message) {
            super(message);
            if (message == null) return;
            this.uid = message.uid;
        }

        public Builder uid(Long uid) {
            this.uid = uid;
            return this;
        }

        @Override
        public FetchUserinfoRequest build() {
            // Fails before construction when uid is null, because uid carries the REQUIRED label.
            checkRequiredFields();
            return new FetchUserinfoRequest(this);
        }
    }
}
