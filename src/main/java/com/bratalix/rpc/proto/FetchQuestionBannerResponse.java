/*
 * Wraps a single repeated list of question banners as an immutable Wire message. It is built
 * either directly or through a Builder whose setter checks the list for null elements. The
 * constructor passes the list through immutableCopyOf, and equality and hashing depend only on
 * that list.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class FetchQuestionBannerResponse extends Message {

    private static final long serialVersionUID = 0L;
    public static final List<QuestionBanner> DEFAULT_QUESTIONBANNER = Collections.emptyList();

    @ProtoField(label=com.squareup.wire.Message.Label.REPEATED, messageType=QuestionBanner.class, tag=1)
    public final List<QuestionBanner> questionBanner;

    public FetchQuestionBannerResponse(List<QuestionBanner> questionBanner) {
        this.questionBanner = immutableCopyOf(questionBanner);
    }

    private FetchQuestionBannerResponse(Builder builder) {
        this(builder.questionBanner);
        setBuilder(builder);
    }

    public boolean equals(Object obj) {
        // Two messages are equal when the other object is of the same class and the two banner
        // lists compare equal through the inherited helper.
        return obj == this ? true : (!(obj instanceof FetchQuestionBannerResponse) ? false : equals(questionBanner, ((FetchQuestionBannerResponse)obj).questionBanner));
    }

    public int hashCode() {
        int i = hashCode;

        if(i == 0) {
            // A null list hashes to 1; otherwise the list's own hash is used, and under the List
            // contract an empty list also hashes to 1, so the two cases collide.
            i = questionBanner == null ? 1 : questionBanner.hashCode();
            hashCode = i;
        }

        return i;
    }


    public static final class Builder extends com.squareup.wire.Message.Builder<FetchQuestionBannerResponse> {

        public List<QuestionBanner> questionBanner;

        public Builder questionBanner(List<QuestionBanner> questionBanner) {
            this.questionBanner = checkForNulls(questionBanner);
            return this;
        }

        public FetchQuestionBannerResponse build() {
            // build does not call checkRequiredFields, because the only field is repeated and may
            // be left unset.
            return new FetchQuestionBannerResponse(this);
        }

        public Builder() {
        }

        public Builder(FetchQuestionBannerResponse message) {
            super(message);
            if(message != null) {
                questionBanner = FetchQuestionBannerResponse.copyOf(message.questionBanner);
            }
        }
    }

}
