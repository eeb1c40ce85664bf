/*
 * Wire protobuf request that names a class by its required INT64 classId. Callers use the public
 * constructor or a Builder whose build runs the required-field check. Equality and the cached hash
 * compare only classId.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class SendMsg2TeacherRequest extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * DEFAULT_CLASSID is not applied by either constructor, so an unset classId stays null.
     */
    public static final Long DEFAULT_CLASSID = 0L;
    @ProtoField(label = REQUIRED, type = INT64, tag = 1)
    public final Long classId;

    private SendMsg2TeacherRequest( Builder builder )
    {
        this( builder.classId );
        setBuilder( builder );
    }

    public SendMsg2TeacherRequest( Long classId )
    {
        this.classId = classId;
    }

    public boolean equals( Object obj )
    {
        if ( obj == this )
        {
            return true;
        }
        if ( !( obj instanceof SendMsg2TeacherRequest ) )
        {
            return false;
        }
        SendMsg2TeacherRequest other = (SendMsg2TeacherRequest) obj;
        return equals( classId, other.classId );
    }

    public int hashCode()
    {
        // The inherited hashCode field caches the result, with 0 meaning not yet computed; classId
        // 3 hashes to 3.
        int result = hashCode;
        if ( result == 0 )
        {
            result = classId != null ? classId.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SendMsg2TeacherRequest>
    {

        public Long classId;

        public Builder()
        {
        }

        public Builder( SendMsg2TeacherRequest message )
        {
            super( message );
            if ( message == null )
            {
                return;
            }
            // Starts from an existing request's classId; with a null message the builder's classId
            // stays null for build's required-field check.
            this.classId = message.classId;
        }

        public Builder classId( Long classId )
        {
            this.classId = classId;
            return this;
        }

        public SendMsg2TeacherRequest build()
        {
            checkRequiredFields();
            return new SendMsg2TeacherRequest( this );
        }
    }
}
