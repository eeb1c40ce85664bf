/*
 * Holds one post as an immutable Wire protobuf message with nine fields, of which only id (tag 1)
 * is marked REQUIRED. Callers fill a mutable Builder through chained setters or its public fields.
 * build() then runs the required-field check and passes the builder to the private constructor,
 * which copies every value into final fields. The Builder copy constructor goes the other way, so
 * an existing Post can be turned back into a Builder, changed and rebuilt. equals and hashCode
 * cover all nine fields, and the hash is cached after first use.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.ENUM;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class Post extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * These defaults give the value each field stands for when it is absent, such as
   * PostType.ACTIVITY for postType. No constructor substitutes them, so an unset field stays null
   * in the built message.
   */
  public static final Long DEFAULT_ID = 0L;
  public static final String DEFAULT_TITLE = "";
  public static final String DEFAULT_SUMMARY = "";
  public static final String DEFAULT_CONTENT = "";
  public static final String DEFAULT_COVERIMAGEURL = "";
  public static final Long DEFAULT_CREATEDON = 0L;
  public static final PostType DEFAULT_POSTTYPE = PostType.ACTIVITY;
  public static final Long DEFAULT_ORDERVALUE = 0L;
  public static final String DEFAULT_POSTURL = "";

  /**
   * ID
   */
  @ProtoField(tag = 1, type = INT64, label = REQUIRED)
  public final Long id;

  /**
   * 名称
   */
  @ProtoField(tag = 2, type = STRING)
  public final String title;

  /**
   * 摘要
   */
  @ProtoField(tag = 3, type = STRING)
  public final String summary;

  /**
   * 内容
   */
  @ProtoField(tag = 4, type = STRING)
  public final String content;

  /**
   * 封面图片地址
   */
  @ProtoField(tag = 5, type = STRING)
  public final String coverImageUrl;

  /**
   * 创建时间
   */
  @ProtoField(tag = 6, type = INT64)
  public final Long createdOn;

  /**
   * 类型
   */
  @ProtoField(tag = 7, type = ENUM)
  public final PostType postType;

  /**
   * 排序值
   */
  @ProtoField(tag = 8, type = INT64)
  public final Long orderValue;

  /**
   * 详情链接
   */
  @ProtoField(tag = 9, type = STRING)
  public final String postUrl;

  /**
   * Assigns the arguments as given, with no null check and no required-field check, so a Post made
   * here can carry a null id. Only Builder.build() enforces the REQUIRED label.
   */
  public Post(Long id, String title, String summary, String content, String coverImageUrl, Long createdOn, PostType postType, Long orderValue, String postUrl) {
    this.id = id;
    this.title = title;
    this.summary = summary;
    this.content = content;
    this.coverImageUrl = coverImageUrl;
    this.createdOn = createdOn;
    this.postType = postType;
    this.orderValue = orderValue;
    this.postUrl = postUrl;
  }

  /**
   * Delegates to the public constructor for the nine values, then calls setBuilder so the Message
   * base receives the same builder after every field is assigned.
   */
  private Post(Builder builder) {
    this(builder.id, builder.title, builder.summary, builder.content, builder.coverImageUrl, builder.createdOn, builder.postType, builder.orderValue, builder.postUrl);
    setBuilder(builder);
  }

  /**
   * Two posts are equal only when all nine fields match. The inherited equals(a, b) helper treats
   * two nulls as a match, so a title left unset on both sides does not make them differ.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof Post)) return false;
    Post other = (Post) o;
    return equals(id, other.id)
        && equals(title, other.title)
        && equals(summary, other.summary)
        && equals(content, other.content)
        && equals(coverImageUrl, other.coverImageUrl)
        && equals(createdOn, other.createdOn)
        && equals(postType, other.postType)
        && equals(orderValue, other.orderValue)
        && equals(postUrl, other.postUrl);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed. Each
    // field folds in as result * 37 + its hash, with null counting as 0, and int overflow wraps
    // silently. If the total happens to be 0, the sum is redone on every call.
    int result = hashCode;
    if (result == 0) {
      result = id != null ? id.hashCode() : 0;
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + (summary != null ? summary.hashCode() : 0);
      result = result * 37 + (content != null ? content.hashCode() : 0);
      result = result * 37 + (coverImageUrl != null ? coverImageUrl.hashCode() : 0);
      result = result * 37 + (createdOn != null ? createdOn.hashCode() : 0);
      result = result * 37 + (postType != null ? postType.hashCode() : 0);
      result = result * 37 + (orderValue != null ? orderValue.hashCode() : 0);
      result = result * 37 + (postUrl != null ? postUrl.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * This is the mutable counterpart of Post. Its fields are public, so they can be set directly as
   * well as through the chained setters, which only assign and return this.
   */
  public static final class Builder extends Message.Builder<Post> {

    public Long id;
    public String title;
    public String summary;
    public String content;
    public String coverImageUrl;
    public Long createdOn;
    public PostType postType;
    public Long orderValue;
    public String postUrl;

    public Builder() {
    }

    /**
     * Copies every field of an existing post so it can be edited and rebuilt. When the message is
     * null, super(message) still runs and all fields stay null.
     */
    public Builder(Post message) {
      super(message);
      if (message == null) return;
      this.id = message.id;
      this.title = message.title;
      this.summary = message.summary;
      this.content = message.content;
      this.coverImageUrl = message.coverImageUrl;
      this.createdOn = message.createdOn;
      this.postType = message.postType;
      this.orderValue = message.orderValue;
      this.postUrl = message.postUrl;
    }

    /**
     * ID
     */
    public Builder id(Long id) {
      this.id = id;
      return this;
    }

    /**
     * 名称
     */
    public Builder title(String title) {
      this.title = title;
      return this;
    }

    /**
     * 摘要
     */
    public Builder summary(String summary) {
      this.summary = summary;
      return this;
    }

    /**
     * 内容
     */
    public Builder content(String content) {
      this.content = content;
      return this;
    }

    /**
     * 封面图片地址
     */
    public Builder coverImageUrl(String coverImageUrl) {
      this.coverImageUrl = coverImageUrl;
      return this;
    }

    /**
     * 创建时间
     */
    public Builder createdOn(Long createdOn) {
      this.createdOn = createdOn;
      return this;
    }

    /**
     * 类型
     */
    public Builder postType(PostType postType) {
      this.postType = postType;
      return this;
    }

    /**
     * 排序值
     */
    public Builder orderValue(Long orderValue) {
      this.orderValue = orderValue;
      return this;
    }

    /**
     * 详情链接
     */
    public Builder postUrl(String postUrl) {
      this.postUrl = postUrl;
      return this;
    }

    @Override
    public Post build() {
      // The required-field check runs before construction, so a builder whose id is still null
      // fails here rather than producing a Post.
      checkRequiredFields();
      return new Post(this);
    }
  }
}
