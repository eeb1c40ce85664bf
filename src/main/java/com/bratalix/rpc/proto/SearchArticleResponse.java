/*
 * Returns one page of article search results: a list of ArticleAbstract messages, a required flag
 * for whether more pages exist, and a required total. The constructor stores the list through
 * immutableCopyOf. The Builder reads it back through copyOf, and its setter passes new lists
 * through checkForNulls. build() rejects a null hasMore or total, but the list itself is not
 * required and may be empty.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class SearchArticleResponse extends Message {
  private static final long serialVersionUID = 0L;

  /**
   * Defaults a reader substitutes for null fields; the list default is an empty list.
   */
  public static final List<ArticleAbstract> DEFAULT_ARTICLEABSTRACT = Collections.emptyList();
  public static final Boolean DEFAULT_HASMORE = false;
  public static final Long DEFAULT_TOTAL = 0L;

  @ProtoField(tag = 1, messageType = ArticleAbstract.class, label = REPEATED)
  public final List<ArticleAbstract> articleAbstract;

  @ProtoField(tag = 2, type = BOOL, label = REQUIRED)
  public final Boolean hasMore;

  @ProtoField(tag = 3, type = INT64, label = REQUIRED)
  public final Long total;

  public SearchArticleResponse(List<ArticleAbstract> articleAbstract, Boolean hasMore, Long total) {
    this.articleAbstract = immutableCopyOf(articleAbstract);
    this.hasMore = hasMore;
    this.total = total;
  }

  private SearchArticleResponse(Builder builder) {
    this(builder.articleAbstract, builder.hasMore, builder.total);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SearchArticleResponse)) return false;
    SearchArticleResponse o = (SearchArticleResponse) other;
    return equals(articleAbstract, o.articleAbstract)
        && equals(hasMore, o.hasMore)
        && equals(total, o.total);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // The list seeds the hash with its own List.hashCode, or 1 when null; an empty list also
      // hashes to 1. Example: empty list, hasMore false (1237) and total 5 give 1 * 37 + 1237 =
      // 1274, then 1274 * 37 + 5 = 47143.
      result = articleAbstract != null ? articleAbstract.hashCode() : 1;
      result = result * 37 + (hasMore != null ? hasMore.hashCode() : 0);
      result = result * 37 + (total != null ? total.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<SearchArticleResponse> {

    public List<ArticleAbstract> articleAbstract;
    public Boolean hasMore;
    public Long total;

    public Builder() {
    }

    public Builder(SearchArticleResponse message) {
      super(message);
      if (message == null) return;
      this.articleAbstract = copyOf(message.articleAbstract);
      this.hasMore = message.hasMore;
      this.total = message.total;
    }

    /**
     * checkForNulls guards against null elements in the list before it reaches build().
     */
    public Builder articleAbstract(List<ArticleAbstract> articleAbstract) {
      this.articleAbstract = checkForNulls(articleAbstract);
      return this;
    }

    public Builder hasMore(Boolean hasMore) {
      this.hasMore = hasMore;
      return this;
    }

    public Builder total(Long total) {
      this.total = total;
      return this;
    }

    @Override
    public SearchArticleResponse build() {
      // Requires hasMore and total; an unset article list still builds.
      checkRequiredFields();
      return new SearchArticleResponse(this);
    }
  }
}
