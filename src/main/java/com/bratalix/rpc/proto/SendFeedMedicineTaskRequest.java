/*
 * Wire protobuf message carrying a feed-medicine task: a required start time and description, a
 * repeated list of Attach messages and an optional childId. Instances are immutable. Callers
 * either use the public four-argument constructor or fill a Builder and call build, which checks
 * the REQUIRED fields and then routes through that same constructor. equals and hashCode compare
 * all four fields, and the hash is cached in the inherited hashCode field after it is first
 * computed.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class SendFeedMedicineTaskRequest extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * The DEFAULT_ values are not applied by the constructors here, so a field left unset stays
     * null in the message.
     */
    public static final Long DEFAULT_BEGINDATE = 0L;
    public static final String DEFAULT_DESC = "";
    public static final List<Attach> DEFAULT_ATTACHES = Collections.emptyList();
    public static final Long DEFAULT_CHILDID = 0L;
    @ProtoField(label = REQUIRED, type = INT64, tag = 1)
    public final Long beginDate;
    @ProtoField(label = REQUIRED, type = STRING, tag = 2)
    public final String desc;
    /**
     * Tag numbers, not declaration order, identify each field on the wire, so changing a tag
     * breaks compatibility with peers built from the same schema.
     */
    @ProtoField(label = REPEATED, messageType = Attach.class, tag = 3)
    public final List<Attach> attaches;
    @ProtoField(type = INT64, tag = 4)
    public final Long childId;

    private SendFeedMedicineTaskRequest( Builder builder )
    {
        // Java requires the this(...) call first, so the builder is handed to the Message base
        // only after every field is assigned.
        this( builder.beginDate, builder.desc, builder.attaches, builder.childId );
        setBuilder( builder );
    }

    public SendFeedMedicineTaskRequest( Long beginDate, String desc, List<Attach> attaches, Long childId )
    {
        this.beginDate = beginDate;
        this.desc = desc;
        // Only the list goes through immutableCopyOf; the scalar fields are stored as given.
        this.attaches = immutableCopyOf( attaches );
        this.childId = childId;
    }

    public boolean equals( Object obj )
    {
        if ( obj == this )
        {
            return true;
        }
        if ( !( obj instanceof SendFeedMedicineTaskRequest ) )
        {
            return false;
        }
        SendFeedMedicineTaskRequest other = (SendFeedMedicineTaskRequest) obj;
        return equals( beginDate, other.beginDate ) && equals( desc, other.desc )
                && equals( attaches, other.attaches ) && equals( childId, other.childId );
    }

    public int hashCode()
    {
        // A stored 0 means not yet computed, so a message whose hash really is 0 recomputes it on
        // every call. Null lists add 1 while null scalars add 0. For example, beginDate 5, desc
        // "a" (97), attaches null and childId null give ((5*37+97)*37+1)*37+0 = 386095.
        int result = hashCode;
        if ( result == 0 )
        {
            result = beginDate != null ? beginDate.hashCode() : 0;
            result = result * 37 + ( desc != null ? desc.hashCode() : 0 );
            result = result * 37 + ( attaches != null ? attaches.hashCode() : 1 );
            result = result * 37 + ( childId != null ? childId.hashCode() : 0 );
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SendFeedMedicineTaskRequest>
    {

        public Long beginDate;

        public String desc;

        public List<Attach> attaches;

        public Long childId;

        public Builder()
        {
        }

        public Builder( SendFeedMedicineTaskRequest message )
        {
            super( message );
            if ( message == null )
            {
                return;
            }
            this.beginDate = message.beginDate;
            this.desc = message.desc;
            // Scalars are assigned directly while the list goes through copyOf; a null message
            // returned above leaves every field null.
            this.attaches = copyOf( message.attaches );
            this.childId = message.childId;
        }

        public Builder beginDate( Long beginDate )
        {
            this.beginDate = beginDate;
            return this;
        }

        public Builder desc( String desc )
        {
            this.desc = desc;
            return this;
        }

        public Builder attaches( List<Attach> attaches )
        {
            // Unlike the public constructor, this setter passes the list through checkForNulls.
            this.attaches = checkForNulls( attaches );
            return this;
        }

        public Builder childId( Long childId )
        {
            this.childId = childId;
            return this;
        }

        public SendFeedMedicineTaskRequest build()
        {
            // The required-field check covers beginDate and desc; childId and attaches may be left
            // unset.
            checkRequiredFields();
            return new SendFeedMedicineTaskRequest( this );
        }
    }
}
