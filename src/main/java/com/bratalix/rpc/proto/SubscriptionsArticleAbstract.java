/*
 * Holds one article summary as an immutable Wire protobuf message with nine required fields: id,
 * hits, favorNum and publishOn as INT64 values, and title, image URL, description and two more
 * URLs as strings. Callers fill a Builder through chained setters and call build(). build() checks
 * the required fields, then passes the builder to a private constructor that copies each value
 * into a final field. Builder(message) goes the other way, seeding a builder from an existing
 * message so a changed copy can be built. equals and hashCode cover all nine fields, and the hash
 * is cached after its first computation.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SubscriptionsArticleAbstract extends Message
{
  private static final long serialVersionUID = 0L;
  /**
   * The constructors never substitute these defaults, so a field left unset stays null, and a
   * reader that wants a fallback must apply the constant itself.
   */
  public static final Long DEFAULT_ID = Long.valueOf(0L);
  public static final String DEFAULT_TITLE = "";
  public static final String DEFAULT_TITLEIMGURL = "";
  public static final String DEFAULT_DESCRIPTION = "";
  public static final Long DEFAULT_HITS = Long.valueOf(0L);
  public static final Long DEFAULT_FAVORNUM = Long.valueOf(0L);
  public static final Long DEFAULT_PUBLISHON = Long.valueOf(0L);
  public static final String DEFAULT_DETAILURL = "";
  public static final String DEFAULT_SHAREURL = "";

  /**
   * Tags 1 to 9 are the field numbers written on the wire, so renumbering one breaks compatibility
   * with data encoded under the old number; every field here is REQUIRED, which build() enforces.
   */
  @ProtoField(tag=1, type=Message.Datatype.INT64, label=Message.Label.REQUIRED)
  public final Long id;

  @ProtoField(tag=2, type=Message.Datatype.STRING, label=Message.Label.REQUIRED)
  public final String title;

  @ProtoField(tag=3, type=Message.Datatype.STRING, label=Message.Label.REQUIRED)
  public final String titleImgUrl;

  @ProtoField(tag=4, type=Message.Datatype.STRING, label=Message.Label.REQUIRED)
  public final String description;

  @ProtoField(tag=5, type=Message.Datatype.INT64, label=Message.Label.REQUIRED)
  public final Long hits;

  @ProtoField(tag=6, type=Message.Datatype.INT64, label=Message.Label.REQUIRED)
  public final Long favorNum;

  @ProtoField(tag=7, type=Message.Datatype.INT64, label=Message.Label.REQUIRED)
  public final Long publishOn;

  @ProtoField(tag=8, type=Message.Datatype.STRING, label=Message.Label.REQUIRED)
  public final String detailUrl;

  @ProtoField(tag=9, type=Message.Datatype.STRING, label=Message.Label.REQUIRED)
  public final String shareUrl;

  /**
   * Stores the arguments as given, nulls included, and does not run the required-field check that
   * build() runs.
   */
  public SubscriptionsArticleAbstract(Long id, String title, String titleImgUrl, String description, Long hits, Long favorNum, Long publishOn, String detailUrl, String shareUrl)
  {
    this.id = id;
    this.title = title;
    this.titleImgUrl = titleImgUrl;
    this.description = description;
    this.hits = hits;
    this.favorNum = favorNum;
    this.publishOn = publishOn;
    this.detailUrl = detailUrl;
    this.shareUrl = shareUrl;
  }

  /**
   * Reached only from build(), after checkRequiredFields has passed; setBuilder then hands the
   * builder to the Message base class.
   */
  private SubscriptionsArticleAbstract(Builder builder)
  {
    this(builder.id, builder.title, builder.titleImgUrl, builder.description, builder.hits, builder.favorNum, builder.publishOn, builder.detailUrl, builder.shareUrl);
    setBuilder(builder);
  }

  public boolean equals(Object obj)
  {
    if (obj == this)
      return true;
    if (!(obj instanceof SubscriptionsArticleAbstract))
      return false;
    SubscriptionsArticleAbstract o = (SubscriptionsArticleAbstract)obj;
    // Compares field by field through the base class's two-argument equals helper and stops at the
    // first field that differs.
    return equals(this.id, o.id) && equals(this.title, o.title) && equals(this.titleImgUrl, o.titleImgUrl) && equals(this.description, o.description) && equals(this.hits, o.hits) && equals(this.favorNum, o.favorNum) && equals(this.publishOn, o.publishOn) && equals(this.detailUrl, o.detailUrl) && equals(this.shareUrl, o.shareUrl);
  }

  public int hashCode()
  {
    // The hash is cached in the base class's hashCode field, with 0 meaning not yet computed; a
    // message whose hash really is 0 is recomputed on every call, which gives the same result
    // because the fields are final.
    int result = this.hashCode;
    if (result == 0)
    {
      // Each step multiplies the running value by 37 and adds the next field's hash, with a null
      // field counting as 0; with id 1 and every other field null the result is 1 times 37 eight
      // times, wrapped to int.
      result = this.id != null ? this.id.hashCode() : 0;
      result = result * 37 + (this.title != null ? this.title.hashCode() : 0);
      result = result * 37 + (this.titleImgUrl != null ? this.titleImgUrl.hashCode() : 0);
      result = result * 37 + (this.description != null ? this.description.hashCode() : 0);
      result = result * 37 + (this.hits != null ? this.hits.hashCode() : 0);
      result = result * 37 + (this.favorNum != null ? this.favorNum.hashCode() : 0);
      result = result * 37 + (this.publishOn != null ? this.publishOn.hashCode() : 0);
      result = result * 37 + (this.detailUrl != null ? this.detailUrl.hashCode() : 0);
      result = result * 37 + (this.shareUrl != null ? this.shareUrl.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }

  /**
   * Mutable staging area with public fields; nothing is validated until build().
   */
  public static final class Builder extends Message.Builder<SubscriptionsArticleAbstract>
  {
    public Long id;
    public String title;
    public String titleImgUrl;
    public String description;
    public Long hits;
    public Long favorNum;
    public Long publishOn;
    public String detailUrl;
    public String shareUrl;

    public Builder()
    {
    }

    /**
     * Seeds a builder from an existing message; the null check after super skips the field copy,
     * so every field stays null.
     */
    public Builder(SubscriptionsArticleAbstract message)
    {
      super(message);
      if (message == null)
        return;
      this.id = message.id;
      this.title = message.title;
      this.titleImgUrl = message.titleImgUrl;
      this.description = message.description;
      this.hits = message.hits;
      this.favorNum = message.favorNum;
      this.publishOn = message.publishOn;
      this.detailUrl = message.detailUrl;
      this.shareUrl = message.shareUrl;
    }

    /**
     * Each setter stores its value and returns this, so calls can be chained before build().
     */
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

    public Builder titleImgUrl(String titleImgUrl)
    {
      this.titleImgUrl = titleImgUrl;
      return this;
    }

    public Builder description(String description)
    {
      this.description = description;
      return this;
    }

    public Builder hits(Long hits)
    {
      this.hits = hits;
      return this;
    }

    public Builder favorNum(Long favorNum)
    {
      this.favorNum = favorNum;
      return this;
    }

    public Builder publishOn(Long publishOn)
    {
      this.publishOn = publishOn;
      return this;
    }

    public Builder detailUrl(String detailUrl)
    {
      this.detailUrl = detailUrl;
      return this;
    }

    public Builder shareUrl(String shareUrl)
    {
      this.shareUrl = shareUrl;
      return this;
    }

    @Override
    public SubscriptionsArticleAbstract build() {
		// The required-field check comes first, so a builder missing any of the nine fields fails
		// here instead of producing a partial message.
		checkRequiredFields();
		return new SubscriptionsArticleAbstract(this);
	}
  }
}
