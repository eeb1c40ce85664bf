/*
 * Wire message with four required fields describing how an article is shared: an id, a title, a
 * share URL string and an image URL string. Instances come from the public constructor, which
 * assigns the arguments without checks, or from Builder.build, which runs checkRequiredFields and
 * then calls the private constructor. equals compares the four fields in tag order, and hashCode
 * folds them together with a multiplier of 37.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ArticleShareInfo extends Message
{

  private static final long serialVersionUID = 0L;
  public static final Long DEFAULT_ID = Long.valueOf(0L);
  public static final String DEFAULT_TITLE = "";
  public static final String DEFAULT_SHAREURL = "";
  /**
   * None of the DEFAULT_ constants is used by the constructors, so builder fields that are never
   * set remain null.
   */
  public static final String DEFAULT_IMAGEURL = "";

  @ProtoField(tag=1, type=Message.Datatype.INT64, label=Message.Label.REQUIRED)
  public final Long id;

  @ProtoField(tag=2, type=Message.Datatype.STRING, label=Message.Label.REQUIRED)
  public final String title;

  @ProtoField(tag=3, type=Message.Datatype.STRING, label=Message.Label.REQUIRED)
  public final String shareUrl;

  @ProtoField(tag=4, type=Message.Datatype.STRING, label=Message.Label.REQUIRED)
  public final String imageUrl;

  /**
   * Unlike Builder.build, this constructor validates nothing, so it can create a message with null
   * required fields.
   */
  public ArticleShareInfo(Long id, String title, String shareUrl, String imageUrl)
  {
    this.id = id;
    this.title = title;
    this.shareUrl = shareUrl;
    this.imageUrl = imageUrl;
  }

  private ArticleShareInfo(ArticleShareInfo.Builder builder)
  {
    this(builder.id, builder.title, builder.shareUrl, builder.imageUrl);
    setBuilder(builder);
  }

  /**
   * Returns true only when the type matches and all four fields compare equal. Each step resets
   * result to false before testing the next field.
   */
  public boolean equals(Object other)
  {
    boolean result;
    if (other == this)
    {
      result = true;
    }
    else
    {
      boolean sameType = other instanceof ArticleShareInfo;
      result = false;
      if (sameType)
      {
        ArticleShareInfo o = (ArticleShareInfo)other;
        boolean idEqual = equals(this.id, o.id);
        result = false;
        if (idEqual)
        {
          boolean titleEqual = equals(this.title, o.title);
          result = false;
          if (titleEqual)
          {
            boolean shareUrlEqual = equals(this.shareUrl, o.shareUrl);
            result = false;
            if (shareUrlEqual)
            {
              boolean imageUrlEqual = equals(this.imageUrl, o.imageUrl);
              result = false;
              if (imageUrlEqual)
                result = true;
            }
          }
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
      // For example, id 1 with the title and both URLs null gives 1, then 37, 1369 and finally
      // 50653. A final value of 0 would not stay cached, because 0 means not yet computed.
      result = this.id != null ? this.id.hashCode() : 0;
      result = result * 37 + (this.title != null ? this.title.hashCode() : 0);
      result = result * 37 + (this.shareUrl != null ? this.shareUrl.hashCode() : 0);
      result = result * 37 + (this.imageUrl != null ? this.imageUrl.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ArticleShareInfo>
  {
    public Long id;
    public String title;
    public String shareUrl;
    public String imageUrl;

    public Builder()
    {
    }

    /**
     * A null message returns right after super and leaves an empty builder. Otherwise the four
     * references are copied over.
     */
    public Builder(ArticleShareInfo message)
    {
      super(message);
      if (message == null)
        return;
      this.id = message.id;
      this.title = message.title;
      this.shareUrl = message.shareUrl;
      this.imageUrl = message.imageUrl;
    }

    public Builder id(Long id)
    {
      this.id = id;
      return this;
    }

    public Builder title(String title)
    {
      this.title = title;
      return this;
    }

    public Builder shareUrl(String shareUrl)
    {
      this.shareUrl = shareUrl;
      return this;
    }

    public Builder imageUrl(String imageUrl)
    {
      this.imageUrl = imageUrl;
      return this;
    }

    /**
     * All four fields must be set, since each carries the REQUIRED label.
     */
    public ArticleShareInfo build()
    {
      checkRequiredFields();
      return new ArticleShareInfo(this);
    }
  }
}
