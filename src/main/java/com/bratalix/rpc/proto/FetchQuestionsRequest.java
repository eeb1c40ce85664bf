/*
 * Describes a query for a page of questions as an immutable Wire message with four optional int64
 * fields: a tag, an author, and the maxId and sinceId bounds. A Builder collects the values
 * through chained setters, and because no field is required, build passes them unchecked to the
 * constructor. equals compares all four fields, and hashCode folds them together and caches the
 * result in the inherited hashCode field.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FetchQuestionsRequest extends Message
{

    private static final long serialVersionUID = 0L;

    /**
     * Every field has a default of 0, but the constructors never substitute these values; an unset
     * field stays null.
     */
    public static final Long DEFAULT_TAGID = 0L;
    public static final Long DEFAULT_AUTHORID = 0L;
    public static final Long DEFAULT_MAXID = 0L;
    public static final Long DEFAULT_SINCEID = 0L;

    @ProtoField(tag=1, type=Message.Datatype.INT64)
    public final Long tagId;

    @ProtoField(tag=2, type=Message.Datatype.INT64)
    public final Long authorId;

    @ProtoField(tag=3, type=Message.Datatype.INT64)
    public final Long maxId;

    @ProtoField(tag=4, type=Message.Datatype.INT64)
    public final Long sinceId;

    public FetchQuestionsRequest(Long tagId, Long authorId, Long maxId, Long sinceId)
    {
        this.tagId = tagId;
        this.authorId = authorId;
        this.maxId = maxId;
        this.sinceId = sinceId;
    }

    private FetchQuestionsRequest(Builder builder)
    {
        this(builder.tagId, builder.authorId, builder.maxId, builder.sinceId);
        setBuilder(builder);
    }

    public boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof FetchQuestionsRequest))
        {
            return false;
        } else
        {
            FetchQuestionsRequest o = (FetchQuestionsRequest)obj;
            // The result depends only on whether each pair of fields is equal, and a null matches
            // only another null.
            return equals(tagId, o.tagId) && equals(authorId, o.authorId) && equals(maxId, o.maxId) && equals(sinceId, o.sinceId);
        }
    }

    public int hashCode()
    {
        int i = hashCode;
        if(i == 0)
        {
            int j = tagId == null ? 0 : tagId.hashCode();
            int k = authorId == null ? 0 : authorId.hashCode();
            int l = maxId == null ? 0 : maxId.hashCode();
            int i1 = sinceId == null ? 0 : sinceId.hashCode();
            // Each earlier field is multiplied by 37 once for every later field, and a null counts
            // as 0. With tagId 1 and the rest unset, the result is 1·37³ = 50653; with all fields
            // null it is 0, which is never cached.
            i = ((j * 37 + k) * 37 + l) * 37 + i1;
            hashCode = i;
        }
        return i;
    }


    public static final class Builder extends com.squareup.wire.Message.Builder<FetchQuestionsRequest>
    {

        public Long tagId;
        public Long authorId;
        public Long maxId;
        public Long sinceId;

        public Builder tagId(Long tagId)
        {
            this.tagId = tagId;
            return this;
        }

        public Builder authorId(Long authorId)
        {
            this.authorId = authorId;
            return this;
        }

        public Builder maxId(Long maxId)
        {
            this.maxId = maxId;
            return this;
        }

        public Builder sinceId(Long sinceId)
        {
            this.sinceId = sinceId;
            return this;
        }

        public FetchQuestionsRequest build()
        {
            // There is no checkRequiredFields call here, because all four fields are optional.
            return new FetchQuestionsRequest(this);
        }

        public Builder()
        {
        }

        /**
         * A null message gives a builder identical to one from the no-argument constructor.
         */
        public Builder(FetchQuestionsRequest message)
        {
            super(message);
            if(message != null)
            {
                tagId = message.tagId;
                authorId = message.authorId;
                maxId = message.maxId;
                sinceId = message.sinceId;
            }
        }
    }

}
