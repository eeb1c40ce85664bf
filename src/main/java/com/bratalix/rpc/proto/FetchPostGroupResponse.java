/*
 * Holds an immutable Wire protobuf reply with a repeated list of PostGroup messages under tag 1, a
 * required bool under tag 2 and a required int64 under tag 3. Values arrive through the public
 * constructor or through Builder. Builder's build() runs Wire's required-field check, then goes
 * through the private constructor so that setBuilder can hand over what the base builder
 * collected. equals and hashCode compare and hash the three fields, and the hash is cached in the
 * inherited hashCode field.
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

public final class FetchPostGroupResponse extends Message {
    private static final long serialVersionUID = 0L;
    /**
     * Defaults a reader can substitute for absent fields; the constructors never apply them, so a
     * field left unset stays null.
     */
    public static final List<PostGroup> DEFAULT_POSTGROUP = Collections
            .emptyList();
    public static final Boolean DEFAULT_HASMORE = false;
    public static final Long DEFAULT_LASTFETCHTIME = 0L;

    @ProtoField(tag = 1, messageType = PostGroup.class, label = REPEATED)
    public final List<PostGroup> postGroup;

    @ProtoField(tag = 2, type = BOOL, label = REQUIRED)
    public final Boolean hasMore;

    @ProtoField(tag = 3, type = INT64, label = REQUIRED)
    public final Long lastFetchTime;

    public FetchPostGroupResponse(List<PostGroup> postGroup, Boolean hasMore, Long lastFetchTime) {
        // immutableCopyOf stores Wire's immutable copy, so later changes to the caller's list
        // don't reach the message.
        this.postGroup = immutableCopyOf(postGroup);
        this.hasMore = hasMore;
        this.lastFetchTime = lastFetchTime;
    }

    private FetchPostGroupResponse(Builder builder) {
        this(builder.postGroup, builder.hasMore, builder.lastFetchTime);
        // Runs after the fields are assigned so the base Message takes the builder's extra state,
        // such as unknown fields.
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<FetchPostGroupResponse> {

        public List<PostGroup> postGroup;
        public Boolean hasMore;
        public Long lastFetchTime;

        public Builder() {

        }

        public Builder(FetchPostGroupResponse message) {
            super(message);
            // A null source leaves every field null, the same as the no-argument builder.
            if (message == null)
                return;
            this.postGroup = FetchPostGroupResponse
                    .copyOf(message.postGroup);
            this.hasMore = message.hasMore;
            this.lastFetchTime = message.lastFetchTime;
        }

        public Builder postGroup(List<PostGroup> postGroup) {
            // checkForNulls screens the incoming list for null elements before it is kept.
            this.postGroup = checkForNulls(postGroup);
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
        public FetchPostGroupResponse build() {
            // hasMore and lastFetchTime are both required, so a build with either still null fails
            // here instead of producing a partial message.
            checkRequiredFields();
            return new FetchPostGroupResponse(this);
        }

    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof FetchPostGroupResponse)) {
            return false;
        }
        FetchPostGroupResponse o = (FetchPostGroupResponse) other;
        return equals(postGroup, o.postGroup) && equals(hasMore, o.hasMore)
                && equals(lastFetchTime, o.lastFetchTime);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Zero marks an empty cache, so a hash that really works out to zero is recomputed on
        // every call. Example: an empty postGroup hashes to 1 by the List contract, hasMore false
        // gives 1 * 37 + 1237 = 1274, and lastFetchTime 0 gives 1274 * 37 + 0 = 47138.
        if (result == 0) {
            // A null list seeds with 1, the same as an empty list, while the scalar fields below
            // add 0 for null.
            result = postGroup != null ? postGroup.hashCode() : 1;
            result = result * 37 + (hasMore != null ? hasMore.hashCode() : 0);
            result = result * 37 + (lastFetchTime != null ? lastFetchTime.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
