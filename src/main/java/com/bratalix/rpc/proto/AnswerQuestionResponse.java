/*
 * Wire response message wrapping one QuestionAnswer under tag 1. The field carries no REQUIRED
 * label, so it may be null, and Builder.build() constructs the message without a required-field
 * check.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AnswerQuestionResponse extends Message {

	private static final long serialVersionUID = 0L;
	
    @ProtoField(tag = 1)
	public final QuestionAnswer answer;

	public AnswerQuestionResponse(QuestionAnswer answer) {
		this.answer = answer;
	}

	private AnswerQuestionResponse(Builder builder) {
		this(builder.answer);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof AnswerQuestionResponse))
			return false;
		AnswerQuestionResponse o_ = (AnswerQuestionResponse) o;
		return equals(answer, o_.answer);
	}

	/**
	 * The hash is the answer's own hash, or 0 when answer is null. A 0 result is not cached and is
	 * recomputed on each call.
	 */
	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = answer != null ? answer.hashCode() : 0;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<AnswerQuestionResponse> {

		public QuestionAnswer answer;

		public Builder() {
		}

		public Builder(AnswerQuestionResponse message) {
			super(message);
			if (message == null)
				return;
			this.answer = message.answer;
		}

		public Builder answer(QuestionAnswer answer) {
			this.answer = answer;
			return this;
		}

		@Override
		public AnswerQuestionResponse build() {
			return new AnswerQuestionResponse(this);
		}
	}
}
