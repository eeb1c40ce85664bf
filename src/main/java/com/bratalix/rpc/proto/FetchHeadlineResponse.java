/*
 * Holds the reply to a headline fetch as an immutable Wire message: banner entries, one top
 * question, a page of headlines and the required hasMore flag. Values go from setter calls on the
 * nested Builder, through build(), which checks required fields, into the private constructor and
 * then the public one that stores each field. The Builder can be seeded from an existing response
 * so that a few fields can be changed and a new one built. Equality and the cached hash cover all
 * four fields.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 获取头条返回结果
 */
public final class FetchHeadlineResponse extends Message {

    private static final long serialVersionUID = 0L;

    public static final List<HeadlineBanner> DEFAULT_BANNER = Collections.emptyList();
    public static final List<Headline> DEFAULT_HEADLINE = Collections.emptyList();
    public static final Boolean DEFAULT_HASMORE = false;

    /** banner */
    @ProtoField(tag = 1, label = Label.REPEATED, messageType = HeadlineBanner.class)
    public final List<HeadlineBanner> banner;

    /** 热帖 */
    @ProtoField(tag = 2)
    public final Question topQuestion;

    /** 每条头条列表 */
    @ProtoField(tag = 3, label = Label.REPEATED, messageType = Headline.class)
    public final List<Headline> headline;

    /** 是否还有更多记录 */
    @ProtoField(tag = 4, type = Datatype.BOOL, label = Label.REQUIRED)
    public final Boolean hasMore;

    public FetchHeadlineResponse(List<HeadlineBanner> banner, Question topQuestion, List<Headline> headline, Boolean hasMore) {
        // Both list fields go through immutableCopyOf, while topQuestion and hasMore are stored as
        // given.
        this.banner = immutableCopyOf(banner);
        this.topQuestion = topQuestion;
        this.headline = immutableCopyOf(headline);
        this.hasMore = hasMore;
    }

    private FetchHeadlineResponse(Builder builder) {
        this(builder.banner, builder.topQuestion, builder.headline, builder.hasMore);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof FetchHeadlineResponse)) return false;
        FetchHeadlineResponse o = (FetchHeadlineResponse) other;
        return equals(banner, o.banner)
                && equals(topQuestion, o.topQuestion)
                && equals(headline, o.headline)
                && equals(hasMore, o.hasMore);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list seeds or adds 1, the same as the hash of an empty List, so a null and an
            // empty banner hash alike; null scalars add 0. Example: with every field null except
            // hasMore false, the hash is ((1*37+0)*37+1)*37+1237 = 51927.
            result = banner != null ? banner.hashCode() : 1;
            result = result * 37 + (topQuestion != null ? topQuestion.hashCode() : 0);
            result = result * 37 + (headline != null ? headline.hashCode() : 1);
            result = result * 37 + (hasMore != null ? hasMore.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FetchHeadlineResponse> {

        public List<HeadlineBanner> banner;

        public Question topQuestion;

        public List<Headline> headline;

        public Boolean hasMore;

        public Builder() {
        }

        public Builder(FetchHeadlineResponse message) {
            super(message);
            // A null source message leaves every builder field null, the same as the no-argument
            // constructor.
            if (message == null) return;
            this.banner = FetchHeadlineResponse.copyOf(message.banner);
            this.topQuestion = message.topQuestion;
            this.headline = FetchHeadlineResponse.copyOf(message.headline);
            this.hasMore = message.hasMore;
        }

        /** banner */
        public Builder banner(List<HeadlineBanner> banner) {
            // checkForNulls screens the list for null elements before it is stored; the headline
            // setter uses the same step.
            this.banner = checkForNulls(banner);
            return this;
        }

        /** 热帖 */
        public Builder topQuestion(Question topQuestion) {
            this.topQuestion = topQuestion;
            return this;
        }

        /** 每条头条列表 */
        public Builder headline(List<Headline> headline) {
            this.headline = checkForNulls(headline);
            return this;
        }

        /** 是否还有更多记录 */
        public Builder hasMore(Boolean hasMore) {
            this.hasMore = hasMore;
            return this;
        }

        @Override public FetchHeadlineResponse build() {
            // hasMore is the only REQUIRED field, so it is the one this check can reject;
            // topQuestion and both lists may stay unset.
            checkRequiredFields();
            return new FetchHeadlineResponse(this);
        }
    }
}
