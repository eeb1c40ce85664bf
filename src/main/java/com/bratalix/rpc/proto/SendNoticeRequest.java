/*
 * Wire protobuf request that sends a notice: required text content, a repeated list of Attach
 * messages held in attches, and a repeated list of NoticeDepartment messages. Callers either use
 * the public constructor or fill a Builder, whose build checks that content is set before
 * delegating to that constructor. The message is immutable. equals compares all three fields, and
 * hashCode folds them with multiplier 37 and caches the result.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class SendNoticeRequest extends Message
{

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_CONTENT = "";

    /**
     * DEFAULT_ATTCHES and DEFAULT_NOTICEDEPARTMENTS mirror the repeated fields; the constructors
     * do not read them.
     */
    public static final List<Attach> DEFAULT_ATTCHES = Collections.emptyList();

    public static final List<NoticeDepartment> DEFAULT_NOTICEDEPARTMENTS = Collections.emptyList();

    @ProtoField( label = REQUIRED, type = STRING, tag = 1 )
    public final String content;

    @ProtoField( label = REPEATED, messageType = Attach.class, tag = 2 )
    public final List<Attach> attches;

    @ProtoField( label = REPEATED, messageType = NoticeDepartment.class, tag = 3 )
    public final List<NoticeDepartment> noticeDepartments;

    private SendNoticeRequest( Builder builder )
    {
        this( builder.content, builder.attches, builder.noticeDepartments );
        setBuilder( builder );
    }

    public SendNoticeRequest( String content, List<Attach> attches, List<NoticeDepartment> noticeDepartments )
    {
        this.content = content;
        // Both lists go through immutableCopyOf, while content is stored as given.
        this.attches = immutableCopyOf( attches );
        this.noticeDepartments = immutableCopyOf( noticeDepartments );
    }

    @Override
    public boolean equals( Object obj )
    {
        if ( obj == this )
        {
            return true;
        }
        if ( !( obj instanceof SendNoticeRequest ) )
        {
            return false;
        }
        SendNoticeRequest other = (SendNoticeRequest) obj;
        return equals( content, other.content ) && equals( attches, other.attches )
                && equals( noticeDepartments, other.noticeDepartments );
    }

    @Override
    public int hashCode()
    {
        // Zero marks an uncached hash. Null lists add 1 rather than 0. For example, content "a"
        // (97) with both lists null gives (97*37+1)*37+1 = 132831.
        int result = hashCode;
        if ( result == 0 )
        {
            result = content != null ? content.hashCode() : 0;
            result = result * 37 + ( attches != null ? attches.hashCode() : 1 );
            result = result * 37 + ( noticeDepartments != null ? noticeDepartments.hashCode() : 1 );
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SendNoticeRequest>
    {

        public String content;

        public List<Attach> attches;

        public List<NoticeDepartment> noticeDepartments;

        public Builder()
        {
        }

        public Builder( SendNoticeRequest message )
        {
            super( message );
            if ( message == null )
            {
                return;
            }
            this.content = message.content;
            // Both lists pass through copyOf; with a null message every builder field stays null.
            this.attches = copyOf( message.attches );
            this.noticeDepartments = copyOf( message.noticeDepartments );
        }

        public Builder content( String content )
        {
            this.content = content;
            return this;
        }

        public Builder attches( List<Attach> attches )
        {
            // The two list setters run checkForNulls, which the public constructor does not.
            this.attches = checkForNulls( attches );
            return this;
        }

        public Builder noticeDepartments( List<NoticeDepartment> noticeDepartments )
        {
            this.noticeDepartments = checkForNulls( noticeDepartments );
            return this;
        }

        @Override
        public SendNoticeRequest build()
        {
            // Only content is REQUIRED; either list may be left unset.
            checkRequiredFields();
            return new SendNoticeRequest( this );
        }
    }
}
