/*
 * Describes a provider as an immutable Wire protobuf message with nine fields: id, name,
 * introduction, avatar, resCount, viewedCount, likedCount, resUpdatedOn and albumCount. All fields
 * except albumCount are marked REQUIRED. A Builder gathers the values, and build() checks the
 * required ones before handing the builder to the private constructor. The copy constructor lets
 * an existing Provider be edited and rebuilt. equals and hashCode cover every field, and the hash
 * is cached after first use.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class Provider extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * These defaults give each field's absent value, but nothing here applies them. A field left
   * unset stays null, including albumCount, the only optional one.
   */
  public static final Long DEFAULT_ID = 0L;
  public static final String DEFAULT_NAME = "";
  public static final String DEFAULT_INTRODUCTION = "";
  public static final String DEFAULT_AVATAR = "";
  public static final Long DEFAULT_RESCOUNT = 0L;
  public static final Long DEFAULT_VIEWEDCOUNT = 0L;
  public static final Long DEFAULT_LIKEDCOUNT = 0L;
  public static final Long DEFAULT_RESUPDATEDON = 0L;
  public static final Long DEFAULT_ALBUMCOUNT = 0L;

  /**
   * 供应商ID
   */
  @ProtoField(tag = 1, type = INT64, label = REQUIRED)
  public final Long id;

  /**
   * 供应商名称
   */
  @ProtoField(tag = 2, type = STRING, label = REQUIRED)
  public final String name;

  /**
   * 简介
   */
  @ProtoField(tag = 3, type = STRING, label = REQUIRED)
  public final String introduction;

  /**
   * 头像
   */
  @ProtoField(tag = 4, type = STRING, label = REQUIRED)
  public final String avatar;

  /**
   * 资源数量
   */
  @ProtoField(tag = 5, type = INT64, label = REQUIRED)
  public final Long resCount;

  /**
   * 观看数量
   */
  @ProtoField(tag = 6, type = INT64, label = REQUIRED)
  public final Long viewedCount;

  /**
   * 点赞数量
   */
  @ProtoField(tag = 7, type = INT64, label = REQUIRED)
  public final Long likedCount;

  /**
   * 资源最后更新时间
   */
  @ProtoField(tag = 8, type = INT64, label = REQUIRED)
  public final Long resUpdatedOn;

  /**
   * 专辑数量
   */
  @ProtoField(tag = 9, type = INT64)
  public final Long albumCount;

  /**
   * Assigns all nine values as given, with no required-field check, so a Provider made here can
   * hold nulls in fields marked REQUIRED. Only Builder.build() rejects them.
   */
  public Provider(Long id, String name, String introduction, String avatar, Long resCount, Long viewedCount, Long likedCount, Long resUpdatedOn, Long albumCount) {
    this.id = id;
    this.name = name;
    this.introduction = introduction;
    this.avatar = avatar;
    this.resCount = resCount;
    this.viewedCount = viewedCount;
    this.likedCount = likedCount;
    this.resUpdatedOn = resUpdatedOn;
    this.albumCount = albumCount;
  }

  /**
   * Delegates to the public constructor for the nine values, then calls setBuilder so the Message
   * base receives the same builder.
   */
  private Provider(Builder builder) {
    this(builder.id, builder.name, builder.introduction, builder.avatar, builder.resCount, builder.viewedCount, builder.likedCount, builder.resUpdatedOn, builder.albumCount);
    setBuilder(builder);
  }

  /**
   * Providers are equal only when all nine fields match, with two nulls in the same field counting
   * as a match.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof Provider)) return false;
    Provider other = (Provider) o;
    return equals(id, other.id)
        && equals(name, other.name)
        && equals(introduction, other.introduction)
        && equals(avatar, other.avatar)
        && equals(resCount, other.resCount)
        && equals(viewedCount, other.viewedCount)
        && equals(likedCount, other.likedCount)
        && equals(resUpdatedOn, other.resUpdatedOn)
        && equals(albumCount, other.albumCount);
  }

  @Override
  public int hashCode() {
    // Each field folds in as result * 37 + its hash, with null as 0, and int overflow wraps. For
    // example, only albumCount = 4 set stays 0 through the first eight steps and ends at 4. The
    // cached value 0 means not yet computed, so a total of 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = id != null ? id.hashCode() : 0;
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (introduction != null ? introduction.hashCode() : 0);
      result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
      result = result * 37 + (resCount != null ? resCount.hashCode() : 0);
      result = result * 37 + (viewedCount != null ? viewedCount.hashCode() : 0);
      result = result * 37 + (likedCount != null ? likedCount.hashCode() : 0);
      result = result * 37 + (resUpdatedOn != null ? resUpdatedOn.hashCode() : 0);
      result = result * 37 + (albumCount != null ? albumCount.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * This is the mutable counterpart of Provider. Its public fields can be assigned directly as
   * well as through the chained setters, which only assign and return this.
   */
  public static final class Builder extends Message.Builder<Provider> {

    public Long id;
    public String name;
    public String introduction;
    public String avatar;
    public Long resCount;
    public Long viewedCount;
    public Long likedCount;
    public Long resUpdatedOn;
    public Long albumCount;

    public Builder() {
    }

    /**
     * Copies all nine fields of an existing provider so it can be edited and rebuilt. When the
     * message is null, super(message) still runs and every field stays null.
     */
    public Builder(Provider message) {
      super(message);
      if (message == null) return;
      this.id = message.id;
      this.name = message.name;
      this.introduction = message.introduction;
      this.avatar = message.avatar;
      this.resCount = message.resCount;
      this.viewedCount = message.viewedCount;
      this.likedCount = message.likedCount;
      this.resUpdatedOn = message.resUpdatedOn;
      this.albumCount = message.albumCount;
    }

    /**
     * 供应商ID
     */
    public Builder id(Long id) {
      this.id = id;
      return this;
    }

    /**
     * 供应商名称
     */
    public Builder name(String name) {
      this.name = name;
      return this;
    }

    /**
     * 简介
     */
    public Builder introduction(String introduction) {
      this.introduction = introduction;
      return this;
    }

    /**
     * 头像
     */
    public Builder avatar(String avatar) {
      this.avatar = avatar;
      return this;
    }

    /**
     * 资源数量
     */
    public Builder resCount(Long resCount) {
      this.resCount = resCount;
      return this;
    }

    /**
     * 观看数量
     */
    public Builder viewedCount(Long viewedCount) {
      this.viewedCount = viewedCount;
      return this;
    }

    /**
     * 点赞数量
     */
    public Builder likedCount(Long likedCount) {
      this.likedCount = likedCount;
      return this;
    }

    /**
     * 资源最后更新时间
     */
    public Builder resUpdatedOn(Long resUpdatedOn) {
      this.resUpdatedOn = resUpdatedOn;
      return this;
    }

    /**
     * 专辑数量
     */
    public Builder albumCount(Long albumCount) {
      this.albumCount = albumCount;
      return this;
    }

    @Override
    public Provider build() {
      // Eight fields are REQUIRED here: id, name, introduction, avatar, resCount, viewedCount,
      // likedCount and resUpdatedOn. A builder missing any of them fails before construction, and
      // only albumCount may stay null.
      checkRequiredFields();
      return new Provider(this);
    }
  }
}
