/*
 * Groups a list of article summaries under an id and a creation time as an immutable Wire protobuf
 * message. id and createOn are required INT64 fields, and article is a repeated field of
 * SubscriptionsArticleAbstract messages. The Builder collects the values and build() checks the
 * required fields. The private constructor then stores the builder's list through immutableCopyOf.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class SubscriptionsArticleGroup extends Message
{
  private static final long serialVersionUID = 0L;
  public static final Long DEFAULT_ID = Long.valueOf(0L);
  public static final List<SubscriptionsArticleAbstract> DEFAULT_ARTICLE = Collections.emptyList();
  public static final Long DEFAULT_CREATEON = Long.valueOf(0L);

  @ProtoField(tag=1, type=Message.Datatype.INT64, label=Message.Label.REQUIRED)
  public final Long id;

  /**
   * REPEATED fields carry no REQUIRED label, so an empty or unset article list does not stop
   * build().
   */
  @ProtoField(tag=2, messageType=SubscriptionsArticleAbstract.class, label=Message.Label.REPEATED)
  public final List<SubscriptionsArticleAbstract> article;

  @ProtoField(tag=3, type=Message.Datatype.INT64, label=Message.Label.REQUIRED)
  public final Long createOn;

  public SubscriptionsArticleGroup(Long id, List<SubscriptionsArticleAbstract> article, Long createOn)
  {
    this.id = id;
    // The list goes through immutableCopyOf, while the two Long values are stored as given.
    this.article = immutableCopyOf(article);
    this.createOn = createOn;
  }

  private SubscriptionsArticleGroup(Builder builder)
  {
    this(builder.id, builder.article, builder.createOn);
    setBuilder(builder);
  }

  public boolean equals(Object obj)
  {
    if (obj == this)
      return true;
    if (!(obj instanceof SubscriptionsArticleGroup))
      return false;
    SubscriptionsArticleGroup o = (SubscriptionsArticleGroup)obj;
    return equals(this.id, o.id) && equals(this.article, o.article) && equals(this.createOn, o.createOn);
  }

  public int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.id != null ? this.id.hashCode() : 0;
      // A null list hashes as 1 rather than 0, unlike the scalar fields; for example, id 2, a null
      // list and createOn 3 give 2, then 2*37+1 = 75, then 75*37+3 = 2778.
      result = result * 37 + (this.article != null ? this.article.hashCode() : 1);
      result = result * 37 + (this.createOn != null ? this.createOn.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<SubscriptionsArticleGroup>
  {
    public Long id;
    public List<SubscriptionsArticleAbstract> article;
    public Long createOn;

    public Builder()
    {
    }

    public Builder(SubscriptionsArticleGroup message)
    {
      super(message);
      if (message == null)
        return;
      this.id = message.id;
      // The list goes through copyOf rather than being assigned directly like id and createOn.
      this.article = SubscriptionsArticleGroup.copyOf(message.article);
      this.createOn = message.createOn;
    }

    public Builder id(Long id)
    {
      this.id = id;
      return this;
    }

    public Builder article(List<SubscriptionsArticleAbstract> article)
    {
      // checkForNulls screens the incoming list for null elements when it is set.
      this.article = Message.Builder.checkForNulls(article);
      return this;
    }

    public Builder createOn(Long createOn)
    {
      this.createOn = createOn;
      return this;
    }

    @Override
    public SubscriptionsArticleGroup build() {
		// Only id and createOn are checked as required here, since article is repeated.
		checkRequiredFields();
		return new SubscriptionsArticleGroup(this);
	}
  }
}
