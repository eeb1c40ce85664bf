/*
 * Holds a reply that pairs a list of UserCard entries with a syncVersion number, as an immutable
 * Wire protobuf message. Callers either pass both values to the public constructor or fill a
 * Builder and call build(). build() goes through the private constructor, which delegates to the
 * public one and then attaches the builder to the base message. equals and hashCode both depend on
 * the two fields, and the hash is cached after its first computation.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.INT64;

public final class FetchOldMachineCardResponse extends Message
{

    private static final long serialVersionUID = 0L;

    /**
     * The constructor stores fields as given and never substitutes these defaults, so a reader
     * must fall back to them when a field is null.
     */
    public static final List<UserCard> DEFAULT_CARD = Collections.emptyList();
    public static final Long DEFAULT_SYNCVERSION = 0L;

    @ProtoField( label = Label.REPEATED, messageType = UserCard.class, tag = 1 )
    public final List<UserCard> card;

    @ProtoField( tag = 2, type = INT64 )
    public final Long syncVersion;

    public FetchOldMachineCardResponse(final List<UserCard> card, final Long syncVersion)
    {
        this.card = immutableCopyOf(card);
        this.syncVersion = syncVersion;
    }

    private FetchOldMachineCardResponse(final Builder builder)
    {
        this(builder.card, builder.syncVersion);
        setBuilder(builder);
    }

    @Override
    public boolean equals(final Object other)
    {
        if (other == this)
        {
            return true;
        }
        if (!(other instanceof FetchOldMachineCardResponse))
        {
            return false;
        }
        final FetchOldMachineCardResponse that = (FetchOldMachineCardResponse) other;
        return equals(this.card, that.card) && equals(this.syncVersion, that.syncVersion);
    }

    @Override
    public int hashCode()
    {
        // The inherited hashCode field holds the cache, and 0 means not yet computed. A null card
        // list seeds the hash with 1, and an empty list also hashes to 1. With syncVersion 3 the
        // result is 1*37+3 = 40.
        int result = hashCode;
        if (result == 0)
        {
            result = card != null ? card.hashCode() : 1;
            result = result * 37 + (syncVersion != null ? syncVersion.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FetchOldMachineCardResponse>
    {

        public List<UserCard> card;
        public Long syncVersion;

        public Builder()
        {
        }

        public Builder(final FetchOldMachineCardResponse message)
        {
            super(message);
            // super(message) runs before the null check. The early return then leaves both fields
            // null, the same as the no-argument builder.
            if (message == null)
            {
                return;
            }
            this.card = copyOf(message.card);
            this.syncVersion = message.syncVersion;
        }

        public Builder card(final List<UserCard> card)
        {
            this.card = checkForNulls(card);
            return this;
        }

        public Builder syncVersion(final Long syncVersion)
        {
            this.syncVersion = syncVersion;
            return this;
        }

        @Override
        public FetchOldMachineCardResponse build()
        {
            return new FetchOldMachineCardResponse(this);
        }
    }
}
