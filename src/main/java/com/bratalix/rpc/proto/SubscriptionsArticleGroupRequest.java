/*
 * Carries a request for article groups as an immutable Wire protobuf message built through its
 * nested Builder, with a required accountId and an optional maxId, both INT64. build() checks that
 * accountId is set before the private constructor copies both fields and registers the builder
 * with the Message base class.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SubscriptionsArticleGroupRequest extends Message
{
  private static final long serialVersionUID = 0L;
  public static final Long DEFAULT_ACCOUNTID = Long.valueOf(0L);
  public static final Long DEFAULT_MAXID = Long.valueOf(0L);

  @ProtoField(tag=1, type=Message.Datatype.INT64, label=Message.Label.REQUIRED)
  public final Long accountId;

  /**
   * With no label this field is optional, so maxId may stay null after build(); DEFAULT_MAXID is
   * not applied automatically.
   */
  @ProtoField(tag=2, type=Message.Datatype.INT64)
  public final Long maxId;

  public SubscriptionsArticleGroupRequest(Long accountId, Long maxId)
  {
    this.accountId = accountId;
    this.maxId = maxId;
  }

  private SubscriptionsArticleGroupRequest(Builder builder)
  {
    this(builder.accountId, builder.maxId);
    setBuilder(builder);
  }

  public boolean equals(Object obj)
  {
    if (obj == this)
      return true;
    if (!(obj instanceof SubscriptionsArticleGroupRequest))
      return false;
    SubscriptionsArticleGroupRequest o = (SubscriptionsArticleGroupRequest)obj;
    return equals(this.accountId, o.accountId) && equals(this.maxId, o.maxId);
  }

  public int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.accountId != null ? this.accountId.hashCode() : 0;
      // For example, accountId 1 and maxId 2 give 1*37 + 2 = 39, and a null maxId adds 0.
      result = result * 37 + (this.maxId != null ? this.maxId.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<SubscriptionsArticleGroupRequest>
  {
    public Long accountId;
    public Long maxId;

    public Builder()
    {
    }

    public Builder(SubscriptionsArticleGroupRequest message)
    {
      super(message);
      if (message == null)
        return;
      this.accountId = message.accountId;
      this.maxId = message.maxId;
    }

    public Builder accountId(Long accountId)
    {
      this.accountId = accountId;
      return this;
    }

    public Builder maxId(Long maxId)
    {
      this.maxId = maxId;
      return this;
    }

    @Override
    public SubscriptionsArticleGroupRequest build() {
		// Fails if accountId is unset; maxId is not checked.
		checkRequiredFields();
		return new SubscriptionsArticleGroupRequest(this);
	}
  }
}
