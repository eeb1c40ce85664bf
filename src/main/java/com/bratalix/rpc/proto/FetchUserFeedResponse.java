/*
 * Returns a page of Feed entries (repeated tag 1), a required hasMore flag (tag 2) and an optional
 * feedImg string (tag 3). A Builder collects the values and build() checks that hasMore was set.
 * The public constructor stores the feed list via immutableCopyOf along with the two scalars.
 * Equality covers all three fields, and the hash combines them in tag order.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class FetchUserFeedResponse extends Message {

    /**
     * These are declared defaults only; the constructor stores each field exactly as passed, so
     * absent values remain null.
     */
    public static final String DEFAULT_FEEDIMG = "";
    public static final List<Feed> DEFAULT_FEEDS = Collections.emptyList();
    public static final Boolean DEFAULT_HASMORE = false;
    private static final long serialVersionUID = 0L;
    @ProtoField(label = Message.Label.REPEATED, messageType = Feed.class, tag = 1)
    public final List<Feed> feeds;
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.BOOL)
    public final Boolean hasMore;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String feedImg;

    public FetchUserFeedResponse(List<Feed> feeds, Boolean hasMore, String feedImg) {
        this.feeds = immutableCopyOf(feeds);
        this.hasMore = hasMore;
        this.feedImg = feedImg;
    }

    private FetchUserFeedResponse(Builder builder) {
        this(builder.feeds, builder.hasMore, builder.feedImg);
        setBuilder(builder);
    }

    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof FetchUserFeedResponse)) return false;
        FetchUserFeedResponse o = (FetchUserFeedResponse) other;
        return equals(feeds, o.feeds) && equals(hasMore, o.hasMore) && equals(feedImg, o.feedImg);
    }

    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // feeds contributes 1 when null, then each field is folded in with *37: an empty list,
            // hasMore false (1237) and a null feedImg give (1*37+1237)*37+0 = 47138.
            result = feeds != null ? feeds.hashCode() : 1;
            result = result * 37 + (hasMore != null ? hasMore.hashCode() : 0);
            result = result * 37 + (feedImg != null ? feedImg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FetchUserFeedResponse> {

        public List<Feed> feeds;
        public Boolean hasMore;
        public String feedImg;

        public Builder() {
        }

        public Builder(FetchUserFeedResponse message) {
            super(message);
            if (message == null) return;
            this.feeds = copyOf(message.feeds);
            this.hasMore = message.hasMore;
            this.feedImg = message.feedImg;
        }

        public Builder feeds(List<Feed> feeds) {
            // Screens the list for null elements before storing it; the feedImg and hasMore
            // setters do no checking.
            this.feeds = checkForNulls(feeds);
            return this;
        }

        public Builder hasMore(Boolean hasMore) {
            this.hasMore = hasMore;
            return this;
        }

        public Builder feedImg(String feedImg) {
            this.feedImg = feedImg;
            return this;
        }

        @Override
        public FetchUserFeedResponse build() {
            // hasMore is the only REQUIRED field, so an empty feed list with no image still builds
            // once hasMore is set.
            checkRequiredFields();
            return new FetchUserFeedResponse(this);
        }
    }
}
