/*
 * Returns one page of question search results: a list of Question messages and a required flag
 * telling whether more results follow. The constructor stores the list through immutableCopyOf.
 * The Builder takes the list back through copyOf and passes new lists through checkForNulls.
 * build() fails only on a null hasMore. equals and the cached hashCode cover both fields.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class SearchQuestionResponse extends Message {
  private static final long serialVersionUID = 0L;

  /**
   * Defaults a reader substitutes for null fields; the list default is empty.
   */
  public static final List<Question> DEFAULT_QUESTIONS = Collections.emptyList();
  public static final Boolean DEFAULT_HASMORE = false;

  @ProtoField(tag = 1, messageType = Question.class, label = REPEATED)
  public final List<Question> questions;

  @ProtoField(tag = 2, type = BOOL, label = REQUIRED)
  public final Boolean hasMore;

  public SearchQuestionResponse(List<Question> questions, Boolean hasMore) {
    this.questions = immutableCopyOf(questions);
    this.hasMore = hasMore;
  }

  private SearchQuestionResponse(Builder builder) {
    this(builder.questions, builder.hasMore);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SearchQuestionResponse)) return false;
    SearchQuestionResponse o = (SearchQuestionResponse) other;
    return equals(questions, o.questions)
        && equals(hasMore, o.hasMore);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null list seeds the hash with 1, and so does an empty list through List.hashCode.
      // Example: empty list and hasMore true (1231) give 1 * 37 + 1231 = 1268.
      result = questions != null ? questions.hashCode() : 1;
      result = result * 37 + (hasMore != null ? hasMore.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<SearchQuestionResponse> {

    public List<Question> questions;
    public Boolean hasMore;

    public Builder() {
    }

    public Builder(SearchQuestionResponse message) {
      super(message);
      if (message == null) return;
      this.questions = copyOf(message.questions);
      this.hasMore = message.hasMore;
    }

    /**
     * checkForNulls guards against null elements before the list reaches build().
     */
    public Builder questions(List<Question> questions) {
      this.questions = checkForNulls(questions);
      return this;
    }

    public Builder hasMore(Boolean hasMore) {
      this.hasMore = hasMore;
      return this;
    }

    @Override
    public SearchQuestionResponse build() {
      // hasMore is the only required field; an unset question list still builds.
      checkRequiredFields();
      return new SearchQuestionResponse(this);
    }
  }
}
