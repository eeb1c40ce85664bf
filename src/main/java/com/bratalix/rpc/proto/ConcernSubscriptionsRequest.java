/*
 * An immutable Wire message that carries a required 64-bit account id (tag 1) and a required
 * boolean flag (tag 2). Callers either use the public constructor or fill a Builder and call
 * build(). build() checks both required fields, then the private constructor copies them and
 * passes the builder's remaining state on through setBuilder. equals and hashCode both use the two
 * fields, and the hash is cached in the inherited hashCode field.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ConcernSubscriptionsRequest extends Message {
    /**
     * Neither constructor applies these defaults, so an unset field stays null rather than 0 or
     * false.
     */
    public static final  Long DEFAULT_ACCOUNTID    = 0L;
    public static final  Boolean DEFAULT_ISCONCERN    = false;
    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final  Long accountId;
    @ProtoField(tag = 2, type = Message.Datatype.BOOL, label = Message.Label.REQUIRED)
    public final  Boolean isConcern;
    /**
     * This constructor does no required-field check, so either argument may be null here.
     */
    public ConcernSubscriptionsRequest(  Long accountId,  Boolean isConcern) {
        this.accountId = accountId;
        this.isConcern = isConcern;
    }
    private ConcernSubscriptionsRequest(Builder builder) {
        this(builder.accountId, builder.isConcern);
        setBuilder(builder);
    }
    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ConcernSubscriptionsRequest)) return false;
        ConcernSubscriptionsRequest o = (ConcernSubscriptionsRequest) other;
        return equals(accountId, o.accountId) && equals(isConcern, o.isConcern);
    }

    @Override
    public int hashCode() {
        // Zero means the hash is not yet computed; for example, accountId 5 and isConcern true
        // give 5*37+1231=1416, which is stored for later calls. A computed result of 0 is never
        // cached and is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result  = (accountId != null ? accountId.hashCode() : 0);
            result = result * 37 + (isConcern != null ? isConcern.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ConcernSubscriptionsRequest> {

        public  Long accountId;
        public  Boolean isConcern;
        public Builder() {
        }
        public Builder(ConcernSubscriptionsRequest message) {
            super(message);
            // A null source leaves both fields unset.
            if (message == null) return;
            this.accountId = message.accountId;
            this.isConcern = message.isConcern;
        }

        public Builder accountId(  Long accountId) {
            this.accountId = accountId;
            return this;
        }

        public Builder isConcern(  Boolean isConcern) {
            this.isConcern = isConcern;
            return this;
        }
        @Override
        public ConcernSubscriptionsRequest build() {
            // Throws if accountId or isConcern is still null, before any message is created.
            checkRequiredFields();
            return new ConcernSubscriptionsRequest(this);
        }
    }
}
