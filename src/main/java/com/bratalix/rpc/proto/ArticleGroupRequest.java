/*
 * Wire request message carrying one optional maxId value, built directly or through its Builder.
 * Equality and hashing depend on maxId alone.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ArticleGroupRequest extends Message
{
  private static final long serialVersionUID = 0L;
  public static final Long DEFAULT_MAXID = Long.valueOf(0L);

  @ProtoField(tag=1, type=Message.Datatype.INT64)
  public final Long maxId;

  public ArticleGroupRequest(Long maxId)
  {
    this.maxId = maxId;
  }

  private ArticleGroupRequest(ArticleGroupRequest.Builder builder)
  {
    this(builder.maxId);
    setBuilder(builder);
  }

  public boolean equals(Object other)
  {
    boolean result;
    if (other == this)
    {
      result = true;
    }
    else if (!(other instanceof ArticleGroupRequest))
    {
      result = false;
    }
    else
    {
      ArticleGroupRequest o = (ArticleGroupRequest)other;
      result = equals(this.maxId, o.maxId);
    }
    return result;
  }

  public int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      // A maxId of 0 or null yields 0, which is also the not-yet-computed marker. Such requests
      // therefore recompute the hash on every call.
      result = this.maxId != null ? this.maxId.hashCode() : 0;
      this.hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ArticleGroupRequest>
  {
    public Long maxId;

    public Builder()
    {
    }

    /**
     * A null message returns right after super, leaving maxId unset.
     */
    public Builder(ArticleGroupRequest message)
    {
      super(message);
      if (message == null)
        return;
      this.maxId = message.maxId;
    }

    public Builder maxId(Long maxId)
    {
      this.maxId = maxId;
      return this;
    }

    /**
     * There is no checkRequiredFields call here because the only field is optional. An empty
     * builder gives a message whose maxId is null.
     */
    public ArticleGroupRequest build()
    {
      return new ArticleGroupRequest(this);
    }
  }
}
