/*
 * Carries a question search request with a required keyword and an optional page number. The
 * Builder collects both, and build() only insists on the keyword, unlike the article request where
 * the page is also required. The public constructor does no checking. equals and the cached
 * hashCode cover both fields.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class SearchQuestionRequest extends Message {
  private static final long serialVersionUID = 0L;

  /**
   * Fallbacks a reader uses when a field is null; a missing pageNum is left null by both
   * constructors rather than set to 0.
   */
  public static final String DEFAULT_KEYWORD = "";
  public static final Integer DEFAULT_PAGENUM = 0;

  @ProtoField(tag = 1, type = STRING, label = REQUIRED)
  public final String keyword;

  @ProtoField(tag = 2, type = INT32)
  public final Integer pageNum;

  public SearchQuestionRequest(String keyword, Integer pageNum) {
    this.keyword = keyword;
    this.pageNum = pageNum;
  }

  private SearchQuestionRequest(Builder builder) {
    this(builder.keyword, builder.pageNum);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SearchQuestionRequest)) return false;
    SearchQuestionRequest o = (SearchQuestionRequest) other;
    return equals(keyword, o.keyword)
        && equals(pageNum, o.pageNum);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = keyword != null ? keyword.hashCode() : 0;
      // A null pageNum contributes 0. Example: keyword "a" with no page gives 97 * 37 = 3589.
      result = result * 37 + (pageNum != null ? pageNum.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<SearchQuestionRequest> {

    public String keyword;
    public Integer pageNum;

    public Builder() {
    }

    public Builder(SearchQuestionRequest message) {
      super(message);
      if (message == null) return;
      this.keyword = message.keyword;
      this.pageNum = message.pageNum;
    }

    public Builder keyword(String keyword) {
      this.keyword = keyword;
      return this;
    }

    public Builder pageNum(Integer pageNum) {
      this.pageNum = pageNum;
      return this;
    }

    @Override
    public SearchQuestionRequest build() {
      // Only keyword is required, so a builder without pageNum still produces a message.
      checkRequiredFields();
      return new SearchQuestionRequest(this);
    }
  }
}
