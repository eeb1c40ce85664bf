/*
 * Reply message pairing a list of Resource entries with a REQUIRED hasMore flag, used for paging
 * through results. Values reach the public constructor either directly or through Builder.build(),
 * which first enforces that hasMore is set. Equality and the cached hash cover both fields.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.BOOL;

public final class FetchPlayHistoryResponse extends Message
{

    private static final long serialVersionUID = 0L;

    /**
     * The constructor does not apply these defaults, so an unset hasMore remains null in a
     * directly constructed message.
     */
    public static final List<Resource> DEFAULT_RESOURCES = Collections.emptyList();
    public static final Boolean DEFAULT_HASMORE = false;

    @ProtoField( label = Label.REPEATED, messageType = Resource.class, tag = 1 )
    public final List<Resource> resources;

    /**
     * build() enforces this REQUIRED flag, but the public constructor does not.
     */
    @ProtoField( label = Label.REQUIRED, tag = 2, type = BOOL )
    public final Boolean hasMore;

    public FetchPlayHistoryResponse(final List<Resource> resources, final Boolean hasMore)
    {
        this.resources = immutableCopyOf(resources);
        this.hasMore = hasMore;
    }

    private FetchPlayHistoryResponse(final Builder builder)
    {
        this(builder.resources, builder.hasMore);
        setBuilder(builder);
    }

    @Override
    public boolean equals(final Object other)
    {
        if (other == this)
        {
            return true;
        }
        if (!(other instanceof FetchPlayHistoryResponse))
        {
            return false;
        }
        final FetchPlayHistoryResponse that = (FetchPlayHistoryResponse) other;
        return equals(this.resources, that.resources) && equals(this.hasMore, that.hasMore);
    }

    @Override
    public int hashCode()
    {
        int result = hashCode;
        if (result == 0)
        {
            // A null list and an empty list both seed the hash with 1. With hasMore false (Boolean
            // hash 1237) the result is 1*37+1237 = 1274. With hasMore true (1231) it is 1268.
            result = resources != null ? resources.hashCode() : 1;
            result = result * 37 + (hasMore != null ? hasMore.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FetchPlayHistoryResponse>
    {

        public List<Resource> resources;
        public Boolean hasMore;

        public Builder()
        {
        }

        public Builder(final FetchPlayHistoryResponse message)
        {
            super(message);
            if (message == null)
            {
                return;
            }
            this.resources = copyOf(message.resources);
            this.hasMore = message.hasMore;
        }

        public Builder resources(final List<Resource> resources)
        {
            // The list is passed through Wire's checkForNulls before it is stored in the builder.
            this.resources = checkForNulls(resources);
            return this;
        }

        public Builder hasMore(final Boolean hasMore)
        {
            this.hasMore = hasMore;
            return this;
        }

        @Override
        public FetchPlayHistoryResponse build()
        {
            // Required fields are verified first, so a builder whose hasMore was never set cannot
            // produce a message.
            checkRequiredFields();
            return new FetchPlayHistoryResponse(this);
        }
    }
}
