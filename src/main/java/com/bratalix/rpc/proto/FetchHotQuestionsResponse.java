/*
 * Returns a page of hot questions plus the required hasMore flag as an immutable Wire message.
 * Setters on the nested Builder fill the list and the flag, and build() checks required fields.
 * The private constructor then forwards to the public one, which stores the list through
 * immutableCopyOf. Equality and the cached hash compare both fields.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 获取热门问题的返回结果
 */
public final class FetchHotQuestionsResponse extends Message {

    private static final long serialVersionUID = 0L;

    public static final List<Question> DEFAULT_QUESTIONS = Collections.emptyList();
    public static final Boolean DEFAULT_HASMORE = false;

    /** 热门帖子列表 */
    @ProtoField(tag = 1, label = Label.REPEATED, messageType = Question.class)
    public final List<Question> questions;

    /** 是否有更多 */
    @ProtoField(tag = 2, type = Datatype.BOOL, label = Label.REQUIRED)
    public final Boolean hasMore;

    public FetchHotQuestionsResponse(List<Question> questions, Boolean hasMore) {
        this.questions = immutableCopyOf(questions);
        this.hasMore = hasMore;
    }

    private FetchHotQuestionsResponse(Builder builder) {
        this(builder.questions, builder.hasMore);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof FetchHotQuestionsResponse)) return false;
        FetchHotQuestionsResponse o = (FetchHotQuestionsResponse) other;
        // The questions are compared first, then hasMore; equality needs both to match.
        return equals(questions, o.questions)
                && equals(hasMore, o.hasMore);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = questions != null ? questions.hashCode() : 1;
            // A null questions list and an empty one both start at 1. Example: no questions with
            // hasMore false give 1*37+1237 = 1274, and with true give 1*37+1231 = 1268.
            result = result * 37 + (hasMore != null ? hasMore.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FetchHotQuestionsResponse> {

        public List<Question> questions;

        public Boolean hasMore;

        public Builder() {
        }

        public Builder(FetchHotQuestionsResponse message) {
            super(message);
            if (message == null) return;
            this.questions = FetchHotQuestionsResponse.copyOf(message.questions);
            this.hasMore = message.hasMore;
        }

        /** 热门帖子列表 */
        public Builder questions(List<Question> questions) {
            // checkForNulls screens the list for null elements.
            this.questions = checkForNulls(questions);
            return this;
        }

        /** 是否有更多 */
        public Builder hasMore(Boolean hasMore) {
            this.hasMore = hasMore;
            return this;
        }

        @Override public FetchHotQuestionsResponse build() {
            // Rejects a builder whose REQUIRED hasMore is unset; questions may be left out.
            checkRequiredFields();
            return new FetchHotQuestionsResponse(this);
        }
    }
}
