/*
 * Wraps the single Question returned after asking, as a Wire message with one optional field, tag
 * 1. Its Builder sets that field, and build has no required-field check, so a response with a null
 * question can be built.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AskQuestionResponse extends Message {

  private static final long serialVersionUID = 0L;

  @ProtoField(tag = 1)
  public final Question question;

  public AskQuestionResponse(Question question) {
    this.question = question;
  }

  private AskQuestionResponse(Builder builder) {
    this(builder.question);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AskQuestionResponse)) return false;
    return equals(question, ((AskQuestionResponse) other).question);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Computes the question's hash once and caches it; a null question yields 0, which is never
    // taken as cached, so it is recomputed on each call.
    return result != 0 ? result : (hashCode = (question != null ? question.hashCode() : 0));
  }

  public static final class Builder extends Message.Builder<AskQuestionResponse> {

    public Question question;

    public Builder() {
    }

    public Builder(AskQuestionResponse message) {
      super(message);
      if (message == null) return;
      this.question = message.question;
    }

    public Builder question(Question question) {
      this.question = question;
      return this;
    }

    @Override
    public AskQuestionResponse build() {
      return new AskQuestionResponse(this);
    }
  }
}
