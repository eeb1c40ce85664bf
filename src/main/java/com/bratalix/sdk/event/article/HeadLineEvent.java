/*
 * Bundles one headline page result: a banner list, a single Question, the headline list and a
 * hasMore flag. It is tagged with one of four latest or history success-or-failure types. Every
 * value goes in through the single constructor and comes out unchanged through the getters.
 */
package com.bratalix.sdk.event.article;

import com.bratalix.rpc.proto.Headline;
import com.bratalix.rpc.proto.HeadlineBanner;
import com.bratalix.rpc.proto.Question;
import com.bratalix.sdk.event.BaseEvent;

import java.util.List;

public class HeadLineEvent extends BaseEvent{
    private EventType mEvent;
    private List<HeadlineBanner> mBanners;
    private Question mQuestion;
    private List<Headline> mHeadLines;
    private boolean mHasMore;

    /**
     * All five payload arguments must be supplied at once, so a failure event still passes
     * something, null or empty, for the banners, question and headlines.
     */
    public HeadLineEvent(EventType event, String msg, List<HeadlineBanner> banners, Question question, List<Headline> headLines, boolean hasMore) {
        super(msg);
        mEvent = event;
        mBanners = banners;
        mQuestion = question;
        mHeadLines = headLines;
        mHasMore = hasMore;
    }

    public enum EventType {
        GET_LATEST_HEADLINE_SUCCESS, GET_LATEST_HEADLINE_FAILED,
        GET_HISTORY_HEADLINE_SUCCESS, GET_HISTORY_HEADLINE_FAILED
    }

    public EventType getEvent() {
        return mEvent;
    }

    public List<HeadlineBanner> getBanners() {
        return mBanners;
    }

    public Question getQuestion() {
        return mQuestion;
    }

    public List<Headline> getHeadLines() {
        return mHeadLines;
    }
    /**
     * Named isHasMore, not hasMore as in several sibling events; it returns the constructor's
     * hasMore argument.
     */
    public boolean isHasMore() {
        return mHasMore;
    }
}
