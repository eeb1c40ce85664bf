/*
 * Returns a list of UserCard items with a required fetchTime and hasMore as a Wire response
 * message. Builder screens the list with checkForNulls, and build() checks the REQUIRED fields.
 * The private constructor then passes the list through immutableCopyOf. Equality compares all
 * three fields, and the hash combines them in field order and is cached in the inherited hashCode
 * field.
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

public final class FetchCardResponse extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Defaults for the three fields, which the constructor does not apply.
     */
    public static final List<UserCard> DEFAULT_CARD = Collections.emptyList();
    public static final Long DEFAULT_FETCHTIME = 0L;
    public static final Boolean DEFAULT_HASMORE = false;

    @ProtoField(label = REPEATED, messageType = UserCard.class, tag = 1)
    public final List<UserCard> card;

    /**
     * fetchTime and hasMore are REQUIRED, while the REPEATED card list may be empty.
     */
    @ProtoField(label = REQUIRED, type = INT64, tag = 2)
    public final Long fetchTime;

    @ProtoField(label = REQUIRED, type = BOOL, tag = 3)
    public final Boolean hasMore;

    public FetchCardResponse(List<UserCard> card, Long fetchTime, Boolean hasMore) {
        this.card = immutableCopyOf(card);
        this.fetchTime = fetchTime;
        this.hasMore = hasMore;
    }

    private FetchCardResponse(Builder builder) {
        this(builder.card, builder.fetchTime, builder.hasMore);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof FetchCardResponse)) return false;
        FetchCardResponse o = (FetchCardResponse) other;
        return equals(card, o.card)
                && equals(fetchTime, o.fetchTime)
                && equals(hasMore, o.hasMore);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Folds the three fields in order with multiplier 37. An empty list (1), fetchTime 10
            // and hasMore false give (1 * 37 + 10) * 37 + 1237 = 2976, which is cached.
            result = card != null ? card.hashCode() : 1;
            result = result * 37 + (fetchTime != null ? fetchTime.hashCode() : 0);
            result = result * 37 + (hasMore != null ? hasMore.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FetchCardResponse> {

        public List<UserCard> card;
        public Long fetchTime;
        public Boolean hasMore;

        public Builder() {
        }

        public Builder(FetchCardResponse message) {
            super(message);
            if (message == null) return;
            // The list goes through copyOf, while fetchTime and hasMore are assigned directly.
            this.card = copyOf(message.card);
            this.fetchTime = message.fetchTime;
            this.hasMore = message.hasMore;
        }

        public Builder card(List<UserCard> card) {
            // checkForNulls screens the incoming list for null elements.
            this.card = checkForNulls(card);
            return this;
        }

        public Builder fetchTime(Long fetchTime) {
            this.fetchTime = fetchTime;
            return this;
        }

        public Builder hasMore(Boolean hasMore) {
            this.hasMore = hasMore;
            return this;
        }

        @Override
        public FetchCardResponse build() {
            // Checks fetchTime and hasMore, the REQUIRED fields, before construction.
            checkRequiredFields();
            return new FetchCardResponse(this);
        }
    }
}
