/*
 * Field-less Wire request message. Every instance equals every other and all share hash 0, which
 * keeps equals and hashCode consistent.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class ArticleSearchWordRequest extends Message
{
  private static final long serialVersionUID = 0L;

  public ArticleSearchWordRequest()
  {
  }

  private ArticleSearchWordRequest(ArticleSearchWordRequest.Builder builder)
  {
    setBuilder(builder);
  }

  public boolean equals(Object other)
  {
    // This is false for null, because instanceof fails on null.
    return other instanceof ArticleSearchWordRequest;
  }

  public int hashCode()
  {
    return 0;
  }

  public static final class Builder extends Message.Builder<ArticleSearchWordRequest>
  {
    public Builder()
    {
    }

    public Builder(ArticleSearchWordRequest message)
    {
      super(message);
    }

    public ArticleSearchWordRequest build()
    {
      return new ArticleSearchWordRequest(this);
    }
  }
}
