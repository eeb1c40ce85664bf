/*
 * Holds the reply to an answers request as an immutable Wire message: a page of answers, a
 * separate list of expert answers, and a more-results flag for each list. The required hasMore
 * flag is enforced only on the Builder path, because build calls checkRequiredFields while the
 * public constructor accepts any value. Both lists pass through immutableCopyOf on construction.
 * equals and hashCode cover all four fields, and the hash is cached in the inherited field.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class FetchQuestionAnswersResponse extends Message
{

    private static final long serialVersionUID = 0L;

    public static final List<QuestionAnswer> DEFAULT_ANSWERS = Collections.emptyList();
    public static final Boolean DEFAULT_HASMORE = Boolean.valueOf(false);
    public static final List<QuestionAnswer> DEFAULT_EXPERTANSWERS = Collections.emptyList();
    public static final Boolean DEFAULT_HASMOREEXPERTANSWER = Boolean.valueOf(false);

    @ProtoField(label=com.squareup.wire.Message.Label.REPEATED, messageType=QuestionAnswer.class, tag=1)
    public final List<QuestionAnswer> answers;

    /**
     * hasMore is required at tag 2, while hasMoreExpertAnswer at tag 4 is optional.
     */
    @ProtoField(label=com.squareup.wire.Message.Label.REQUIRED, tag=2, type=Datatype.BOOL)
    public final Boolean hasMore;

    @ProtoField(label=com.squareup.wire.Message.Label.REPEATED, messageType=QuestionAnswer.class, tag=3)
    public final List<QuestionAnswer> expertAnswers;

    @ProtoField(tag=4, type=Datatype.BOOL)
    public final Boolean hasMoreExpertAnswer;

    public FetchQuestionAnswersResponse(List<QuestionAnswer> answers, Boolean hasMore,
            List<QuestionAnswer> expertAnswers, Boolean hasMoreExpertAnswer)
    {
        this.answers = immutableCopyOf(answers);
        this.hasMore = hasMore;
        this.expertAnswers = immutableCopyOf(expertAnswers);
        this.hasMoreExpertAnswer = hasMoreExpertAnswer;
    }

    private FetchQuestionAnswersResponse(Builder builder)
    {
        this(builder.answers, builder.hasMore, builder.expertAnswers, builder.hasMoreExpertAnswer);
        setBuilder(builder);
    }

    public boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof FetchQuestionAnswersResponse))
        {
            return false;
        } else
        {
            FetchQuestionAnswersResponse o = (FetchQuestionAnswersResponse)obj;
            return equals(answers, o.answers) && equals(hasMore, o.hasMore) && equals(expertAnswers, o.expertAnswers) && equals(hasMoreExpertAnswer, o.hasMoreExpertAnswer);
        }
    }

    public int hashCode()
    {
        int i = hashCode;
        if(i == 0)
        {
            // A null list contributes 1 and a null Boolean contributes 0; a Boolean itself hashes
            // to 1231 for true and 1237 for false.
            int j = answers == null ? 1 : answers.hashCode();
            int k = hasMore == null ? 0 : hasMore.hashCode();
            int l = expertAnswers == null ? 1 : expertAnswers.hashCode();
            int i1 = hasMoreExpertAnswer == null ? 0 : hasMoreExpertAnswer.hashCode();
            // With both lists null and both flags false, the result is ((1·37 + 1237)·37 + 1)·37 +
            // 1237 = 1745380.
            i = ((j * 37 + k) * 37 + l) * 37 + i1;
            hashCode = i;
        }
        return i;
    }


    public static final class Builder extends com.squareup.wire.Message.Builder<FetchQuestionAnswersResponse>
    {

        public List<QuestionAnswer> answers;
        public Boolean hasMore;
        public List<QuestionAnswer> expertAnswers;
        public Boolean hasMoreExpertAnswer;

        public Builder answers(List<QuestionAnswer> answers)
        {
            // The list's elements are checked for nulls before the list is stored, so the check
            // happens in the setter rather than at build.
            this.answers = checkForNulls(answers);
            return this;
        }

        public Builder hasMore(Boolean hasMore)
        {
            this.hasMore = hasMore;
            return this;
        }

        public Builder expertAnswers(List<QuestionAnswer> expertAnswers)
        {
            this.expertAnswers = checkForNulls(expertAnswers);
            return this;
        }

        public Builder hasMoreExpertAnswer(Boolean hasMoreExpertAnswer)
        {
            this.hasMoreExpertAnswer = hasMoreExpertAnswer;
            return this;
        }

        public FetchQuestionAnswersResponse build()
        {
            // checkRequiredFields stops the build when hasMore is unset; answers and expertAnswers
            // are repeated fields and need no value.
            checkRequiredFields();
            return new FetchQuestionAnswersResponse(this);
        }

        public Builder()
        {
        }

        public Builder(FetchQuestionAnswersResponse message)
        {
            super(message);
            if(message != null)
            {
                // The lists go through copyOf, while the Boolean flags are assigned directly.
                answers = FetchQuestionAnswersResponse.copyOf(message.answers);
                hasMore = message.hasMore;
                expertAnswers = FetchQuestionAnswersResponse.copyOf(message.expertAnswers);
                hasMoreExpertAnswer = message.hasMoreExpertAnswer;
            }
        }
    }

}
