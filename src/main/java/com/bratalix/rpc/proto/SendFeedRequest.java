/*
 * Wire protobuf request for posting a feed: a repeated list of department ids, optional text
 * content, a repeated list of Attach messages and two optional sync flags. No field is REQUIRED,
 * so the Builder's build constructs the message directly without a required-field check, and an
 * empty builder yields a message with every field unset. Messages are immutable. equals compares
 * all five fields, and hashCode folds them with multiplier 37 and caches the result.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;

public final class SendFeedRequest extends Message
{

    private static final long serialVersionUID = 0L;
    /**
     * These DEFAULT_ constants are not used by the constructors here, so an unset
     * syncDepartmentPhoto stays null rather than false.
     */
    public static final List<Long> DEFAULT_DEPARTMENTIDS = Collections.emptyList();
    public static final String DEFAULT_CONTENT = "";
    public static final List<Attach> DEFAULT_ATTACHES = Collections.emptyList();
    public static final Boolean DEFAULT_SYNCDEPARTMENTPHOTO = false;
    public static final Boolean DEFAULT_SYNCBRANDGROW = false;

    /**
     * Field tags run 2 through 6; the tag, not the declaration order, identifies each field on the
     * wire.
     */
    @ProtoField( label = REPEATED, type = INT64, tag = 2 )
    public final List<Long> departmentIds;

    @ProtoField( type = STRING, tag = 3 )
    public final String content;

    @ProtoField( label = REPEATED, messageType = Attach.class, tag = 4 )
    public final List<Attach> attaches;

    @ProtoField( type = BOOL, tag = 5 )
    public final Boolean syncDepartmentPhoto;

    @ProtoField( type = BOOL, tag = 6 )
    public final Boolean syncBrandGrow;

    private SendFeedRequest( Builder builder )
    {
        // Delegates to the public constructor, which Java requires as the first statement, and
        // only then attaches the builder to the Message base.
        this( builder.departmentIds, builder.content, builder.attaches, builder.syncDepartmentPhoto,
                builder.syncBrandGrow );
        setBuilder( builder );
    }

    public SendFeedRequest( List<Long> departmentIds, String content, List<Attach> attaches,
            Boolean syncDepartmentPhoto, Boolean syncBrandGrow )
    {
        // Both lists go through immutableCopyOf, while the string and the two flags are stored as
        // given.
        this.departmentIds = immutableCopyOf( departmentIds );
        this.content = content;
        this.attaches = immutableCopyOf( attaches );
        this.syncDepartmentPhoto = syncDepartmentPhoto;
        this.syncBrandGrow = syncBrandGrow;
    }

    @Override
    public boolean equals( Object obj )
    {
        if ( obj == this )
        {
            return true;
        }
        if ( !( obj instanceof SendFeedRequest ) )
        {
            return false;
        }
        SendFeedRequest other = (SendFeedRequest) obj;
        return equals( departmentIds, other.departmentIds ) && equals( content, other.content )
                && equals( attaches, other.attaches ) && equals( syncDepartmentPhoto, other.syncDepartmentPhoto )
                && equals( syncBrandGrow, other.syncBrandGrow );
    }

    @Override
    public int hashCode()
    {
        // Zero marks an uncached hash. Null lists contribute 1 and null scalars 0. For example,
        // departmentIds null, content null, attaches null, syncDepartmentPhoto true (1231) and
        // syncBrandGrow null give (((1*37+0)*37+1)*37+1231)*37+0 = 1921077.
        int result = hashCode;
        if ( result == 0 )
        {
            result = departmentIds != null ? departmentIds.hashCode() : 1;
            result = result * 37 + ( content != null ? content.hashCode() : 0 );
            result = result * 37 + ( attaches != null ? attaches.hashCode() : 1 );
            result = result * 37 + ( syncDepartmentPhoto != null ? syncDepartmentPhoto.hashCode() : 0 );
            result = result * 37 + ( syncBrandGrow != null ? syncBrandGrow.hashCode() : 0 );
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SendFeedRequest>
    {

        public List<Long> departmentIds;

        public String content;

        public List<Attach> attaches;

        public Boolean syncDepartmentPhoto;

        public Boolean syncBrandGrow;

        public Builder()
        {
        }

        public Builder( SendFeedRequest message )
        {
            super( message );
            if ( message == null )
            {
                return;
            }
            // Lists go through copyOf and the other fields are assigned directly; with a null
            // message every builder field stays null.
            this.departmentIds = copyOf( message.departmentIds );
            this.content = message.content;
            this.attaches = copyOf( message.attaches );
            this.syncDepartmentPhoto = message.syncDepartmentPhoto;
            this.syncBrandGrow = message.syncBrandGrow;
        }

        public Builder departmentIds( List<Long> departmentIds )
        {
            // checkForNulls is applied on this setter path only; the public constructor takes the
            // list without it.
            this.departmentIds = checkForNulls( departmentIds );
            return this;
        }

        public Builder content( String content )
        {
            this.content = content;
            return this;
        }

        public Builder attaches( List<Attach> attaches )
        {
            this.attaches = checkForNulls( attaches );
            return this;
        }

        public Builder syncDepartmentPhoto( Boolean syncDepartmentPhoto )
        {
            this.syncDepartmentPhoto = syncDepartmentPhoto;
            return this;
        }

        public Builder syncBrandGrow( Boolean syncBrandGrow )
        {
            this.syncBrandGrow = syncBrandGrow;
            return this;
        }

        @Override
        public SendFeedRequest build()
        {
            // No checkRequiredFields call is made because none of the fields carries the REQUIRED
            // label.
            return new SendFeedRequest( this );
        }
    }
}
