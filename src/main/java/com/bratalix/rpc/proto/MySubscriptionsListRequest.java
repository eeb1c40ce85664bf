/*
 * Request message for a page of the caller's subscriptions, holding a publish time and a fetch
 * length. Both fields are optional, so build() runs no required-field check before delegating to
 * the constructor. equals compares both fields; hashCode combines them and caches the result in
 * the Message base.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MySubscriptionsListRequest extends Message {

    /**
     * Neither default is applied here: an unset publishTime or fetchLength stays null on the
     * message, and readers must substitute 0 or 20 themselves.
     */
    public static final Long DEFAULT_PUBLISHTIME = 0L;
    public static final Integer DEFAULT_FETCHLENGTH = 20;

    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, type = Datatype.INT64)
    public final Long publishTime;

    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer fetchLength;

    public MySubscriptionsListRequest(Long publishTime, Integer fetchLength) {
        this.publishTime = publishTime;
        this.fetchLength = fetchLength;
    }

    private MySubscriptionsListRequest(Builder builder) {
        this(builder.publishTime, builder.fetchLength);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MySubscriptionsListRequest)) return false;
        MySubscriptionsListRequest o = (MySubscriptionsListRequest) other;
        return equals(publishTime, o.publishTime)
                && equals(fetchLength, o.fetchLength);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = publishTime != null ? publishTime.hashCode() : 0;
            // For publishTime 5 and fetchLength 20, Long.hashCode(5) is 5 and the result is
            // 5*37+20=205; a null field adds 0.
            result = result * 37 + (fetchLength != null ? fetchLength.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MySubscriptionsListRequest> {

        public Long publishTime;
        public Integer fetchLength;

        public Builder() {
            super();
        }

        public Builder(MySubscriptionsListRequest message) {
            super(message);
            if (message == null) return;
            this.publishTime = message.publishTime;
            this.fetchLength = message.fetchLength;
        }

        public Builder publishTime(Long publishTime) {
            this.publishTime = publishTime;
            return this;
        }

        public Builder fetchLength(Integer fetchLength) {
            this.fetchLength = fetchLength;
            return this;
        }

        @Override
        public MySubscriptionsListRequest build() {
            return new MySubscriptionsListRequest(this);
        }
    }

}
