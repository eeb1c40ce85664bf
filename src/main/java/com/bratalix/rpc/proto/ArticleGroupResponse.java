/*
 * Wire response message holding a repeated list of ArticleGroup entries and a required hasMore
 * flag. The constructor stores the list through immutableCopyOf. The Builder gathers both fields,
 * and build checks the required field before delegating to the private constructor. equals
 * compares the list and then the flag, and hashCode combines them in the same order.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ArticleGroupResponse extends Message
{

  private static final long serialVersionUID = 0L;

  @ProtoField(label=Message.Label.REPEATED, tag=1, messageType=ArticleGroup.class)
  public final List<ArticleGroup> group;

  @ProtoField(tag=2, type=Message.Datatype.BOOL, label=Message.Label.REQUIRED)
  public final Boolean hasMore;

  public static final List<ArticleGroup> DEFAULT_GROUP = Collections.emptyList();
  /**
   * This default is not applied automatically, so a builder that never sets hasMore holds null.
   */
  public static final Boolean DEFAULT_HASMORE = Boolean.valueOf(false);

  public ArticleGroupResponse(List<ArticleGroup> group, Boolean hasMore)
  {
    this.group = immutableCopyOf(group);
    this.hasMore = hasMore;
  }

  private ArticleGroupResponse(ArticleGroupResponse.Builder builder)
  {
    this(builder.group, builder.hasMore);
    setBuilder(builder);
  }

  public boolean equals(Object other)
  {
    boolean result;
    if (other == this)
    {
      result = true;
    }
    else
    {
      boolean sameType = other instanceof ArticleGroupResponse;
      result = false;
      if (sameType)
      {
        ArticleGroupResponse o = (ArticleGroupResponse)other;
        boolean groupEqual = equals(this.group, o.group);
        result = false;
        if (groupEqual)
        {
          boolean hasMoreEqual = equals(this.hasMore, o.hasMore);
          result = false;
          if (hasMoreEqual)
            result = true;
        }
      }
    }
    return result;
  }

  public int hashCode()
  {
    // computed once and cached in the inherited hashCode field
    int result = this.hashCode;
    if (result == 0)
    {
      // A null list counts as 1, matching an empty list's hashCode. For example, an empty group
      // gives 1*37 + 1237 = 1274 with hasMore false, and 1*37 + 1231 = 1268 with hasMore true.
      result = this.group != null ? this.group.hashCode() : 1;
      result = result * 37 + (this.hasMore != null ? this.hasMore.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ArticleGroupResponse>
  {
    public List<ArticleGroup> group;
    public Boolean hasMore;

    public Builder()
    {
    }

    public Builder(ArticleGroupResponse message)
    {
      super(message);
      if (message == null)
        return;
      // The list goes through copyOf, while hasMore is taken over by reference.
      this.group = ArticleGroupResponse.copyOf(message.group);
      this.hasMore = message.hasMore;
    }

    public Builder group(List<ArticleGroup> group)
    {
      this.group = checkForNulls(group);
      return this;
    }

    public Builder hasMore(Boolean hasMore)
    {
      this.hasMore = hasMore;
      return this;
    }

    /**
     * hasMore is REQUIRED, so it must be set even when the group list is empty.
     */
    public ArticleGroupResponse build()
    {
      checkRequiredFields();
      return new ArticleGroupResponse(this);
    }
  }
}
