/*
 * Wire protobuf reply to a garden mail, holding one required INT64 id. It is built with the public
 * constructor or with Builder.build after the required-field check, and equality and the cached
 * hash rest on that id alone.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class SendGardenMailResponse extends Message
{

    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_ID = 0L;

    @ProtoField( label = REQUIRED, type = INT64, tag = 1 )
    public final Long id;

    private SendGardenMailResponse( Builder builder )
    {
        this( builder.id );
        setBuilder( builder );
    }

    public SendGardenMailResponse( Long id )
    {
        // A null id is stored as is here; only Builder.build runs the required-field check.
        this.id = id;
    }

    @Override
    public boolean equals( Object obj )
    {
        if ( obj == this )
        {
            return true;
        }
        if ( !( obj instanceof SendGardenMailResponse ) )
        {
            return false;
        }
        SendGardenMailResponse other = (SendGardenMailResponse) obj;
        return equals( id, other.id );
    }

    @Override
    public int hashCode()
    {
        // For id 42 the hash is Long.hashCode(42) = 42. A null id gives 0, which is never kept as
        // cached, so it is recomputed on each call.
        int result = hashCode;
        if ( result == 0 )
        {
            result = id != null ? id.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SendGardenMailResponse>
    {

        public Long id;

        public Builder()
        {
        }

        public Builder( SendGardenMailResponse message )
        {
            super( message );

            if ( message == null )
            {
                return;
            }
            // Copies the id so an existing response can be changed into a new one.
            this.id = message.id;
        }

        public Builder id( Long id )
        {
            this.id = id;
            return this;
        }

        @Override
        public SendGardenMailResponse build()
        {
            checkRequiredFields();
            return new SendGardenMailResponse( this );
        }
    }
}
