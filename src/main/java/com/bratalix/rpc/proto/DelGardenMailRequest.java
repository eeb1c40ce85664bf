/*
 * Immutable Wire request holding a repeated list of numeric ids. The Builder passes incoming lists
 * through checkForNulls, and build constructs the message without a required-field check, because
 * the single field is repeated. The constructor keeps the list via Wire's immutableCopyOf.
 * Equality and hashing follow the list's element order.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class DelGardenMailRequest extends Message
{
    private static final long serialVersionUID = 0L;

    /** id */
    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REPEATED)
    public final List<Long> ids;

    public static final List<Long> DEFAULT_IDS = Collections.emptyList();

    /**
     * Stores the ids through immutableCopyOf rather than keeping the argument reference as is.
     */
    public DelGardenMailRequest(List<Long> ids) {
        this.ids = immutableCopyOf(ids);
    }

    private DelGardenMailRequest(Builder builder) {
        this(builder.ids);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if( this == other )return true;
        if( !( other instanceof DelGardenMailRequest ) )return false;
        DelGardenMailRequest o=(DelGardenMailRequest)other;
        return equals( ids , o.ids );
    }

    @Override
    public int hashCode() {
        int result=hashCode;
        if( result==0 ) { 
            // Uses the List hash, so the same ids in a different order give a different hash and
            // are unequal; null yields 1.
            if( ids!=null ) { 
                result=ids.hashCode();
            } else {
                result=1;
            }
            hashCode=result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<DelGardenMailRequest> {
        public List<Long> ids;

        public Builder() {
            super();
        }

        /**
         * Fills the builder from a message's ids via copyOf; a null message leaves ids null.
         */
        public Builder(DelGardenMailRequest message) {
            super(message);
            if( message!=null ) { 
                this.ids=DelGardenMailRequest.copyOf(message.ids);
            }
        }

        /**
         * checkForNulls screens the incoming list for null elements before it is stored.
         */
        public Builder ids(List<Long> ids) {
            this.ids=checkForNulls(ids);
            return this;
        }

        @Override
        public DelGardenMailRequest build() {
            return new DelGardenMailRequest(this);
        }
    }
}
