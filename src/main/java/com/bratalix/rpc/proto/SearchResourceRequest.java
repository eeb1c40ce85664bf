/*
 * Carries a paged resource search request: a keyword, a page number and a SearchResultCategory
 * enum value, all three required. A Builder gathers them, and build() rejects the message if any
 * is null. The public constructor accepts nulls without complaint. equals compares all three
 * fields, and hashCode combines them into a value cached on the instance.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.ENUM;
import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class SearchResourceRequest extends Message {
  private static final long serialVersionUID = 0L;

  /**
   * Values a reader substitutes for a null field; DEFAULT_CATEGORY is
   * SearchResultCategory.T_ALBUM, yet neither constructor fills it in, so a missing category stays
   * null.
   */
  public static final String DEFAULT_KEYWORD = "";
  public static final Integer DEFAULT_PAGE = 0;
  public static final SearchResultCategory DEFAULT_CATEGORY = SearchResultCategory.T_ALBUM;

  @ProtoField(tag = 1, type = STRING, label = REQUIRED)
  public final String keyword;

  @ProtoField(tag = 2, type = INT32, label = REQUIRED)
  public final Integer page;

  @ProtoField(tag = 3, type = ENUM, label = REQUIRED)
  public final SearchResultCategory category;

  public SearchResourceRequest(String keyword, Integer page, SearchResultCategory category) {
    this.keyword = keyword;
    this.page = page;
    this.category = category;
  }

  private SearchResourceRequest(Builder builder) {
    this(builder.keyword, builder.page, builder.category);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SearchResourceRequest)) return false;
    SearchResourceRequest o = (SearchResourceRequest) other;
    return equals(keyword, o.keyword)
        && equals(page, o.page)
        && equals(category, o.category);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = keyword != null ? keyword.hashCode() : 0;
      result = result * 37 + (page != null ? page.hashCode() : 0);
      // category contributes the enum constant's identity-based hashCode, so this hash can differ
      // between runs of the program even for equal messages. Within one run, equal messages still
      // hash alike.
      result = result * 37 + (category != null ? category.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<SearchResourceRequest> {

    public String keyword;
    public Integer page;
    public SearchResultCategory category;

    public Builder() {
    }

    public Builder(SearchResourceRequest message) {
      super(message);
      if (message == null) return;
      this.keyword = message.keyword;
      this.page = message.page;
      this.category = message.category;
    }

    public Builder keyword(String keyword) {
      this.keyword = keyword;
      return this;
    }

    public Builder page(Integer page) {
      this.page = page;
      return this;
    }

    /**
     * Setting null here leaves the builder unable to build, since category is required.
     */
    public Builder category(SearchResultCategory category) {
      this.category = category;
      return this;
    }

    @Override
    public SearchResourceRequest build() {
      // Throws unless keyword, page and category are all set.
      checkRequiredFields();
      return new SearchResourceRequest(this);
    }
  }
}
