/*
 * Carries the parameters of a request for the answers to one question, as an immutable Wire
 * protobuf message with six optional fields under tags 1 to 6. Callers either fill a Builder
 * through chained setters and call build, or call the public constructor directly; both paths end
 * in the same six field assignments. equals compares all six fields, and hashCode combines them
 * and caches the result in the inherited hashCode field.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FetchQuestionAnswersRequest extends Message
{

    private static final long serialVersionUID = 0L;

    /**
     * These are the defaults for unset fields, but neither constructor applies them, so an unset
     * field stays null in the message.
     */
    public static final Long DEFAULT_QUESTIONID = 0L;
    public static final UserType DEFAULT_USERTYPE = UserType.CHILD;
    public static final Long DEFAULT_AUTHORID = 0L;
    public static final Long DEFAULT_MAXID = 0L;
    public static final Long DEFAULT_SINCEID = 0L;
    public static final Boolean DEFAULT_INREPLY = Boolean.valueOf(false);

    @ProtoField(tag=1, type=Message.Datatype.INT64)
    public final Long questionId;

    @ProtoField(tag=2, type=Message.Datatype.ENUM)
    public final UserType userType;

    @ProtoField(tag=3, type=Message.Datatype.INT64)
    public final Long authorId;

    @ProtoField(tag=4, type=Message.Datatype.INT64)
    public final Long maxId;

    @ProtoField(tag=5, type=Message.Datatype.INT64)
    public final Long sinceId;

    @ProtoField(tag=6, type=Message.Datatype.BOOL)
    public final Boolean inReply;

    public FetchQuestionAnswersRequest(Long questionId, UserType userType, Long authorId, Long maxId, Long sinceId, Boolean inReply)
    {
        this.questionId = questionId;
        this.userType = userType;
        this.authorId = authorId;
        this.maxId = maxId;
        this.sinceId = sinceId;
        this.inReply = inReply;
    }

    private FetchQuestionAnswersRequest(Builder builder)
    {
        this(builder.questionId, builder.userType, builder.authorId, builder.maxId, builder.sinceId, builder.inReply);
        // setBuilder runs after the delegating this(...) call because Java requires that call to
        // be the constructor's first statement.
        setBuilder(builder);
    }

    public boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof FetchQuestionAnswersRequest))
        {
            return false;
        } else
        {
            FetchQuestionAnswersRequest o = (FetchQuestionAnswersRequest)obj;
            // Each field is compared through the inherited two-argument equals, so two requests
            // built from the same values, nulls included, are equal.
            return equals(questionId, o.questionId) && equals(userType, o.userType) && equals(authorId, o.authorId) && equals(maxId, o.maxId) && equals(sinceId, o.sinceId) && equals(inReply, o.inReply);
        }
    }

    public int hashCode()
    {
        // A cached value of zero means the hash has not been computed yet, so a request whose
        // combined hash is really zero is recomputed on every call.
        int i = hashCode;
        if(i == 0)
        {
            int j = questionId == null ? 0 : questionId.hashCode();
            // userType is an enum constant and hashes by identity, so this value, and the combined
            // hash, can differ between JVM runs even for equal requests.
            int k = userType == null ? 0 : userType.hashCode();
            int l = authorId == null ? 0 : authorId.hashCode();
            int i1 = maxId == null ? 0 : maxId.hashCode();
            int j1 = sinceId == null ? 0 : sinceId.hashCode();
            int k1 = inReply == null ? 0 : inReply.hashCode();
            // Each field is folded in with multiplier 37, and a null counts as 0; with only
            // questionId set to 1, the result is 1 × 37^5 = 69343957.
            i = ((((j * 37 + k) * 37 + l) * 37 + i1) * 37 + j1) * 37 + k1;
            hashCode = i;
        }
        return i;
    }


    public static final class Builder extends com.squareup.wire.Message.Builder<FetchQuestionAnswersRequest>
    {

        public Long questionId;
        public UserType userType;
        public Long authorId;
        public Long maxId;
        public Long sinceId;
        public Boolean inReply;

        public Builder questionId(Long questionId)
        {
            this.questionId = questionId;
            return this;
        }

        public Builder userType(UserType userType)
        {
            this.userType = userType;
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

        public Builder inReply(Boolean inReply)
        {
            this.inReply = inReply;
            return this;
        }

        public FetchQuestionAnswersRequest build()
        {
            return new FetchQuestionAnswersRequest(this);
        }

        public Builder()
        {
        }

        /**
         * Copies the message's six field values into a new builder; a null message leaves every
         * field null, the same as the no-argument constructor.
         */
        public Builder(FetchQuestionAnswersRequest message)
        {
            super(message);
            if(message != null)
            {
                questionId = message.questionId;
                userType = message.userType;
                authorId = message.authorId;
                maxId = message.maxId;
                sinceId = message.sinceId;
                inReply = message.inReply;
            }
        }
    }

}
