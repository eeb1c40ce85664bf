/*
 * Request message for a ranged fetch described by three optional INT64 values: maxId, sinceId and
 * gardenId. Builder.build() creates it without a required-field check, so any combination of them
 * may be null. The private constructor delegates to the public one and then attaches the builder.
 * equals and the cached hashCode cover all three fields in tag order.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;

public final class FetchPostGroupRequest extends Message
{

    private static final long serialVersionUID = 0L;

    /**
     * These zeros are never applied by the constructors, so an unset id reads as null rather than
     * 0.
     */
    public static final Long DEFAULT_MAXID = 0L;
    public static final Long DEFAULT_SINCEID = 0L;
    public static final Long DEFAULT_GARDENID = 0L;

    @ProtoField( tag = 1, type = INT64 )
    public final Long maxId;

    @ProtoField( tag = 2, type = INT64 )
    public final Long sinceId;

    @ProtoField( tag = 3, type = INT64 )
    public final Long gardenId;

    public FetchPostGroupRequest(final Long maxId, final Long sinceId, final Long gardenId)
    {
        this.maxId = maxId;
        this.sinceId = sinceId;
        this.gardenId = gardenId;
    }

    private FetchPostGroupRequest(final Builder builder)
    {
        this(builder.maxId, builder.sinceId, builder.gardenId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(final Object other)
    {
        if (other == this)
        {
            return true;
        }
        if (!(other instanceof FetchPostGroupRequest))
        {
            return false;
        }
        final FetchPostGroupRequest that = (FetchPostGroupRequest) other;
        return equals(this.maxId, that.maxId) && equals(this.sinceId, that.sinceId) && equals(this.gardenId, that.gardenId);
    }

    @Override
    public int hashCode()
    {
        int result = hashCode;
        if (result == 0)
        {
            // Take maxId 10, sinceId 2 and gardenId 1: the hash is (10*37+2)*37+1 = 13765.
            // Long.hashCode folds the high 32 bits into the low ones, so ids beyond the int range
            // still affect the result.
            result = maxId != null ? maxId.hashCode() : 0;
            result = result * 37 + (sinceId != null ? sinceId.hashCode() : 0);
            result = result * 37 + (gardenId != null ? gardenId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FetchPostGroupRequest>
    {

        public Long maxId;
        public Long sinceId;
        public Long gardenId;

        public Builder()
        {
        }

        public Builder(final FetchPostGroupRequest message)
        {
            // After super(message), a null source returns early and leaves all three ids null.
            super(message);
            if (message == null)
            {
                return;
            }
            this.maxId = message.maxId;
            this.sinceId = message.sinceId;
            this.gardenId = message.gardenId;
        }

        public Builder maxId(final Long maxId)
        {
            this.maxId = maxId;
            return this;
        }

        public Builder sinceId(final Long sinceId)
        {
            this.sinceId = sinceId;
            return this;
        }

        public Builder gardenId(final Long gardenId)
        {
            this.gardenId = gardenId;
            return this;
        }

        @Override
        public FetchPostGroupRequest build()
        {
            // No checkRequiredFields call is made, since none of the three fields is marked
            // REQUIRED.
            return new FetchPostGroupRequest(this);
        }
    }
}
