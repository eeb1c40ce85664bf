/*
 * Wire protobuf request that submits a garden mail: required text content and a required anonymous
 * flag. Both fields must be set on the Builder before build, whose required-field check covers
 * them; the public constructor stores whatever it is given. equals and hashCode use both fields,
 * with the hash cached after the first nonzero result.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class SendGardenMailRequest extends Message
{

    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_CONTENT = "";
    /**
     * DEFAULT_ANONYMOUS is not applied automatically; a builder whose anonymous is never set
     * leaves it null for checkRequiredFields rather than defaulting it to false.
     */
    public static final Boolean DEFAULT_ANONYMOUS = false;

    @ProtoField( label = REQUIRED, type = STRING, tag = 1 )
    public final String content;

    @ProtoField( label = REQUIRED, type = BOOL, tag = 2 )
    public final Boolean anonymous;

    private SendGardenMailRequest( Builder builder )
    {
        this( builder.content, builder.anonymous );
        setBuilder( builder );
    }

    public SendGardenMailRequest( String content, Boolean anonymous )
    {
        this.content = content;
        this.anonymous = anonymous;
    }

    @Override
    public boolean equals( Object obj )
    {
        if ( obj == this )
        {
            return true;
        }
        if ( !( obj instanceof SendGardenMailRequest ) )
        {
            return false;
        }
        SendGardenMailRequest other = (SendGardenMailRequest) obj;
        return equals( content, other.content ) && equals( anonymous, other.anonymous );
    }

    @Override
    public int hashCode()
    {
        // Boolean hashes are 1231 for true and 1237 for false, so content "a" (97) with anonymous
        // false gives 97*37+1237 = 4826.
        int result = hashCode;
        if ( result == 0 )
        {
            result = content != null ? content.hashCode() : 0;
            result = result * 37 + ( anonymous != null ? anonymous.hashCode() : 0 );
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SendGardenMailRequest>
    {

        public String content;
        public Boolean anonymous;

        public Builder()
        {
        }

        public Builder( SendGardenMailRequest message )
        {
            super( message );

            if ( message == null )
            {
                return;
            }
            // Copies both fields from an existing request; a null message returned above leaves
            // the builder empty.
            this.content = message.content;
            this.anonymous = message.anonymous;
        }

        public Builder content( String content )
        {
            this.content = content;
            return this;
        }

        public Builder anonymous( Boolean anonymous )
        {
            this.anonymous = anonymous;
            return this;
        }

        @Override
        public SendGardenMailRequest build()
        {
            checkRequiredFields();
            return new SendGardenMailRequest( this );
        }
    }
}
