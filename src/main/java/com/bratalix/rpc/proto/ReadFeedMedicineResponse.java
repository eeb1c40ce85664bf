/*
 * Empty Wire protobuf response that carries no fields.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

/**
 * 无返回值
 * ReadFeedMedicineResponse
 */
public final class ReadFeedMedicineResponse extends Message
{
    private static final long serialVersionUID = 0L;

    public ReadFeedMedicineResponse()
    {
    }

    private ReadFeedMedicineResponse(Builder builder)
    {
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj)
    {
        if(obj == this)
        {
            return true;
        }
        // Any two instances are equal, since there are no fields to compare; null and other types
        // are not.
        return !(obj instanceof ReadFeedMedicineResponse) ? false : true;
    }

    @Override
    public int hashCode()
    {
        // A constant 0 matches equals, which treats all instances as equal.
        return 0;
    }

    public static final class Builder extends Message.Builder<ReadFeedMedicineResponse>
    {
        public Builder()
        {
        }

        public Builder(ReadFeedMedicineResponse message)
        {
            super(message);
        }

        @Override
        public ReadFeedMedicineResponse build()
        {
            // There are no required fields, so build skips checkRequiredFields.
            return new ReadFeedMedicineResponse(this);
        }
    }
}
