/*
 * A Wire request message that names an account by accountId and a page by pageNum, both REQUIRED,
 * at tags 1 and 2. Builder collects the two values, and build checks that both are present before
 * constructing. The public constructor assigns them without that check. Equality compares both
 * fields, and the hash is cached after its first computation.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * 获取某个用户订阅的课程列表
 */
public final class SubscriptionCourseRequest extends Message {

    /**
     * Neither constructor applies these defaults, so an unset field stays null.
     */
    public static final Long DEFAULT_ACCOUNTID = 0L;
    public static final Integer DEFAULT_PAGENUM = 0;
    private static final long serialVersionUID = 0L;

    @ProtoField(label = REQUIRED, tag = 1, type = Message.Datatype.INT64)
    public final Long accountId;

    @ProtoField(label = REQUIRED, tag = 2, type = Message.Datatype.INT32)
    public final Integer pageNum;

    public SubscriptionCourseRequest(Long accountId, Integer pageNum) {
        this.accountId = accountId;
        this.pageNum = pageNum;
    }

    private SubscriptionCourseRequest(Builder builder) {
        this(builder.accountId, builder.pageNum);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof SubscriptionCourseRequest))
            return false;
        SubscriptionCourseRequest o = (SubscriptionCourseRequest) other;
        return equals(accountId, o.accountId) && equals(pageNum, o.pageNum);
    }

    /**
     * Computes the accountId hash times 37 plus the pageNum hash, counting each null as 0; for
     * example, accountId 7 and pageNum 2 give 7*37 + 2 = 261. A result of 0, as when both fields
     * are null, is not remembered and is recomputed on each call.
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

    public static final class Builder extends Message.Builder<SubscriptionCourseRequest> {

        public Long accountId;
        public Integer pageNum;

        public Builder() {
        }

        /**
         * Copies both values from an existing message for editing. A null message leaves them
         * null, so build would then reject the builder.
         */
        public Builder(SubscriptionCourseRequest message) {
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
         * Throws through checkRequiredFields when accountId or pageNum is still null, before any
         * message is created.
         */
        @Override
        public SubscriptionCourseRequest build() {
            checkRequiredFields();
            return new SubscriptionCourseRequest(this);
        }
    }
}
