/*
 * Answers a group request as an immutable Wire protobuf message holding a list of
 * SubscriptionsArticleGroup messages and a required hasMore flag. Each group nests its own
 * SubscriptionsArticleAbstract list, so the response is a two-level tree of messages. The Builder
 * gathers the list and the flag, and build() checks that hasMore is set. The private constructor
 * then stores the list through immutableCopyOf.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class SubscriptionsArticleGroupResponse extends Message
{
  private static final long serialVersionUID = 0L;
  public static final List<SubscriptionsArticleGroup> DEFAULT_SUBSCRIPTIONSARTICLEGROUP = Collections.emptyList();
  public static final Boolean DEFAULT_HASMORE = Boolean.valueOf(false);

  @ProtoField(tag=1, messageType=SubscriptionsArticleGroup.class, label=Message.Label.REPEATED)
  public final List<SubscriptionsArticleGroup> subscriptionsArticleGroup;

  /**
   * Because this field is required, build() fails when hasMore was never set, even though
   * DEFAULT_HASMORE exists.
   */
  @ProtoField(tag=2, type=Message.Datatype.BOOL, label=Message.Label.REQUIRED)
  public final Boolean hasMore;

  public SubscriptionsArticleGroupResponse(List<SubscriptionsArticleGroup> subscriptionsArticleGroup, Boolean hasMore)
  {
    this.subscriptionsArticleGroup = immutableCopyOf(subscriptionsArticleGroup);
    this.hasMore = hasMore;
  }

  private SubscriptionsArticleGroupResponse(Builder builder)
  {
    this(builder.subscriptionsArticleGroup, builder.hasMore);
    setBuilder(builder);
  }

  public boolean equals(Object obj)
  {
    if (obj == this)
      return true;
    if (!(obj instanceof SubscriptionsArticleGroupResponse))
      return false;
    SubscriptionsArticleGroupResponse o = (SubscriptionsArticleGroupResponse)obj;
    return equals(this.subscriptionsArticleGroup, o.subscriptionsArticleGroup) && equals(this.hasMore, o.hasMore);
  }

  public int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      // A null list starts the hash at 1 rather than 0; for example, a null list with hasMore true
      // gives 1*37 + 1231 = 1268, since Boolean.TRUE hashes to 1231.
      result = this.subscriptionsArticleGroup != null ? this.subscriptionsArticleGroup.hashCode() : 1;
      result = result * 37 + (this.hasMore != null ? this.hasMore.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<SubscriptionsArticleGroupResponse>
  {
    public List<SubscriptionsArticleGroup> subscriptionsArticleGroup;
    public Boolean hasMore;

    public Builder()
    {
    }

    public Builder(SubscriptionsArticleGroupResponse message)
    {
      super(message);
      if (message == null)
        return;
      // The list goes through copyOf rather than direct assignment, unlike hasMore.
      this.subscriptionsArticleGroup = SubscriptionsArticleGroupResponse.copyOf(message.subscriptionsArticleGroup);
      this.hasMore = message.hasMore;
    }

    public Builder subscriptionsArticleGroup(List<SubscriptionsArticleGroup> subscriptionsArticleGroup)
    {
      // checkForNulls screens the incoming group list for null elements when it is set.
      this.subscriptionsArticleGroup = Message.Builder.checkForNulls(subscriptionsArticleGroup);
      return this;
    }

    public Builder hasMore(Boolean hasMore)
    {
      this.hasMore = hasMore;
      return this;
    }

    @Override
    public SubscriptionsArticleGroupResponse build() {
		checkRequiredFields();
		return new SubscriptionsArticleGroupResponse(this);
	}
  }
}
