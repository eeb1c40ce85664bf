/*
 * Response message that carries one page of subscription summaries and a hasMore flag. Callers
 * fill the Builder and call build(), which checks that hasMore is set and then passes the builder
 * to a private constructor that delegates to the public one. The list goes through immutableCopyOf
 * on the way in. equals compares both fields, and hashCode caches its result.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class MySubscriptionsListResponse extends Message {

    public static final List<SubscriptionsAbstract> DEFAULT_SUBSCRIPTIONSABSTRACT = Collections.emptyList();
    public static final Boolean DEFAULT_HASMORE = false;

    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, messageType = SubscriptionsAbstract.class, label = Label.REPEATED)
    public final List<SubscriptionsAbstract> subscriptionsAbstract;

    /**
     * REQUIRED, but enforced only in Builder.build(); the public constructor takes a null hasMore
     * without complaint.
     */
    @ProtoField(tag = 2, type = Datatype.BOOL, label = Label.REQUIRED)
    public final Boolean hasMore;

    public MySubscriptionsListResponse(List<SubscriptionsAbstract> subscriptionsAbstract, Boolean hasMore) {
        this.subscriptionsAbstract = immutableCopyOf(subscriptionsAbstract);
        this.hasMore = hasMore;
    }

    private MySubscriptionsListResponse(Builder builder) {
        this(builder.subscriptionsAbstract, builder.hasMore);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MySubscriptionsListResponse)) return false;
        MySubscriptionsListResponse o = (MySubscriptionsListResponse) other;
        return equals(subscriptionsAbstract, o.subscriptionsAbstract)
                && equals(hasMore, o.hasMore);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list starts the hash at 1, the same as an empty list. An empty list with
            // hasMore true gives 1*37+1231=1268, and with false gives 1*37+1237=1274.
            result = subscriptionsAbstract != null ? subscriptionsAbstract.hashCode() : 1;
            result = result * 37 + (hasMore != null ? hasMore.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MySubscriptionsListResponse> {

        public List<SubscriptionsAbstract> subscriptionsAbstract;
        public Boolean hasMore;

        public Builder() {
            super();
        }

        /**
         * A null message leaves both fields null; the list is taken through copyOf rather than
         * shared with the source message.
         */
        public Builder(MySubscriptionsListResponse message) {
            super(message);
            if (message == null) return;
            this.subscriptionsAbstract = copyOf(message.subscriptionsAbstract);
            this.hasMore = message.hasMore;
        }

        public Builder subscriptionsAbstract(List<SubscriptionsAbstract> subscriptionsAbstract) {
            // checkForNulls rejects a list that contains a null element when it is set, not later
            // in build().
            this.subscriptionsAbstract = checkForNulls(subscriptionsAbstract);
            return this;
        }

        public Builder hasMore(Boolean hasMore) {
            this.hasMore = hasMore;
            return this;
        }

        @Override
        public MySubscriptionsListResponse build() {
            checkRequiredFields();
            return new MySubscriptionsListResponse(this);
        }
    }

}
