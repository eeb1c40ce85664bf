/*
 * Returns one page of subscription-article search results as an immutable Wire protobuf message: a
 * repeated list of article abstracts and a required hasMore flag. A Builder collects the list,
 * whose setter screens out null elements, and the flag. build() checks that the flag is set, and
 * the private constructor then freezes the list into an immutable copy. An existing response is
 * edited through Builder(message), which starts from a mutable copy of the list.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class SearchSubscriptionsArticleResponse extends Message {

    private static final long serialVersionUID = 0L;

    public static final List<SubscriptionsArticleAbstract> DEFAULT_ARTICLEABSTRACT = Collections.emptyList();
    public static final Boolean DEFAULT_HASMORE = false;

    @ProtoField(tag = 1, label = REPEATED, messageType = SubscriptionsArticleAbstract.class)
    public final List<SubscriptionsArticleAbstract> articleAbstract;

    @ProtoField(tag = 2, type = BOOL, label = REQUIRED)
    public final Boolean hasMore;

    public SearchSubscriptionsArticleResponse(List<SubscriptionsArticleAbstract> articleAbstract, Boolean hasMore) {
        // Copying into an immutable list keeps the message unchanged if the caller or builder
        // edits its list later.
        this.articleAbstract = immutableCopyOf(articleAbstract);
        this.hasMore = hasMore;
    }

    private SearchSubscriptionsArticleResponse(Builder builder) {
        this(builder.articleAbstract, builder.hasMore);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SearchSubscriptionsArticleResponse)) return false;
        SearchSubscriptionsArticleResponse o = (SearchSubscriptionsArticleResponse) other;
        return equals(articleAbstract, o.articleAbstract)
            && equals(hasMore, o.hasMore);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list contributes 1, as an empty list does. Example: an empty list with
            // hasMore true gives 1*37+1231 = 1268.
            result = articleAbstract != null ? articleAbstract.hashCode() : 1;
            result = result * 37 + (hasMore != null ? hasMore.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SearchSubscriptionsArticleResponse> {

        public List<SubscriptionsArticleAbstract> articleAbstract;
        public Boolean hasMore;

        public Builder() {
        }

        public Builder(SearchSubscriptionsArticleResponse message) {
            super(message);
            if (message == null) return;
            // A mutable copy, so edits made through the builder leave the source message's
            // immutable list untouched.
            this.articleAbstract = copyOf(message.articleAbstract);
            this.hasMore = message.hasMore;
        }

        public Builder articleAbstract(List<SubscriptionsArticleAbstract> articleAbstract) {
            // Rejects a list containing null elements. Assigning the public field directly
            // bypasses this check.
            this.articleAbstract = checkForNulls(articleAbstract);
            return this;
        }

        public Builder hasMore(Boolean hasMore) {
            this.hasMore = hasMore;
            return this;
        }

        @Override
        public SearchSubscriptionsArticleResponse build() {
            checkRequiredFields();
            return new SearchSubscriptionsArticleResponse(this);
        }
    }

}
