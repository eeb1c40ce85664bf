/*
 * Holds a Wire protobuf reply with a repeated list of Provider messages under tag 1 and a required
 * bool under tag 2. Builder sets both, and build() checks that hasMore is present before handing
 * off to the private constructor. That constructor stores an immutable copy of the list and calls
 * setBuilder so the base message takes the builder's extra state. equals and hashCode combine the
 * list and the flag, and the hash is cached after its first computation.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class FetchProviderResponse extends Message {
    private static final long serialVersionUID = 0L;
    /**
     * Defaults a reader can use for absent fields; neither constructor applies them, so unset
     * fields stay null.
     */
    public static final List<Provider> DEFAULT_PROVIDES = Collections.emptyList();
    public static final Boolean DEFAULT_HASMORE = false;

    @ProtoField(tag = 1, messageType = Provider.class, label = REPEATED)
    public final List<Provider> provides;

    @ProtoField(tag = 2, type = BOOL, label = REQUIRED)
    public final Boolean hasMore;

    public FetchProviderResponse(List<Provider> provides, Boolean hasMore) {
        // Storing Wire's immutable copy keeps the message unchanged even if the caller later edits
        // its list.
        this.provides = immutableCopyOf(provides);
        this.hasMore = hasMore;
    }

    private FetchProviderResponse(Builder builder) {
        this(builder.provides, builder.hasMore);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<FetchProviderResponse> {

        public List<Provider> provides;
        public Boolean hasMore;

        public Builder() {

        }

        public Builder(FetchProviderResponse message) {
            super(message);
            // A null source skips the copying, leaving provides and hasMore null.
            if (message == null)
                return;
            this.provides = FetchProviderResponse.copyOf(message.provides);
            this.hasMore = message.hasMore;
        }

        public Builder provides(List<Provider> provides) {
            // checkForNulls inspects the elements of the incoming list before it replaces the
            // builder's list.
            this.provides = checkForNulls(provides);
            return this;
        }

        public Builder hasMore(Boolean hasMore) {
            this.hasMore = hasMore;
            return this;
        }

        @Override
        public FetchProviderResponse build() {
            // A missing provides list passes; only a null hasMore fails.
            checkRequiredFields();
            return new FetchProviderResponse(this);
        }

    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof FetchProviderResponse)) {
            return false;
        }
        FetchProviderResponse o = (FetchProviderResponse) other;
        return equals(provides, o.provides) && equals(hasMore, o.hasMore);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Null and empty lists both seed 1, so they hash alike: with hasMore true either gives
            // 1 * 37 + 1231 = 1268.
            result = provides != null ? provides.hashCode() : 1;
            result = result * 37 + (hasMore != null ? hasMore.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
