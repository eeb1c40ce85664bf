/*
 * Asks for a page of article summaries for one account as an immutable Wire protobuf message built
 * through its nested Builder. accountId is a required INT64 and page is an optional INT32. build()
 * checks accountId before the private constructor copies both fields.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SubscriptionsArticleRequest extends Message
{
  private static final long serialVersionUID = 0L;
  public static final Long DEFAULT_ACCOUNTID = Long.valueOf(0L);
  /**
   * The page default is 1 rather than 0, unlike the other numeric defaults shown; it is only a
   * constant and is not filled in when page is unset.
   */
  public static final Integer DEFAULT_PAGE = Integer.valueOf(1);

  @ProtoField(tag=1, type=Message.Datatype.INT64, label=Message.Label.REQUIRED)
  public final Long accountId;

  /**
   * Optional, so a request built without a page keeps null here.
   */
  @ProtoField(tag=2, type=Message.Datatype.INT32)
  public final Integer page;

  public SubscriptionsArticleRequest(Long accountId, Integer page)
  {
    this.accountId = accountId;
    this.page = page;
  }

  private SubscriptionsArticleRequest(Builder builder)
  {
    this(builder.accountId, builder.page);
    setBuilder(builder);
  }

  public boolean equals(Object obj)
  {
    if (obj == this)
      return true;
    if (!(obj instanceof SubscriptionsArticleRequest))
      return false;
    SubscriptionsArticleRequest o = (SubscriptionsArticleRequest)obj;
    return equals(this.accountId, o.accountId) && equals(this.page, o.page);
  }

  public int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.accountId != null ? this.accountId.hashCode() : 0;
      // For example, accountId 5 and page 2 give 5*37 + 2 = 187.
      result = result * 37 + (this.page != null ? this.page.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<SubscriptionsArticleRequest>
  {
    public Long accountId;
    public Integer page;

    public Builder()
    {
    }

    public Builder(SubscriptionsArticleRequest message)
    {
      super(message);
      if (message == null)
        return;
      this.accountId = message.accountId;
      this.page = message.page;
    }

    public Builder accountId(Long accountId)
    {
      this.accountId = accountId;
      return this;
    }

    public Builder page(Integer page)
    {
      this.page = page;
      return this;
    }

    @Override
    public SubscriptionsArticleRequest build() {
		// Only accountId is enforced; page may be null.
		checkRequiredFields();
		return new SubscriptionsArticleRequest(this);
	}
  }
}
