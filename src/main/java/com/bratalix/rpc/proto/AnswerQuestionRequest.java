/*
 * Wire request message for answering a question. It has a required question id and content, plus
 * an optional anonymity flag, repeated Attach entries and an optional target id. Values arrive
 * through the constructor or the Builder, whose build() checks the two required fields. On the
 * message side attaches passes through immutableCopyOf; on the builder side it passes through
 * copyOf and checkForNulls.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class AnswerQuestionRequest extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_QUESTIONID = 0L;
	public static final String DEFAULT_CONTENT = "";
	public static final Boolean DEFAULT_ANONYMOUS = false;
	/**
	 * The default for the repeated field is a shared empty immutable list. The constructor does
	 * not fall back to it when attaches is null.
	 */
	public static final List<Attach> DEFAULT_ATTACHES = Collections.emptyList();
	public static final Long DEFAULT_TARGETID = 0L;
	
	/**
	 * Question identity
	 */
	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long questionId;

	/**
	 * Desc content.
	 */
	@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String content;

	/**
	 * Anonymous answer if true, otherwise show your identity.
	 */
	@ProtoField(tag = 3, type = Datatype.BOOL)
    public final Boolean anonymous;

	/**
	 * Attaches.
	 */
	@ProtoField(tag = 4, type = Datatype.MESSAGE, label = Label.REPEATED, messageType = Attach.class)
    public final List<Attach> attaches;

	/**
	 * Optional target identity.
	 */
	@ProtoField(tag = 5, type = Datatype.INT64)
    public final Long targetId;

    /**
     * attaches is the only field not stored as given, since it passes through immutableCopyOf.
     * Like the other messages, this constructor skips the required-field check.
     */
    public AnswerQuestionRequest(Long questionId, String content, Boolean anonymous, List<Attach> attaches, Long targetId) {
        this.questionId = questionId;
        this.content = content;
        this.anonymous = anonymous;
        this.attaches = immutableCopyOf(attaches);
        this.targetId = targetId;
    }

    private AnswerQuestionRequest(Builder builder) {
        this(builder.questionId, builder.content, builder.anonymous, builder.attaches, builder.targetId);
        setBuilder(builder);
    }

    /**
     * Equal only when all five fields match pairwise through the base class helper, the attaches
     * list included.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AnswerQuestionRequest)) return false;
        AnswerQuestionRequest o_ = (AnswerQuestionRequest) o;
        return equals(questionId, o_.questionId)
                && equals(content, o_.content)
                && equals(anonymous, o_.anonymous)
                && equals(attaches, o_.attaches)
                && equals(targetId, o_.targetId);
    }

    /**
     * The fold is result * 37 + fieldHash, except that a null attaches contributes 1 rather than
     * 0. With every field null this gives 0, 0, 0, then 0*37+1 = 1, then 1*37+0 = 37, so even an
     * empty request caches 37. For anonymous, Boolean.TRUE adds 1231 and Boolean.FALSE adds 1237.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = questionId != null ? questionId.hashCode() : 0;
            result = result * 37 + (content != null ? content.hashCode() : 0);
            result = result * 37 + (anonymous != null ? anonymous.hashCode() : 0);
            result = result * 37 + (attaches != null ? attaches.hashCode() : 1);
            result = result * 37 + (targetId != null ? targetId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<AnswerQuestionRequest> {

        public Long questionId;
        public String content;
        public Boolean anonymous;
        public List<Attach> attaches;
        public Long targetId;

        public Builder() {
        }

        /**
         * attaches passes through copyOf, while the scalar fields are copied by reference. A null
         * message leaves every builder field null.
         */
        public Builder(AnswerQuestionRequest message) {
            super(message);
            if (message == null) return;
            this.questionId = message.questionId;
            this.content = message.content;
            this.anonymous = message.anonymous;
            this.attaches = copyOf(message.attaches);
            this.targetId = message.targetId;
        }

        public Builder questionId(Long questionId) {
            this.questionId = questionId;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder anonymous(Boolean anonymous) {
            this.anonymous = anonymous;
            return this;
        }

        /**
         * Routes the list through checkForNulls before storing it, unlike the scalar setters,
         * which assign directly.
         */
        public Builder attaches(List<Attach> attaches) {
            this.attaches = checkForNulls(attaches);
            return this;
        }

        public Builder targetId(Long targetId) {
            this.targetId = targetId;
            return this;
        }

        /**
         * Fails while questionId or content is unset, since these are the only two REQUIRED
         * fields. anonymous, attaches and targetId may be left null.
         */
        @Override
        public AnswerQuestionRequest build() {
            checkRequiredFields();
            return new AnswerQuestionRequest(this);
        }
    }
}
