/*
 * Wire response message wrapping a single repeated list of ArticleSearchWord entries. The
 * constructor stores the list through immutableCopyOf. The Builder takes a list through
 * checkForNulls or from an existing message through copyOf. build runs no required-field check,
 * since the list is the only field and is not required.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ArticleSearchWordResponse extends Message
{

  private static final long serialVersionUID = 0L;

  @ProtoField(label=Message.Label.REPEATED, tag=1, messageType=ArticleSearchWord.class)
  public final List<ArticleSearchWord> articleSearchWord;

  public static final List<ArticleSearchWord> DEFAULT_ARTICLESEARCHWORD = Collections.emptyList();

  public ArticleSearchWordResponse(List<ArticleSearchWord> articleSearchWord)
  {
    this.articleSearchWord = immutableCopyOf(articleSearchWord);
  }

  private ArticleSearchWordResponse(ArticleSearchWordResponse.Builder builder)
  {
    this(builder.articleSearchWord);
    setBuilder(builder);
  }

  public boolean equals(Object other)
  {
    boolean result;
    if (other == this)
    {
      result = true;
    }
    else if (!(other instanceof ArticleSearchWordResponse))
    {
      result = false;
    }
    else
    {
      ArticleSearchWordResponse o = (ArticleSearchWordResponse)other;
      // Equality rests wholly on the list field.
      result = equals(this.articleSearchWord, o.articleSearchWord);
    }
    return result;
  }

  public int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      // The hash is the list's hashCode, or 1 when the list is null. For example, one word whose
      // own hash is 37 gives 31*1 + 37 = 68.
      result = this.articleSearchWord != null ? this.articleSearchWord.hashCode() : 1;
      this.hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ArticleSearchWordResponse>
  {
    public List<ArticleSearchWord> articleSearchWord;

    public Builder()
    {
    }

    public Builder(ArticleSearchWordResponse message)
    {
      super(message);
      if (message == null)
        return;
      this.articleSearchWord = ArticleSearchWordResponse.copyOf(message.articleSearchWord);
    }

    public Builder articleSearchWord(List<ArticleSearchWord> articleSearchWord)
    {
      this.articleSearchWord = checkForNulls(articleSearchWord);
      return this;
    }

    /**
     * An empty builder is accepted and produces a message constructed from a null list.
     */
    public ArticleSearchWordResponse build()
    {
      return new ArticleSearchWordResponse(this);
    }
  }
}
