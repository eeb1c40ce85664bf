/*
 * Returns one page of subscription search results as an immutable Wire protobuf message: a
 * repeated list of subscription abstracts and a required hasMore flag. A Builder collects the
 * list, whose setter screens out null elements, and the flag. build() checks that the flag is set,
 * and the private constructor then freezes the list into an immutable copy. Builder(message)
 * starts from a mutable copy of the list so an existing response can be edited.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class SearchSubscriptionsResponse extends Message {

    private static final long serialVersionUID = 0L;

    public static final List<SubscriptionsAbstract> DEFAULT_SUBSCRIPTIONSABSTRACT = Collections.emptyList();
    /**
     * Not applied by the constructor. A builder without hasMore fails in build() instead of
     * defaulting to false.
     */
    public static final Boolean DEFAULT_HASMORE = false;

    @ProtoField(tag = 1, label = REPEATED, messageType = SubscriptionsAbstract.class)
    public final List<SubscriptionsAbstract> subscriptionsAbstract;

    @ProtoField(tag = 2, type = BOOL, label = REQUIRED)
    public final Boolean hasMore;

    public SearchSubscriptionsResponse(List<SubscriptionsAbstract> subscriptionsAbstract, Boolean hasMore) {
        // Copying into an immutable list keeps the message unchanged if the caller or builder
        // edits its list afterwards.
        this.subscriptionsAbstract = immutableCopyOf(subscriptionsAbstract);
        this.hasMore = hasMore;
    }

    private SearchSubscriptionsResponse(Builder builder) {
        this(builder.subscriptionsAbstract, builder.hasMore);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SearchSubscriptionsResponse)) return false;
        SearchSubscriptionsResponse o = (SearchSubscriptionsResponse) other;
        return equals(subscriptionsAbstract, o.subscriptionsAbstract)
            && equals(hasMore, o.hasMore);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list contributes 1, as an empty list does. Example: an empty list with
            // hasMore false gives 1*37+1237 = 1274.
            result = subscriptionsAbstract != null ? subscriptionsAbstract.hashCode() : 1;
            result = result * 37 + (hasMore != null ? hasMore.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SearchSubscriptionsResponse> {

        public List<SubscriptionsAbstract> subscriptionsAbstract;
        public Boolean hasMore;

        public Builder() {
        }

        public Builder(SearchSubscriptionsResponse message) {
            super(message);
            if (message == null) return;
            this.subscriptionsAbstract = copyOf(message.subscriptionsAbstract);
            this.hasMore = message.hasMore;
        }

        public Builder subscriptionsAbstract(List<SubscriptionsAbstract> subscriptionsAbstract) {
            // Rejects a list containing null elements. Assigning the public field directly
            // bypasses this check.
            this.subscriptionsAbstract = checkForNulls(subscriptionsAbstract);
            return this;
        }

        public Builder hasMore(Boolean hasMore) {
            this.hasMore = hasMore;
            return this;
        }

        @Override
        public SearchSubscriptionsResponse build() {
            checkRequiredFields();
            return new SearchSubscriptionsResponse(this);
        }
    }

}
