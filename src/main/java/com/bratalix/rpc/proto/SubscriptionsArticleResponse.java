/*
 * Returns one page of article summaries as an immutable Wire protobuf message: a repeated list of
 * SubscriptionsArticleAbstract and a required hasMore flag. Values go into the Builder and build()
 * checks that hasMore is set. The private constructor then keeps the list through immutableCopyOf.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class SubscriptionsArticleResponse extends Message
{
  private static final long serialVersionUID = 0L;
  public static final List<SubscriptionsArticleAbstract> DEFAULT_ARTICLEABSTRACT = Collections.emptyList();
  public static final Boolean DEFAULT_HASMORE = Boolean.valueOf(false);

  @ProtoField(tag=1, messageType=SubscriptionsArticleAbstract.class, label=Message.Label.REPEATED)
  public final List<SubscriptionsArticleAbstract> articleAbstract;

  /**
   * This flag is required, so leaving it unset makes build() fail even when articles are present.
   */
  @ProtoField(tag=2, type=Message.Datatype.BOOL, label=Message.Label.REQUIRED)
  public final Boolean hasMore;

  public SubscriptionsArticleResponse(List<SubscriptionsArticleAbstract> articleAbstract, Boolean hasMore)
  {
    this.articleAbstract = immutableCopyOf(articleAbstract);
    this.hasMore = hasMore;
  }

  private SubscriptionsArticleResponse(Builder builder)
  {
    this(builder.articleAbstract, builder.hasMore);
    setBuilder(builder);
  }

  public boolean equals(Object obj)
  {
    if (obj == this)
      return true;
    if (!(obj instanceof SubscriptionsArticleResponse))
      return false;
    SubscriptionsArticleResponse o = (SubscriptionsArticleResponse)obj;
    return equals(this.articleAbstract, o.articleAbstract) && equals(this.hasMore, o.hasMore);
  }

  public int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      // A null list seeds the hash with 1; for example, a null list with hasMore false gives 1*37
      // + 1237 = 1274.
      result = this.articleAbstract != null ? this.articleAbstract.hashCode() : 1;
      result = result * 37 + (this.hasMore != null ? this.hasMore.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<SubscriptionsArticleResponse>
  {
    public List<SubscriptionsArticleAbstract> articleAbstract;
    public Boolean hasMore;

    public Builder()
    {
    }

    public Builder(SubscriptionsArticleResponse message)
    {
      super(message);
      if (message == null)
        return;
      // The list is passed through copyOf rather than assigned directly, unlike hasMore.
      this.articleAbstract = SubscriptionsArticleResponse.copyOf(message.articleAbstract);
      this.hasMore = message.hasMore;
    }

    public Builder articleAbstract(List<SubscriptionsArticleAbstract> articleAbstract)
    {
      // checkForNulls screens the incoming list for null elements when it is set.
      this.articleAbstract = Message.Builder.checkForNulls(articleAbstract);
      return this;
    }

    public Builder hasMore(Boolean hasMore)
    {
      this.hasMore = hasMore;
      return this;
    }

    @Override
    public SubscriptionsArticleResponse build() {
		// Only hasMore is checked; an unset articleAbstract list is allowed because the field is
		// repeated.
		checkRequiredFields();
		return new SubscriptionsArticleResponse(this);
	}
  }
}
