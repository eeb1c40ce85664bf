/*
 * Wire protobuf reply with no fields, serving only as an acknowledgement. Any two instances are
 * equal and all share hash 0, so every SendMsg2TeacherResponse is interchangeable.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class SendMsg2TeacherResponse extends Message {

    private static final long serialVersionUID = 0L;

    private SendMsg2TeacherResponse( Builder builder )
    {
        this();
        setBuilder( builder );
    }

    public SendMsg2TeacherResponse()
    {
    }

    @Override
    public boolean equals( Object obj )
    {
        return obj instanceof SendMsg2TeacherResponse;
    }

    @Override
    public int hashCode()
    {
        return 0;
    }

    public static final class Builder extends Message.Builder<SendMsg2TeacherResponse>
    {

        public Builder()
        {
        }

        public Builder( SendMsg2TeacherResponse message )
        {
            super( message );
        }

        @Override
        public SendMsg2TeacherResponse build()
        {
            // With no fields, build needs no required-field check.
            return new SendMsg2TeacherResponse( this );
        }
    }
}
