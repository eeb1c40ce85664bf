/*
 * Returns an Expert together with a list of QuestionAnswer and a list of Knowledge, each followed
 * by its own boolean flag. Every field is optional or repeated, so build() skips
 * checkRequiredFields and any combination, even all nulls, yields a message. The Builder collects
 * the values, the private constructor forwards them to the public one, and that constructor stores
 * both lists via immutableCopyOf. Equality and the cached hash cover all five fields in
 * declaration order.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class FetchExpertResponse extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * The constructors never fall back on these defaults, so an unset flag remains null.
	 */
	public static final List<QuestionAnswer> DEFAULT_ANSWERS = Collections
			.emptyList();
	public static final Boolean DEFAULT_HASMOREANSWER = false;
	public static final List<Knowledge> DEFAULT_KNOWLEDGES = Collections
			.emptyList();
	public static final Boolean DEFAULT_HASMOREKNOWLEDGES = false;

	@ProtoField(tag = 1)
	public final Expert expert;

	@ProtoField(label = Message.Label.REPEATED, messageType = QuestionAnswer.class, tag = 2)
	public final List<QuestionAnswer> answers;

	@ProtoField(type = Message.Datatype.BOOL, tag = 3)
	public final Boolean hasMoreAnswer;

	@ProtoField(label = Message.Label.REPEATED, messageType = Knowledge.class, tag = 4)
	public final List<Knowledge> knowledges;

	@ProtoField(type = Message.Datatype.BOOL, tag = 5)
	public final Boolean hasMoreKnowledges;

	public FetchExpertResponse(Expert expert, List<QuestionAnswer> answers,
			Boolean hasMoreAnswer, List<Knowledge> knowledges,
			Boolean hasMoreKnowledges) {
		this.expert = expert;
		this.answers = immutableCopyOf(answers);
		this.hasMoreAnswer = hasMoreAnswer;
		this.knowledges = immutableCopyOf(knowledges);
		this.hasMoreKnowledges = hasMoreKnowledges;
	}

	private FetchExpertResponse(Builder builder) {
		this(builder.expert, builder.answers, builder.hasMoreAnswer,
				builder.knowledges, builder.hasMoreKnowledges);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof FetchExpertResponse))
			return false;
		FetchExpertResponse o = (FetchExpertResponse) other;
		return equals(expert, o.expert) && equals(answers, o.answers)
				&& equals(hasMoreAnswer, o.hasMoreAnswer)
				&& equals(knowledges, o.knowledges)
				&& equals(hasMoreKnowledges, o.hasMoreKnowledges);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// A null list contributes 1 and a null scalar 0, so a null list hashes like an empty one,
		// whose hash is also 1. Example: expert null (0), answers empty (1), hasMoreAnswer false
		// (1237), knowledges empty (1) and hasMoreKnowledges null (0) give 0*37+1=1, then
		// 1*37+1237=1274, then 1274*37+1=47139, and finally 47139*37+0=1744143.
		if (result == 0) {
			result = expert != null ? expert.hashCode() : 0;
			result = result * 37 + (answers != null ? answers.hashCode() : 1);
			result = result * 37
					+ (hasMoreAnswer != null ? hasMoreAnswer.hashCode() : 0);
			result = result * 37
					+ (knowledges != null ? knowledges.hashCode() : 1);
			result = result
					* 37
					+ (hasMoreKnowledges != null ? hasMoreKnowledges.hashCode()
							: 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends
			Message.Builder<FetchExpertResponse> {

		public Expert expert;
		public List<QuestionAnswer> answers;
		public Boolean hasMoreAnswer;
		public List<Knowledge> knowledges;
		public Boolean hasMoreKnowledges;

		public Builder() {
		}

		public Builder(FetchExpertResponse message) {
			super(message);
			if (message == null)
				return;
			this.expert = message.expert;
			this.answers = copyOf(message.answers);
			this.hasMoreAnswer = message.hasMoreAnswer;
			this.knowledges = copyOf(message.knowledges);
			this.hasMoreKnowledges = message.hasMoreKnowledges;
		}

		public Builder expert(Expert expert) {
			this.expert = expert;
			return this;
		}

		/**
		 * checkForNulls screens the list for null elements before it is stored, and the knowledges
		 * setter does the same.
		 */
		public Builder answers(List<QuestionAnswer> answers) {
			this.answers = checkForNulls(answers);
			return this;
		}

		public Builder hasMoreAnswer(Boolean hasMoreAnswer) {
			this.hasMoreAnswer = hasMoreAnswer;
			return this;
		}

		public Builder knowledges(List<Knowledge> knowledges) {
			this.knowledges = checkForNulls(knowledges);
			return this;
		}

		public Builder hasMoreKnowledges(Boolean hasMoreKnowledges) {
			this.hasMoreKnowledges = hasMoreKnowledges;
			return this;
		}

		@Override
		public FetchExpertResponse build() {
			// There is no checkRequiredFields call because none of the five fields is labelled
			// REQUIRED.
			return new FetchExpertResponse(this);
		}
	}

}
