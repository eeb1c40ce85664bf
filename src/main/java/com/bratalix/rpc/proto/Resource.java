/*
 * Describes one media resource as a Wire protobuf message with fourteen REQUIRED fields (identity,
 * type, category, cover, name, provider, url, length, three counters, share url and creation time)
 * and five optional ones (album, liked flag, episode count, last play time and a nested Goods).
 * Builder.build() rejects a builder with any required field null and then passes all nineteen
 * values through the private constructor. equals and hashCode walk the same nineteen fields in tag
 * order, and the hash is cached after its first computation.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class Resource extends Message {

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_ID = 0L;
  /**
   * T_AUDIO is the declared default type; like every DEFAULT_ constant here, it is not written
   * into fields left unset, which stay null.
   */
  public static final ResourceType DEFAULT_TYPE = ResourceType.T_AUDIO;
  public static final String DEFAULT_CATEGORY = "";
  public static final String DEFAULT_COVERIMAGE = "";
  public static final String DEFAULT_NAME = "";
  public static final Long DEFAULT_PROVIDERID = 0L;
  public static final String DEFAULT_PROVIDERNAME = "";
  public static final String DEFAULT_URL = "";
  public static final Integer DEFAULT_LENGTH = 0;
  public static final Long DEFAULT_ALBUMID = 0L;
  public static final Integer DEFAULT_VIEWEDCOUNT = 0;
  public static final Integer DEFAULT_COMMENTCOUNT = 0;
  public static final Integer DEFAULT_LIKEDCOUNT = 0;
  public static final String DEFAULT_SHAREDURL = "";
  public static final Long DEFAULT_CREATEDON = 0L;
  public static final Boolean DEFAULT_LIKED = false;
  public static final Integer DEFAULT_ALBUMEPISODES = 0;
  public static final Long DEFAULT_LASTPLAYON = 0L;

  /**
   * 编号
   * Resource ID.
   */
  @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
  public final Long id;

  /**
   * 资源类型
   * Resource type.
   */
  @ProtoField(tag = 2, type = Datatype.ENUM, label = Label.REQUIRED)
  public final ResourceType type;

  /**
   * 类别
   * Resource category.
   */
  @ProtoField(tag = 3, type = Datatype.STRING, label = Label.REQUIRED)
  public final String category;

  /**
   * 封面
   * Resource cover.
   */
  @ProtoField(tag = 4, type = Datatype.STRING, label = Label.REQUIRED)
  public final String coverImage;

  /**
   * 主题名称
   * Resource name.
   */
  @ProtoField(tag = 5, type = Datatype.STRING, label = Label.REQUIRED)
  public final String name;

  /**
   * 提供者编号
   * Provider ID.
   */
  @ProtoField(tag = 7, type = Datatype.INT64, label = Label.REQUIRED)
  public final Long providerId;

  /**
   * 提供者名称
   * Provider name.
   */
  @ProtoField(tag = 8, type = Datatype.STRING, label = Label.REQUIRED)
  public final String providerName;

  /**
   * 资源地址
   * Resource url.
   */
  @ProtoField(tag = 9, type = Datatype.STRING, label = Label.REQUIRED)
  public final String url;

  /**
   * 资源长度
   * Resource length.
   */
  @ProtoField(tag = 10, type = Datatype.INT32, label = Label.REQUIRED)
  public final Integer length;

  /**
   * 所属专辑
   * Parent album ID.
   */
  @ProtoField(tag = 11, type = Datatype.INT64)
  public final Long albumId;

  /**
   * 被浏览次数
   * Viewed count.
   */
  @ProtoField(tag = 12, type = Datatype.INT32, label = Label.REQUIRED)
  public final Integer viewedCount;

  /**
   * 评论数
   * Comment count.
   */
  @ProtoField(tag = 13, type = Datatype.INT32, label = Label.REQUIRED)
  public final Integer commentCount;

  /**
   * 赞数
   * Liked count.
   */
  @ProtoField(tag = 14, type = Datatype.INT32, label = Label.REQUIRED)
  public final Integer likedCount;

  /**
   * 分享链接
   * Url to share.
   */
  @ProtoField(tag = 15, type = Datatype.STRING, label = Label.REQUIRED)
  public final String sharedUrl;

  /**
   * 创建时间
   * Created time.
   */
  @ProtoField(tag = 16, type = Datatype.INT64, label = Label.REQUIRED)
  public final Long createdOn;

  /**
   * 是否被赞过
   * Whether this resource has been liked.
   */
  @ProtoField(tag = 17, type = Datatype.BOOL)
  public final Boolean liked;

  /**
   * 系列节目数
   * Album episode count.
   */
  @ProtoField(tag = 18, type = Datatype.INT32)
  public final Integer albumEpisodes;

  /**
   * 最后一次播放时间
   * Last time when the resource has been played.
   */
  @ProtoField(tag = 19, type = Datatype.INT64)
  public final Long lastPlayOn;

  /**
   * goods is an optional nested message on tag 20; equality and hashing of a Resource defer to
   * Goods' own equals and hashCode.
   */
  @ProtoField(tag = 20)
  public final Goods goods;

  /**
   * Takes all nineteen values by position in tag order, and the tag numbers jump from 5 to 7.
   * Several neighbours share a type, such as the three Integer counters, so a swapped pair still
   * compiles; the Builder's named setters avoid that. This constructor runs no required-field
   * check, so a Resource made here may hold nulls in required fields.
   */
  public Resource(Long id, ResourceType type, String category, String coverImage, String name,
      Long providerId, String providerName, String url, Integer length, Long albumId,
      Integer viewedCount, Integer commentCount, Integer likedCount, String sharedUrl,
      Long createdOn, Boolean liked, Integer albumEpisodes, Long lastPlayOn, Goods goods) {
    this.id = id;
    this.type = type;
    this.category = category;
    this.coverImage = coverImage;
    this.name = name;
    this.providerId = providerId;
    this.providerName = providerName;
    this.url = url;
    this.length = length;
    this.albumId = albumId;
    this.viewedCount = viewedCount;
    this.commentCount = commentCount;
    this.likedCount = likedCount;
    this.sharedUrl = sharedUrl;
    this.createdOn = createdOn;
    this.liked = liked;
    this.albumEpisodes = albumEpisodes;
    this.lastPlayOn = lastPlayOn;
    this.goods = goods;
  }

  /**
   * The argument order must match the public constructor's parameters; a new field has to be added
   * here, in equals, in hashCode and in the Builder copy constructor together.
   */
  private Resource(Builder builder) {
    this(
        builder.id,
        builder.type,
        builder.category,
        builder.coverImage,
        builder.name,
        builder.providerId,
        builder.providerName,
        builder.url,
        builder.length,
        builder.albumId,
        builder.viewedCount,
        builder.commentCount,
        builder.likedCount,
        builder.sharedUrl,
        builder.createdOn,
        builder.liked,
        builder.albumEpisodes,
        builder.lastPlayOn,
        builder.goods);
    // setBuilder runs after every field is assigned and lets Message keep the unknown fields the
    // builder collected.
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Resource)) return false;
    Resource o = (Resource) other;
    // Fields are compared in tag order, and the chain stops at the first mismatch; Message's
    // static equals helper is null-safe, so two null fields count as equal.
    return equals(id, o.id)
        && equals(type, o.type)
        && equals(category, o.category)
        && equals(coverImage, o.coverImage)
        && equals(name, o.name)
        && equals(providerId, o.providerId)
        && equals(providerName, o.providerName)
        && equals(url, o.url)
        && equals(length, o.length)
        && equals(albumId, o.albumId)
        && equals(viewedCount, o.viewedCount)
        && equals(commentCount, o.commentCount)
        && equals(likedCount, o.likedCount)
        && equals(sharedUrl, o.sharedUrl)
        && equals(createdOn, o.createdOn)
        && equals(liked, o.liked)
        && equals(albumEpisodes, o.albumEpisodes)
        && equals(lastPlayOn, o.lastPlayOn)
        && equals(goods, o.goods);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Each step multiplies the running value by 37, so field order matters: id 1 with a null
      // type gives 1 * 37 + 0 = 37 after the next line, while swapping two fields' values usually
      // changes the hash.
      result = id != null ? id.hashCode() : 0;
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (category != null ? category.hashCode() : 0);
      result = result * 37 + (coverImage != null ? coverImage.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (providerId != null ? providerId.hashCode() : 0);
      result = result * 37 + (providerName != null ? providerName.hashCode() : 0);
      result = result * 37 + (url != null ? url.hashCode() : 0);
      result = result * 37 + (length != null ? length.hashCode() : 0);
      result = result * 37 + (albumId != null ? albumId.hashCode() : 0);
      result = result * 37 + (viewedCount != null ? viewedCount.hashCode() : 0);
      result = result * 37 + (commentCount != null ? commentCount.hashCode() : 0);
      result = result * 37 + (likedCount != null ? likedCount.hashCode() : 0);
      result = result * 37 + (sharedUrl != null ? sharedUrl.hashCode() : 0);
      result = result * 37 + (createdOn != null ? createdOn.hashCode() : 0);
      result = result * 37 + (liked != null ? liked.hashCode() : 0);
      result = result * 37 + (albumEpisodes != null ? albumEpisodes.hashCode() : 0);
      result = result * 37 + (lastPlayOn != null ? lastPlayOn.hashCode() : 0);
      // Nineteen multiplications by 37 overflow int for almost any input; Java int arithmetic
      // wraps, so the result stays deterministic.
      result = result * 37 + (goods != null ? goods.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<Resource> {

    /**
     * The builder fields are public and can be set directly instead of through the setters;
     * build() still checks the required ones.
     */
    public Long id;
    public ResourceType type;
    public String category;
    public String coverImage;
    public String name;
    public Long providerId;
    public String providerName;
    public String url;
    public Integer length;
    public Long albumId;
    public Integer viewedCount;
    public Integer commentCount;
    public Integer likedCount;
    public String sharedUrl;
    public Long createdOn;
    public Boolean liked;
    public Integer albumEpisodes;
    public Long lastPlayOn;
    public Goods goods;

    public Builder() {
    }

    public Builder(Resource message) {
      super(message);
      // A null source leaves all nineteen fields null, so build() will throw until the required
      // ones are set.
      if (message == null) return;
      this.id = message.id;
      this.type = message.type;
      this.category = message.category;
      this.coverImage = message.coverImage;
      this.name = message.name;
      this.providerId = message.providerId;
      this.providerName = message.providerName;
      this.url = message.url;
      this.length = message.length;
      this.albumId = message.albumId;
      this.viewedCount = message.viewedCount;
      this.commentCount = message.commentCount;
      this.likedCount = message.likedCount;
      this.sharedUrl = message.sharedUrl;
      this.createdOn = message.createdOn;
      this.liked = message.liked;
      this.albumEpisodes = message.albumEpisodes;
      this.lastPlayOn = message.lastPlayOn;
      // goods is copied by reference, so the builder and the source message share the same Goods
      // instance.
      this.goods = message.goods;
    }

    /**
     * Each setter only stores its argument and returns this for chaining; none of them validates,
     * so a negative count or length is accepted, and build() checks only for nulls in required
     * fields.
     */
    public Builder id(Long id) {
      this.id = id;
      return this;
    }

    public Builder type(ResourceType type) {
      this.type = type;
      return this;
    }

    public Builder category(String category) {
      this.category = category;
      return this;
    }

    public Builder coverImage(String coverImage) {
      this.coverImage = coverImage;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder providerId(Long providerId) {
      this.providerId = providerId;
      return this;
    }

    public Builder providerName(String providerName) {
      this.providerName = providerName;
      return this;
    }

    public Builder url(String url) {
      this.url = url;
      return this;
    }

    public Builder length(Integer length) {
      this.length = length;
      return this;
    }

    public Builder albumId(Long albumId) {
      this.albumId = albumId;
      return this;
    }

    public Builder viewedCount(Integer viewedCount) {
      this.viewedCount = viewedCount;
      return this;
    }

    public Builder commentCount(Integer commentCount) {
      this.commentCount = commentCount;
      return this;
    }

    public Builder likedCount(Integer likedCount) {
      this.likedCount = likedCount;
      return this;
    }

    public Builder sharedUrl(String sharedUrl) {
      this.sharedUrl = sharedUrl;
      return this;
    }

    public Builder createdOn(Long createdOn) {
      this.createdOn = createdOn;
      return this;
    }

    public Builder liked(Boolean liked) {
      this.liked = liked;
      return this;
    }

    public Builder albumEpisodes(Integer albumEpisodes) {
      this.albumEpisodes = albumEpisodes;
      return this;
    }

    public Builder lastPlayOn(Long lastPlayOn) {
      this.lastPlayOn = lastPlayOn;
      return this;
    }

    /**
     * goods is optional, so setting it to null still lets build() succeed.
     */
    public Builder goods(Goods goods) {
      this.goods = goods;
      return this;
    }

    @Override
    public Resource build() {
      // checkRequiredFields throws if any of the fourteen REQUIRED fields is null, while the five
      // optional ones may stay null; it runs before the constructor, so build() never returns an
      // incomplete Resource.
      checkRequiredFields();
      return new Resource(this);
    }
  }
}
