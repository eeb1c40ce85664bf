/*
 * Carries a page of questions, a separate list of top questions and the required hasMore flag as
 * an immutable Wire message. Both lists pass through immutableCopyOf when the message is
 * constructed, and the Builder's list setters check for null elements. Only the Builder path
 * checks that hasMore is set, because build calls checkRequiredFields and the public constructor
 * does not.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class FetchQuestionsResponse extends Message
{

    private static final long serialVersionUID = 0L;

    public static final List<Question> DEFAULT_QUESTIONS = Collections.emptyList();
    public static final Boolean DEFAULT_HASMORE = Boolean.valueOf(false);
    public static final List<Question> DEFAULT_TOPQUESTIONS = Collections.emptyList();

    @ProtoField(label=com.squareup.wire.Message.Label.REPEATED, messageType=Question.class, tag=1)
    public final List<Question> questions;

    @ProtoField(label=com.squareup.wire.Message.Label.REQUIRED, tag=2, type=Datatype.BOOL)
    public final Boolean hasMore;

    @ProtoField(label=com.squareup.wire.Message.Label.REPEATED, messageType=Question.class, tag=3)
    public final List<Question> topQuestions;

    public FetchQuestionsResponse(List<Question> questions, Boolean hasMore, List<Question> topQuestions)
    {
        this.questions = immutableCopyOf(questions);
        this.hasMore = hasMore;
        this.topQuestions = immutableCopyOf(topQuestions);
    }

    private FetchQuestionsResponse(Builder builder)
    {
        this(builder.questions, builder.hasMore, builder.topQuestions);
        setBuilder(builder);
    }

    public boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof FetchQuestionsResponse))
        {
            return false;
        } else
        {
            FetchQuestionsResponse o = (FetchQuestionsResponse)obj;
            return equals(questions, o.questions) && equals(hasMore, o.hasMore) && equals(topQuestions, o.topQuestions);
        }
    }

    public int hashCode()
    {
        int i = hashCode;
        if(i == 0)
        {
            // A null list counts as 1 and a null flag as 0.
            int j = questions == null ? 1 : questions.hashCode();
            int k = hasMore == null ? 0 : hasMore.hashCode();
            int l = topQuestions == null ? 1 : topQuestions.hashCode();
            // With both lists null and hasMore false, which hashes to 1237, the result is (1·37 +
            // 1237)·37 + 1 = 47139.
            i = (j * 37 + k) * 37 + l;
            hashCode = i;
        }
        return i;
    }


    public static final class Builder extends com.squareup.wire.Message.Builder<FetchQuestionsResponse>
    {

        public List<Question> questions;
        public Boolean hasMore;
        public List<Question> topQuestions;

        public Builder questions(List<Question> questions)
        {
            this.questions = checkForNulls(questions);
            return this;
        }

        public Builder hasMore(Boolean hasMore)
        {
            this.hasMore = hasMore;
            return this;
        }

        public Builder topQuestions(List<Question> topQuestions)
        {
            this.topQuestions = checkForNulls(topQuestions);
            return this;
        }

        public FetchQuestionsResponse build()
        {
            // This throws before any message is constructed if hasMore was never set; empty or
            // unset lists pass.
            checkRequiredFields();
            return new FetchQuestionsResponse(this);
        }

        public Builder()
        {
        }

        public Builder(FetchQuestionsResponse message)
        {
            super(message);
            if(message != null)
            {
                // The lists are taken through copyOf, while hasMore is copied as the same Boolean
                // object.
                questions = FetchQuestionsResponse.copyOf(message.questions);
                hasMore = message.hasMore;
                topQuestions = FetchQuestionsResponse.copyOf(message.topQuestions);
            }
        }
    }

}
