/*
 * Holds a Wire protobuf reply with a repeated list of Post messages under tag 1, a required bool
 * under tag 2 and an optional int64 under tag 3. It is built either directly through the public
 * constructor or through Builder. Builder's build() runs Wire's required-field check before the
 * private constructor copies the fields and calls setBuilder. equals and hashCode work over the
 * same three fields, and the hash is kept in the inherited cache field after the first call.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class FetchPostResponse extends Message {
    private static final long serialVersionUID = 0L;
    public static final List<Post> DEFAULT_POST = Collections.emptyList();
    public static final Boolean DEFAULT_HASMORE = false;
    public static final Long DEFAULT_LASTFETCHTIME = 0L;

    @ProtoField(tag = 1, messageType = Post.class, label = REPEATED)
    public final List<Post> post;

    @ProtoField(tag = 2, type = BOOL, label = REQUIRED)
    public final Boolean hasMore;

    /**
     * Unlike the post-group reply, lastFetchTime has no REQUIRED label here, so only hasMore is
     * enforced at build time.
     */
    @ProtoField(tag = 3, type = INT64)
    public final Long lastFetchTime;

    public FetchPostResponse(List<Post> post, Boolean hasMore, Long lastFetchTime) {
        // The list is stored as Wire's immutable copy rather than as the caller's own list.
        this.post = immutableCopyOf(post);
        this.hasMore = hasMore;
        this.lastFetchTime = lastFetchTime;
    }

    private FetchPostResponse(Builder builder) {
        this(builder.post, builder.hasMore, builder.lastFetchTime);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<FetchPostResponse> {

        public List<Post> post;
        public Boolean hasMore;
        public Long lastFetchTime;

        public Builder() {

        }

        public Builder(FetchPostResponse message) {
            super(message);
            if (message == null)
                return;
            // copyOf gives the builder its own list, so editing it does not alter the source
            // message.
            this.post = FetchPostResponse.copyOf(message.post);
            this.hasMore = message.hasMore;
            this.lastFetchTime = message.lastFetchTime;
        }

        public Builder post(List<Post> post) {
            // checkForNulls inspects the list for null elements before it is stored.
            this.post = checkForNulls(post);
            return this;
        }

        public Builder hasMore(Boolean hasMore) {
            this.hasMore = hasMore;
            return this;
        }

        public Builder lastFetchTime(Long lastFetchTime) {
            this.lastFetchTime = lastFetchTime;
            return this;
        }

        @Override
        public FetchPostResponse build() {
            // Fails only when hasMore is null.
            checkRequiredFields();
            return new FetchPostResponse(this);
        }

    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof FetchPostResponse)) {
            return false;
        }
        FetchPostResponse o = (FetchPostResponse) other;
        return equals(post, o.post)
                && equals(hasMore, o.hasMore)
                && equals(lastFetchTime, o.lastFetchTime);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: an empty post list (hash 1 per the List contract), hasMore true and
            // lastFetchTime null give 1 * 37 + 1231 = 1268, then 1268 * 37 + 0 = 46916.
            result = post != null ? post.hashCode() : 1;
            result = result * 37 + (hasMore != null ? hasMore.hashCode() : 0);
            result = result * 37 + (lastFetchTime != null ? lastFetchTime.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
