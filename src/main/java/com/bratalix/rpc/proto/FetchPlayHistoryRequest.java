/*
 * Request message holding a single REQUIRED page number. Builder.build() checks that page is set
 * before creating the message. The public constructor stores whatever it receives, null included.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;

public final class FetchPlayHistoryRequest extends Message
{

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_PAGE = 0;

    /**
     * The value is sent as INT32 with no range check here, so zero or negative pages pass through
     * unchanged.
     */
    @ProtoField( label = Label.REQUIRED, tag = 1, type = INT32 )
    public final Integer page;

    public FetchPlayHistoryRequest(final Integer page)
    {
        this.page = page;
    }

    private FetchPlayHistoryRequest(final Builder builder)
    {
        this(builder.page);
        setBuilder(builder);
    }

    @Override
    public boolean equals(final Object other)
    {
        if (other == this)
        {
            return true;
        }
        if (!(other instanceof FetchPlayHistoryRequest))
        {
            return false;
        }
        return equals(page, ((FetchPlayHistoryRequest) other).page);
    }

    @Override
    public int hashCode()
    {
        // With page 5 the hash is Integer's own value 5, and it is cached. A page of 0 or null
        // yields 0, which the cache treats as unset, so it is recomputed on each call.
        int result = hashCode;
        if (result == 0)
        {
            result = page != null ? page.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FetchPlayHistoryRequest>
    {

        public Integer page;

        public Builder()
        {
        }

        public Builder(final FetchPlayHistoryRequest message)
        {
            super(message);
            if (message == null)
            {
                // The early return leaves page null, and build() will then fail its required-field
                // check.
                return;
            }
            this.page = message.page;
        }

        public Builder page(final Integer page)
        {
            this.page = page;
            return this;
        }

        @Override
        public FetchPlayHistoryRequest build()
        {
            // This check must come before construction so that a message is never created without
            // a page.
            checkRequiredFields();
            return new FetchPlayHistoryRequest(this);
        }
    }
}
