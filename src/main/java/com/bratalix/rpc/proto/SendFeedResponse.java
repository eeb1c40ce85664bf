/*
 * Wire protobuf reply to a feed post, holding a required feedId and an optional INT32 bonus. It is
 * created through the public constructor or through Builder.build, which runs the required-field
 * check for feedId. equals and the cached hash combine both fields.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class SendFeedResponse extends Message
{

    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_FEEDID = 0L;
    public static final Integer DEFAULT_BONUS = 0;

    @ProtoField( label = REQUIRED, type = INT64, tag = 1 )
    public final Long feedId;

    @ProtoField( type = INT32, tag = 2 )
    public final Integer bonus;

    private SendFeedResponse( Builder builder )
    {
        this( builder.feedId, builder.bonus );
        setBuilder( builder );
    }

    /**
     * Both values are stored as given; a null bonus is kept as null, not replaced by
     * DEFAULT_BONUS.
     */
    public SendFeedResponse( Long feedId, Integer bonus )
    {
        this.feedId = feedId;
        this.bonus = bonus;
    }

    @Override
    public boolean equals( Object obj )
    {
        if ( obj == this )
        {
            return true;
        }
        if ( !( obj instanceof SendFeedResponse ) )
        {
            return false;
        }
        SendFeedResponse other = (SendFeedResponse) obj;
        return equals( feedId, other.feedId ) && equals( bonus, other.bonus );
    }

    @Override
    public int hashCode()
    {
        // The hash is cached in the inherited hashCode field, with 0 meaning uncomputed. For
        // feedId 5 and bonus 3 the result is 5*37+3 = 188, and with a null bonus it is 185.
        int result = hashCode;
        if ( result == 0 )
        {
            result = feedId != null ? feedId.hashCode() : 0;
            result = result * 37 + ( bonus != null ? bonus.hashCode() : 0 );
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SendFeedResponse>
    {

        public Long feedId;

        public Integer bonus;

        public Builder()
        {
        }

        public Builder( SendFeedResponse message )
        {
            super( message );
            if ( message == null )
            {
                return;
            }
            // Copies both fields so an existing response can be altered into a new one.
            this.feedId = message.feedId;
            this.bonus = message.bonus;
        }

        public Builder feedId( Long feedId )
        {
            this.feedId = feedId;
            return this;
        }

        public Builder bonus( Integer bonus )
        {
            this.bonus = bonus;
            return this;
        }

        @Override
        public SendFeedResponse build()
        {
            // Only feedId is REQUIRED, so a builder with a null bonus still passes this check.
            checkRequiredFields();
            return new SendFeedResponse( this );
        }
    }
}
