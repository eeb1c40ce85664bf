/*
 * Response holding a page of Question messages plus a required hasMore flag. The public
 * constructor stores the list through immutableCopyOf instead of keeping the caller's list. The
 * Builder gathers both fields and rejects null elements when the list is set. build() demands
 * hasMore before constructing. Equality compares the list, then the flag, and the combined hash is
 * cached after its first computation.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class FetchInvitedQuestionResponse extends Message {

  private static final long serialVersionUID = 0L;

  public static final List<Question> DEFAULT_QUESTIONS = Collections.emptyList();
  public static final Boolean DEFAULT_HASMORE = false;

  /**
   * REPEATED with messageType Question makes each list element an embedded Question message under
   * tag 1.
   */
  @ProtoField(label = Label.REPEATED, messageType = Question.class, tag = 1)
  public final List<Question> questions;

  @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.BOOL)
  public final Boolean hasMore;

  public FetchInvitedQuestionResponse(List<Question> questions, Boolean hasMore) {
    this.questions = immutableCopyOf(questions);
    this.hasMore = hasMore;
  }

  private FetchInvitedQuestionResponse(Builder builder) {
    this(builder.questions, builder.hasMore);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FetchInvitedQuestionResponse)) return false;
    FetchInvitedQuestionResponse other = (FetchInvitedQuestionResponse) o;
    return equals(questions, other.questions)
        && equals(hasMore, other.hasMore);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null list seeds the hash with 1, the same value an empty List yields, so null and empty
      // hash alike; an empty list with hasMore true gives 1*37 + 1231 = 1268.
      result = questions != null ? questions.hashCode() : 1;
      result = result * 37 + (hasMore != null ? hasMore.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<FetchInvitedQuestionResponse> {

    public List<Question> questions;
    public Boolean hasMore;

    public Builder() {
    }

    public Builder(FetchInvitedQuestionResponse message) {
      super(message);
      if (message == null) return;
      this.questions = copyOf(message.questions);
      this.hasMore = message.hasMore;
    }

    public Builder questions(List<Question> questions) {
      // checkForNulls rejects a list holding a null element, so this setter never lets null
      // entries reach build().
      this.questions = checkForNulls(questions);
      return this;
    }

    public Builder hasMore(Boolean hasMore) {
      this.hasMore = hasMore;
      return this;
    }

    @Override
    public FetchInvitedQuestionResponse build() {
      // hasMore is the only REQUIRED field, so this check fails only when hasMore is null; an
      // absent list is allowed.
      checkRequiredFields();
      return new FetchInvitedQuestionResponse(this);
    }
  }
}
