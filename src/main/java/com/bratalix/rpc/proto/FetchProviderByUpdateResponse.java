/*
 * Holds a Wire protobuf reply with a repeated list of Provider messages under tag 1 and a required
 * bool under tag 2. Builder gathers both. build() runs the required-field check and then the
 * private constructor, which stores an immutable copy of the list and passes the builder's extra
 * state on through setBuilder. It has the same shape as the provider-fetch reply but is a distinct
 * final type, so equals never matches across the two.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class FetchProviderByUpdateResponse extends Message {
    private static final long serialVersionUID = 0L;
    public static final List<Provider> DEFAULT_PROVIDES = Collections.emptyList();
    public static final Boolean DEFAULT_HASMORE = false;

    @ProtoField(tag = 1, messageType = Provider.class, label = REPEATED)
    public final List<Provider> provides;

    @ProtoField(tag = 2, type = BOOL, label = REQUIRED)
    public final Boolean hasMore;

    public FetchProviderByUpdateResponse(List<Provider> provides, Boolean hasMore) {
        // The caller's list is not kept, so later edits to it do not show in the message.
        this.provides = immutableCopyOf(provides);
        this.hasMore = hasMore;
    }

    private FetchProviderByUpdateResponse(Builder builder) {
        this(builder.provides, builder.hasMore);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<FetchProviderByUpdateResponse> {

        public List<Provider> provides;
        public Boolean hasMore;

        public Builder() {

        }

        public Builder(FetchProviderByUpdateResponse message) {
            super(message);
            if (message == null)
                return;
            // The builder gets its own copy, which the setters can replace without touching the
            // source message.
            this.provides = FetchProviderByUpdateResponse
                    .copyOf(message.provides);
            this.hasMore = message.hasMore;
        }

        public Builder provides(List<Provider> provides) {
            // The list is checked for null elements as it is set.
            this.provides = checkForNulls(provides);
            return this;
        }

        public Builder hasMore(Boolean hasMore) {
            this.hasMore = hasMore;
            return this;
        }

        @Override
        public FetchProviderByUpdateResponse build() {
            // Only hasMore is required; an unset provides list passes this check.
            checkRequiredFields();
            return new FetchProviderByUpdateResponse(this);
        }

    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof FetchProviderByUpdateResponse)) {
            return false;
        }
        FetchProviderByUpdateResponse o = (FetchProviderByUpdateResponse) other;
        return equals(provides, o.provides) && equals(hasMore, o.hasMore);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: an empty provides list (hash 1) and hasMore false give 1 * 37 + 1237 =
            // 1274.
            result = provides != null ? provides.hashCode() : 1;
            result = result * 37 + (hasMore != null ? hasMore.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
