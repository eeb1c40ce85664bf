/*
 * A Wire request message that identifies an account by accountId and a page by pageNum, both
 * REQUIRED, at tags 1 and 2. Builder's setters store the values, and build checks both before
 * calling the private constructor. The public constructor skips that check and accepts nulls.
 * Equality compares the two fields, and the hash is computed lazily and cached.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * 获取某个用户订阅的资源
 */
public final class SubscriptionResourceRequest extends Message {

    /**
     * These defaults are never applied by the constructors; an unset field stays null.
     */
    public static final Long DEFAULT_ACCOUNTID = 0L;
    public static final Integer DEFAULT_PAGENUM = 0;
    private static final long serialVersionUID = 0L;

    @ProtoField(label = REQUIRED, tag = 1, type = Message.Datatype.INT64)
    public final Long accountId;

    @ProtoField(label = REQUIRED, tag = 2, type = Message.Datatype.INT32)
    public final Integer pageNum;

    public SubscriptionResourceRequest(Long accountId, Integer pageNum) {
        this.accountId = accountId;
        this.pageNum = pageNum;
    }

    private SubscriptionResourceRequest(Builder builder) {
        this(builder.accountId, builder.pageNum);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof SubscriptionResourceRequest))
            return false;
        SubscriptionResourceRequest o = (SubscriptionResourceRequest) other;
        return equals(accountId, o.accountId) && equals(pageNum, o.pageNum);
    }

    /**
     * Computes the accountId hash times 37 plus the pageNum hash, counting null as 0; for example,
     * accountId 3 and pageNum 0 give 3*37 + 0 = 111. The result is cached only when it is nonzero,
     * because 0 marks the field as not yet computed.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = (accountId != null ? accountId.hashCode() : 0);
            result = result * 37 + (pageNum != null ? pageNum.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SubscriptionResourceRequest> {

        public Long accountId;
        public Integer pageNum;

        public Builder() {
        }

        /**
         * Starts the builder from an existing message's values. A null message leaves both fields
         * null, which build would then reject.
         */
        public Builder(SubscriptionResourceRequest message) {
            super(message);
            if (message == null)
                return;
            this.accountId = message.accountId;
            this.pageNum = message.pageNum;
        }

        public Builder accountId(Long accountId) {
            this.accountId = accountId;
            return this;
        }

        public Builder pageNum(Integer pageNum) {
            this.pageNum = pageNum;
            return this;
        }

        /**
         * checkRequiredFields makes build fail when either accountId or pageNum is missing, so no
         * incomplete request is created this way.
         */
        @Override
        public SubscriptionResourceRequest build() {
            checkRequiredFields();
            return new SubscriptionResourceRequest(this);
        }
    }
}
