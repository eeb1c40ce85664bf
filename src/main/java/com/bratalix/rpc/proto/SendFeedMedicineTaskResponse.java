/*
 * Wire protobuf reply holding one required INT64, the id of the feed-medicine task. It is built
 * either with the public constructor or through Builder.build, which checks the required field
 * first. Equality and the cached hash depend on that single value.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class SendFeedMedicineTaskResponse extends Message {

    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_FEEDMEDICINETASKID = 0L;
    @ProtoField( label = REQUIRED, type = INT64, tag = 1 )
    public final Long feedMedicineTaskId;

    private SendFeedMedicineTaskResponse( Builder builder )
    {
        this( builder.feedMedicineTaskId );
        setBuilder( builder );
    }

    public SendFeedMedicineTaskResponse( Long feedMedicineTaskId )
    {
        // There is no null check here; a null id reaches the message unless it comes through
        // Builder.build and its checkRequiredFields call.
        this.feedMedicineTaskId = feedMedicineTaskId;
    }

    public boolean equals( Object obj )
    {
        if ( obj == this )
        {
            return true;
        }
        if ( !( obj instanceof SendFeedMedicineTaskResponse ) )
        {
            return false;
        }
        SendFeedMedicineTaskResponse other = (SendFeedMedicineTaskResponse) obj;
        return equals( feedMedicineTaskId, other.feedMedicineTaskId );
    }

    public int hashCode()
    {
        // The inherited hashCode field caches the result. For id 7 the hash is Long.hashCode(7) =
        // 7, while a null id yields 0, which is never kept as cached and so is recomputed on each
        // call.
        int result = hashCode;
        if ( result == 0 )
        {
            result = feedMedicineTaskId != null ? feedMedicineTaskId.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SendFeedMedicineTaskResponse>
    {

        public Long feedMedicineTaskId;

        public Builder()
        {
        }

        public Builder( SendFeedMedicineTaskResponse message )
        {
            super( message );
            if ( message == null )
            {
                return;
            }
            // Copies the id from an existing response so a caller can change it and build a new
            // one; a null message leaves the builder empty.
            this.feedMedicineTaskId = message.feedMedicineTaskId;
        }

        public Builder feedMedicineTaskId( Long feedMedicineTaskId )
        {
            this.feedMedicineTaskId = feedMedicineTaskId;
            return this;
        }

        public SendFeedMedicineTaskResponse build()
        {
            checkRequiredFields();
            return new SendFeedMedicineTaskResponse( this );
        }
    }
}
