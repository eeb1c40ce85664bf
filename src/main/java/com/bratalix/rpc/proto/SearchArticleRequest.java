/*
 * Carries a paged article search request with a required keyword and a required page number. A
 * Builder collects both, and build() refuses to produce a message if either is null. The public
 * constructor skips that check. Equality and the cached hash cover both fields.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class SearchArticleRequest extends Message {
  private static final long serialVersionUID = 0L;

  /**
   * Fallbacks for a null field; neither constructor applies them.
   */
  public static final String DEFAULT_KEYWORD = "";
  public static final Integer DEFAULT_PAGE = 0;

  @ProtoField(tag = 1, type = STRING, label = REQUIRED)
  public final String keyWord;

  @ProtoField(tag = 2, type = INT32, label = REQUIRED)
  public final Integer page;

  public SearchArticleRequest(String keyWord, Integer page) {
    this.keyWord = keyWord;
    this.page = page;
  }

  private SearchArticleRequest(Builder builder) {
    this(builder.keyWord, builder.page);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SearchArticleRequest)) return false;
    SearchArticleRequest o = (SearchArticleRequest) other;
    return equals(keyWord, o.keyWord)
        && equals(page, o.page);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = keyWord != null ? keyWord.hashCode() : 0;
      // Example: keyWord "a" and page 2 give 97 * 37 + 2 = 3591, which is then cached.
      result = result * 37 + (page != null ? page.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<SearchArticleRequest> {

    public String keyWord;
    public Integer page;

    public Builder() {
    }

    public Builder(SearchArticleRequest message) {
      super(message);
      if (message == null) return;
      this.keyWord = message.keyWord;
      this.page = message.page;
    }

    public Builder keyWord(String keyWord) {
      this.keyWord = keyWord;
      return this;
    }

    public Builder page(Integer page) {
      this.page = page;
      return this;
    }

    @Override
    public SearchArticleRequest build() {
      // Both fields are required here, so a builder with only a keyword set fails.
      checkRequiredFields();
      return new SearchArticleRequest(this);
    }
  }
}
