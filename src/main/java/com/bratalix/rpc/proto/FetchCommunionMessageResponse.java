/*
 * Wire reply holding a repeated list of CommunionMessage under tag 1 and a required boolean
 * hasMore under tag 2. Builder gathers the list and the flag, build checks that hasMore is set,
 * and the private constructor assigns the fields and attaches the builder. equals and hashCode
 * both cover the list and the flag, with the hash cached in the base class.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class FetchCommunionMessageResponse extends Message {

    private static final long serialVersionUID = 0L;
    public static final List<CommunionMessage> DEFAULT_MSGS = Collections.emptyList();
    public static final Boolean DEFAULT_HASMORE = false;
    @ProtoField(
        tag = 1,
        messageType = CommunionMessage.class,
        label = Message.Label.REPEATED
    )
    public final List<CommunionMessage> msgs;
    @ProtoField(
        tag = 2,
        type = Message.Datatype.BOOL,
        label = Message.Label.REQUIRED
    )
    public final Boolean hasMore;

    public FetchCommunionMessageResponse(List<CommunionMessage> msgs, Boolean hasMore) {
        this.msgs = immutableCopyOf(msgs);
        this.hasMore = hasMore;
    }

    private FetchCommunionMessageResponse(FetchCommunionMessageResponse.Builder builder) {
        this(builder.msgs, builder.hasMore);
        setBuilder(builder);
    }

    public boolean equals(Object other) {
        boolean isEqual = true;
        if (other == this) {
            return true;
        } else if (!(other instanceof FetchCommunionMessageResponse)) {
            isEqual = false;
        } else {
            FetchCommunionMessageResponse that = (FetchCommunionMessageResponse) other;
            if (!this.equals(this.msgs, that.msgs) || !this.equals(this.hasMore, that.hasMore)) {
                isEqual = false;
            }
        }
        return isEqual;
    }

    public int hashCode() {
        // Example: a null or empty msgs list seeds 1 and hasMore false adds Boolean's 1237, giving
        // 1*37+1237 = 1274. The cache field is set only after the full value is computed.
        int result = this.hashCode;
        if (result == 0) {
            if (this.msgs != null) {
                result = this.msgs.hashCode();
            } else {
                result = 1;
            }
            result = result * 37 + (this.hasMore != null ? this.hasMore.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FetchCommunionMessageResponse> {

        public List<CommunionMessage> msgs;
        public Boolean hasMore;

        public Builder() {
        }

        public Builder(FetchCommunionMessageResponse message) {
            super(message);
            if (message != null) {
                // The list goes through copyOf while hasMore is taken as is; a null source message
                // leaves both fields null.
                this.msgs = FetchCommunionMessageResponse.copyOf(message.msgs);
                this.hasMore = message.hasMore;
            }
        }

        public FetchCommunionMessageResponse.Builder msgs(List<CommunionMessage> msgs) {
            // checkForNulls screens the list before it is stored.
            this.msgs = checkForNulls(msgs);
            return this;
        }

        public FetchCommunionMessageResponse.Builder hasMore(Boolean hasMore) {
            this.hasMore = hasMore;
            return this;
        }

        public FetchCommunionMessageResponse build() {
            // Fails when hasMore is unset; an unset msgs list is allowed because repeated fields
            // are not required.
            this.checkRequiredFields();
            return new FetchCommunionMessageResponse(this);
        }
    }
}
