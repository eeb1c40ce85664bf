/*
 * Wraps a single REQUIRED id as a Wire protobuf request message. Builder.build checks that id is
 * set; the private constructor then delegates to the public one and registers the builder with the
 * base class. equals and hashCode depend only on id.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ReadFeedMedicineRequest extends Message
{
    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_ID = Long.valueOf(0L);

    /**  id  */
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long id;

    public ReadFeedMedicineRequest(Long id)
    {
        this.id = id;
    }

    private ReadFeedMedicineRequest(Builder builder)
    {
        this(builder.id);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj)
    {
        if(obj == this)
        {
            return true;
        }
        // instanceof is false for null, so null and other types return false; otherwise only the
        // two ids are compared.
        return !(obj instanceof ReadFeedMedicineRequest) ? false
            : equals(id, ((ReadFeedMedicineRequest) obj).id);
    }

    @Override
    public int hashCode()
    {
        int result = hashCode;
        if(result == 0)
        {
            // For a small non-negative id, the Long hash is the id itself, so id = 5 caches 5. An
            // id of 0 or null yields 0, which is recomputed on each call.
            result = (id != null) ? id.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ReadFeedMedicineRequest>
    {
        public Long id;

        public Builder()
        {
        }

        public Builder(ReadFeedMedicineRequest message)
        {
            super(message);
            if(message == null)
            {
                return;
            }
            this.id = message.id;
        }

        /**  id   */
        public Builder id(Long value)
        {
            this.id = value;
            return this;
        }

        @Override
        public ReadFeedMedicineRequest build()
        {
            checkRequiredFields();
            return new ReadFeedMedicineRequest(this);
        }
    }
}
