/*
 * Request message with two optional INT64 values, authorId and sinceDate, created either directly
 * or through Builder.build(). Neither field is REQUIRED, so build() performs no required-field
 * check and either value may stay null. Equality and the cached hash depend on these two fields
 * only.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;

public final class FetchPersonalQuestionAndAnswersRequest extends Message
{

    private static final long serialVersionUID = 0L;

    /**
     * These defaults are not applied by either constructor. A field left unset stays null, and
     * code reading it must fall back to the constant itself.
     */
    public static final Long DEFAULT_AUTHORID = 0L;
    public static final Long DEFAULT_SINCEDATE = 0L;

    @ProtoField( tag = 1, type = INT64 )
    public final Long authorId;

    @ProtoField( tag = 2, type = INT64 )
    public final Long sinceDate;

    public FetchPersonalQuestionAndAnswersRequest(final Long authorId, final Long sinceDate)
    {
        this.authorId = authorId;
        this.sinceDate = sinceDate;
    }

    private FetchPersonalQuestionAndAnswersRequest(final Builder builder)
    {
        this(builder.authorId, builder.sinceDate);
        setBuilder(builder);
    }

    @Override
    public boolean equals(final Object other)
    {
        if (other == this)
        {
            return true;
        }
        if (!(other instanceof FetchPersonalQuestionAndAnswersRequest))
        {
            return false;
        }
        final FetchPersonalQuestionAndAnswersRequest that = (FetchPersonalQuestionAndAnswersRequest) other;
        return equals(this.authorId, that.authorId) && equals(this.sinceDate, that.sinceDate);
    }

    @Override
    public int hashCode()
    {
        // The hash is computed once and stored in the inherited field. For example, authorId 2 and
        // sinceDate 5 give 2*37+5 = 79. If both fields are null the result is 0, which still marks
        // the cache as empty, so the value is recomputed on every call.
        int result = hashCode;
        if (result == 0)
        {
            result = authorId != null ? authorId.hashCode() : 0;
            result = result * 37 + (sinceDate != null ? sinceDate.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FetchPersonalQuestionAndAnswersRequest>
    {

        public Long authorId;
        public Long sinceDate;

        public Builder()
        {
        }

        public Builder(final FetchPersonalQuestionAndAnswersRequest message)
        {
            // The early return after super(message) leaves authorId and sinceDate null when no
            // source message is given.
            super(message);
            if (message == null)
            {
                return;
            }
            this.authorId = message.authorId;
            this.sinceDate = message.sinceDate;
        }

        public Builder authorId(final Long authorId)
        {
            this.authorId = authorId;
            return this;
        }

        public Builder sinceDate(final Long sinceDate)
        {
            this.sinceDate = sinceDate;
            return this;
        }

        @Override
        public FetchPersonalQuestionAndAnswersRequest build()
        {
            return new FetchPersonalQuestionAndAnswersRequest(this);
        }
    }
}
