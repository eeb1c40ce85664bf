/*
 * Immutable Wire protobuf message for one headline item: display text and images, prices, a
 * HeadlineType, follow flags, target and account ids, URLs and timestamps across tags 1 to 17. It
 * is built either through the 17-argument public constructor or through Builder, whose build()
 * checks the REQUIRED fields before the private constructor forwards every builder field to the
 * public one. Equality compares all fields, and the hash, cached in the base class field, mixes
 * them in constructor order, id first.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.DOUBLE;
import static com.squareup.wire.Message.Datatype.ENUM;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class Headline extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * None of these defaults is applied by a constructor; a field left unset stays null, and readers
   * substitute the matching DEFAULT_ value themselves.
   */
  public static final String DEFAULT_TITLE = "";
  public static final String DEFAULT_IMAGE = "";
  public static final String DEFAULT_SOURCE = "";
  public static final String DEFAULT_AVATAR = "";
  public static final Boolean DEFAULT_FOLLOWED = false;
  public static final Double DEFAULT_PRICE = 0.0D;
  public static final HeadlineType DEFAULT_TYPE = HeadlineType.HT_TP_PAPER;
  public static final Long DEFAULT_ACCOUNTUSERID = 0L;
  public static final Long DEFAULT_TARGETID = 0L;
  public static final String DEFAULT_DETAILURL = "";
  public static final ResourceType DEFAULT_RESTYPE = ResourceType.T_AUDIO;
  public static final Long DEFAULT_ENTERTIME = 0L;
  public static final String DEFAULT_SHAREURL = "";
  public static final Double DEFAULT_ORIGINALPRICE = 0.0D;
  public static final Long DEFAULT_CREATEON = 0L;
  public static final Boolean DEFAULT_ALLOWFOLLOW = false;
  public static final Long DEFAULT_ID = 0L;

  /**
   * Tags begin at 2 here; id holds tag 1 but is declared last, while the constructor, equals,
   * hashCode and the builder copy all handle id first.
   */
  @ProtoField(label = REQUIRED, type = STRING, tag = 2)
  public final String title;

  @ProtoField(label = REQUIRED, type = STRING, tag = 3)
  public final String image;

  @ProtoField(label = REQUIRED, type = STRING, tag = 4)
  public final String source;

  @ProtoField(label = REQUIRED, type = STRING, tag = 5)
  public final String avatar;

  /**
   * 是否关注 */
  @ProtoField(type = BOOL, tag = 6)
  public final Boolean followed;

  /**
   * 价格 */
  @ProtoField(type = DOUBLE, tag = 7)
  public final Double price;

  /**
   * 类型 */
  @ProtoField(label = REQUIRED, type = ENUM, tag = 8)
  public final HeadlineType type;

  /**
   * Optional, unlike targetId below, so a headline can be built with no account user id.
   */
  @ProtoField(type = INT64, tag = 9)
  public final Long accountUserId;

  @ProtoField(label = REQUIRED, type = INT64, tag = 10)
  public final Long targetId;

  /**
   * 详情URL */
  @ProtoField(label = REQUIRED, type = STRING, tag = 11)
  public final String detailUrl;

  /**
   * Optional enum; when null, DEFAULT_RESTYPE is the value to assume.
   */
  @ProtoField(type = ENUM, tag = 12)
  public final ResourceType resType;

  /**
   * Required, so build() rejects a headline without it, while createOn below is optional.
   */
  @ProtoField(label = REQUIRED, type = INT64, tag = 13)
  public final Long enterTime;

  /**
   * 分享的URL
   */
  @ProtoField(type = STRING, tag = 14)
  public final String shareUrl;

  /**
   * 原价 */
  @ProtoField(type = DOUBLE, tag = 15)
  public final Double originalPrice;

  /**
   * 创建时间 */
  @ProtoField(type = INT64, tag = 16)
  public final Long createOn;

  /**
   * 是否允许关注标志 */
  @ProtoField(type = BOOL, tag = 17)
  public final Boolean allowFollow;

  /**
   * Required: build() fails without an id.
   */
  @ProtoField(label = REQUIRED, type = INT64, tag = 1)
  public final Long id;

  /**
   * Parameter order is id (tag 1) and then tags 2 to 17 in sequence. Values are stored unchecked,
   * so only this path can produce a headline whose required fields are null.
   */
  public Headline(Long id, String title, String image, String source, String avatar, Boolean followed, Double price, HeadlineType type, Long accountUserId, Long targetId, String detailUrl, ResourceType resType, Long enterTime, String shareUrl, Double originalPrice, Long createOn, Boolean allowFollow) {
    this.id = id;
    this.title = title;
    this.image = image;
    this.source = source;
    this.avatar = avatar;
    this.followed = followed;
    this.price = price;
    this.type = type;
    this.accountUserId = accountUserId;
    this.targetId = targetId;
    this.detailUrl = detailUrl;
    this.resType = resType;
    this.enterTime = enterTime;
    this.shareUrl = shareUrl;
    this.originalPrice = originalPrice;
    this.createOn = createOn;
    this.allowFollow = allowFollow;
  }

  private Headline(Builder builder) {
    // Argument order must match the public constructor exactly; swapping two arguments of the same
    // type, such as targetId and enterTime or title and image, would compile and silently mix
    // fields.
    this(builder.id, builder.title, builder.image, builder.source, builder.avatar, builder.followed, builder.price, builder.type, builder.accountUserId, builder.targetId, builder.detailUrl, builder.resType, builder.enterTime, builder.shareUrl, builder.originalPrice, builder.createOn, builder.allowFollow);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Headline)) return false;
    Headline o = (Headline) other;
    // Compares id first, then the rest in constructor order, stopping at the first difference; an
    // optional field null on one side and set on the other makes the messages unequal.
    return equals(id, o.id)
        && equals(title, o.title)
        && equals(image, o.image)
        && equals(source, o.source)
        && equals(avatar, o.avatar)
        && equals(followed, o.followed)
        && equals(price, o.price)
        && equals(type, o.type)
        && equals(accountUserId, o.accountUserId)
        && equals(targetId, o.targetId)
        && equals(detailUrl, o.detailUrl)
        && equals(resType, o.resType)
        && equals(enterTime, o.enterTime)
        && equals(shareUrl, o.shareUrl)
        && equals(originalPrice, o.originalPrice)
        && equals(createOn, o.createOn)
        && equals(allowFollow, o.allowFollow);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed.
    int result = hashCode;
    if (result == 0) {
      // Mixes all 17 fields in constructor order with multiplier 37, null counting as 0, and
      // overflow wraps in int arithmetic. For example, with every field null except allowFollow =
      // true, the first sixteen steps keep 0 and the last gives 0*37 + 1231 = 1231. A result of
      // exactly 0 is recomputed on each call.
      result = id != null ? id.hashCode() : 0;
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + (image != null ? image.hashCode() : 0);
      result = result * 37 + (source != null ? source.hashCode() : 0);
      result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
      result = result * 37 + (followed != null ? followed.hashCode() : 0);
      result = result * 37 + (price != null ? price.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (accountUserId != null ? accountUserId.hashCode() : 0);
      result = result * 37 + (targetId != null ? targetId.hashCode() : 0);
      result = result * 37 + (detailUrl != null ? detailUrl.hashCode() : 0);
      result = result * 37 + (resType != null ? resType.hashCode() : 0);
      result = result * 37 + (enterTime != null ? enterTime.hashCode() : 0);
      result = result * 37 + (shareUrl != null ? shareUrl.hashCode() : 0);
      result = result * 37 + (originalPrice != null ? originalPrice.hashCode() : 0);
      result = result * 37 + (createOn != null ? createOn.hashCode() : 0);
      result = result * 37 + (allowFollow != null ? allowFollow.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<Headline> {

    /**
     * Builder fields are public and mutable; they can be set directly without the setters, and
     * build() reads them as they stand.
     */
    public String title;
    public String image;
    public String source;
    public String avatar;
    public Boolean followed;
    public Double price;
    public HeadlineType type;
    public Long accountUserId;
    public Long targetId;
    public String detailUrl;
    public ResourceType resType;
    public Long enterTime;
    public String shareUrl;
    public Double originalPrice;
    public Long createOn;
    public Boolean allowFollow;
    public Long id;

    public Builder() {
    }

    /**
     * A null message leaves every field null. Otherwise all 17 values are taken over, and since
     * they are strings, boxed numbers, booleans and enums, builder and message can share them.
     */
    public Builder(Headline message) {
      super(message);
      if (message == null) return;
      this.id = message.id;
      this.title = message.title;
      this.image = message.image;
      this.source = message.source;
      this.avatar = message.avatar;
      this.followed = message.followed;
      this.price = message.price;
      this.type = message.type;
      this.accountUserId = message.accountUserId;
      this.targetId = message.targetId;
      this.detailUrl = message.detailUrl;
      this.resType = message.resType;
      this.enterTime = message.enterTime;
      this.shareUrl = message.shareUrl;
      this.originalPrice = message.originalPrice;
      this.createOn = message.createOn;
      this.allowFollow = message.allowFollow;
    }

    /**
     * Setters only assign and return this for chaining; none of them validates, so a required
     * field set to null is caught only when build() runs.
     */
    public Builder id(Long id) {
      this.id = id;
      return this;
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder image(String image) {
      this.image = image;
      return this;
    }

    public Builder source(String source) {
      this.source = source;
      return this;
    }

    public Builder avatar(String avatar) {
      this.avatar = avatar;
      return this;
    }

    public Builder followed(Boolean followed) {
      this.followed = followed;
      return this;
    }

    public Builder price(Double price) {
      this.price = price;
      return this;
    }

    public Builder type(HeadlineType type) {
      this.type = type;
      return this;
    }

    public Builder accountUserId(Long accountUserId) {
      this.accountUserId = accountUserId;
      return this;
    }

    public Builder targetId(Long targetId) {
      this.targetId = targetId;
      return this;
    }

    public Builder detailUrl(String detailUrl) {
      this.detailUrl = detailUrl;
      return this;
    }

    public Builder resType(ResourceType resType) {
      this.resType = resType;
      return this;
    }

    public Builder enterTime(Long enterTime) {
      this.enterTime = enterTime;
      return this;
    }

    public Builder shareUrl(String shareUrl) {
      this.shareUrl = shareUrl;
      return this;
    }

    public Builder originalPrice(Double originalPrice) {
      this.originalPrice = originalPrice;
      return this;
    }

    public Builder createOn(Long createOn) {
      this.createOn = createOn;
      return this;
    }

    public Builder allowFollow(Boolean allowFollow) {
      this.allowFollow = allowFollow;
      return this;
    }

    @Override
    public Headline build() {
      // Checks the nine REQUIRED fields (id, title, image, source, avatar, type, targetId,
      // detailUrl, enterTime) before construction; followed, price, accountUserId, resType,
      // shareUrl, originalPrice, createOn and allowFollow may stay null.
      checkRequiredFields();
      return new Headline(this);
    }
  }
}
