/*
 * Describes a user as an immutable Wire protobuf message: user name, nickname, avatar, mobile,
 * garden and class names, garden and position ids, and an activation flag. Only userId is marked
 * REQUIRED. A Builder collects values through chained setters or its public fields. build() checks
 * the required field and hands the builder to the private constructor, and the copy constructor
 * turns an existing message back into a Builder. equals and hashCode cover all ten fields, and the
 * hash is cached after first use.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class PrincipalUser extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * These defaults give the absent value of each field, such as false for activated. Nothing here
   * applies them, so an unset field stays null. A reader must check for null before unboxing
   * activated or the Long ids.
   */
  public static final Long DEFAULT_USERID = 0L;
  public static final String DEFAULT_USERNAME = "";
  public static final String DEFAULT_NICKNAME = "";
  public static final String DEFAULT_AVATAR = "";
  public static final String DEFAULT_MOBILE = "";
  public static final String DEFAULT_GARDENNAME = "";
  public static final String DEFAULT_CLASSNAME = "";
  public static final Long DEFAULT_GARDENID = 0L;
  public static final Long DEFAULT_POSITIONID = 0L;
  public static final Boolean DEFAULT_ACTIVATED = false;

  /**
   * 用户ID
   */
  @ProtoField(tag = 1, type = INT64, label = REQUIRED)
  public final Long userId;

  /**
   * 用户名
   */
  @ProtoField(tag = 2, type = STRING)
  public final String userName;

  /**
   * 昵称
   */
  @ProtoField(tag = 3, type = STRING)
  public final String nickname;

  /**
   * 头像地址
   */
  @ProtoField(tag = 4, type = STRING)
  public final String avatar;

  /**
   * 手机号
   */
  @ProtoField(tag = 5, type = STRING)
  public final String mobile;

  /**
   * 幼儿园名称
   */
  @ProtoField(tag = 6, type = STRING)
  public final String gardenName;

  /**
   * 班级名称
   */
  @ProtoField(tag = 7, type = STRING)
  public final String className;

  /**
   * 幼儿园id
   */
  @ProtoField(tag = 8, type = INT64)
  public final Long gardenId;

  /**
   * 身份id
   */
  @ProtoField(tag = 9, type = INT64)
  public final Long positionId;

  /**
   * 是否激活
   */
  @ProtoField(tag = 10, type = BOOL)
  public final Boolean activated;

  /**
   * Takes all ten values as given, with no checks, so a null userId is possible here. Only
   * Builder.build() enforces REQUIRED.
   */
  public PrincipalUser(Long userId, String userName, String nickname, String avatar, String mobile, String gardenName, String className, Long gardenId, Long positionId, Boolean activated) {
    this.userId = userId;
    this.userName = userName;
    this.nickname = nickname;
    this.avatar = avatar;
    this.mobile = mobile;
    this.gardenName = gardenName;
    this.className = className;
    this.gardenId = gardenId;
    this.positionId = positionId;
    this.activated = activated;
  }

  /**
   * Delegates to the public constructor for the ten values, then calls setBuilder so the Message
   * base receives the same builder after every field is assigned.
   */
  private PrincipalUser(Builder builder) {
    this(builder.userId, builder.userName, builder.nickname, builder.avatar, builder.mobile, builder.gardenName, builder.className, builder.gardenId, builder.positionId, builder.activated);
    setBuilder(builder);
  }

  /**
   * Because activated is a Boolean, null, false and true are three distinct values here. A user
   * with activated unset is not equal to one with activated false.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PrincipalUser)) return false;
    PrincipalUser other = (PrincipalUser) o;
    return equals(userId, other.userId)
        && equals(userName, other.userName)
        && equals(nickname, other.nickname)
        && equals(avatar, other.avatar)
        && equals(mobile, other.mobile)
        && equals(gardenName, other.gardenName)
        && equals(className, other.className)
        && equals(gardenId, other.gardenId)
        && equals(positionId, other.positionId)
        && equals(activated, other.activated);
  }

  @Override
  public int hashCode() {
    // Each field folds in as result * 37 + its hash, with null as 0. Boolean hashes to 1231 for
    // true and 1237 for false, so a message with only activated = true set yields 0 through nine
    // steps and then 1231. The result is cached in the inherited field, where 0 means not yet
    // computed.
    int result = hashCode;
    if (result == 0) {
      result = userId != null ? userId.hashCode() : 0;
      result = result * 37 + (userName != null ? userName.hashCode() : 0);
      result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
      result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
      result = result * 37 + (mobile != null ? mobile.hashCode() : 0);
      result = result * 37 + (gardenName != null ? gardenName.hashCode() : 0);
      result = result * 37 + (className != null ? className.hashCode() : 0);
      result = result * 37 + (gardenId != null ? gardenId.hashCode() : 0);
      result = result * 37 + (positionId != null ? positionId.hashCode() : 0);
      result = result * 37 + (activated != null ? activated.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * This is the mutable counterpart of PrincipalUser. Its public fields can be assigned directly,
   * bypassing the setters, which only assign and return this.
   */
  public static final class Builder extends Message.Builder<PrincipalUser> {

    public Long userId;
    public String userName;
    public String nickname;
    public String avatar;
    public String mobile;
    public String gardenName;
    public String className;
    public Long gardenId;
    public Long positionId;
    public Boolean activated;

    public Builder() {
    }

    /**
     * Copies all ten fields of an existing message so it can be edited and rebuilt. When the
     * message is null, super(message) still runs and every field stays null.
     */
    public Builder(PrincipalUser message) {
      super(message);
      if (message == null) return;
      this.userId = message.userId;
      this.userName = message.userName;
      this.nickname = message.nickname;
      this.avatar = message.avatar;
      this.mobile = message.mobile;
      this.gardenName = message.gardenName;
      this.className = message.className;
      this.gardenId = message.gardenId;
      this.positionId = message.positionId;
      this.activated = message.activated;
    }

    /**
     * 用户ID
     */
    public Builder userId(Long userId) {
      this.userId = userId;
      return this;
    }

    /**
     * 用户名
     */
    public Builder userName(String userName) {
      this.userName = userName;
      return this;
    }

    /**
     * 昵称
     */
    public Builder nickname(String nickname) {
      this.nickname = nickname;
      return this;
    }

    /**
     * 头像地址
     */
    public Builder avatar(String avatar) {
      this.avatar = avatar;
      return this;
    }

    /**
     * 手机号
     */
    public Builder mobile(String mobile) {
      this.mobile = mobile;
      return this;
    }

    /**
     * 幼儿园名称
     */
    public Builder gardenName(String gardenName) {
      this.gardenName = gardenName;
      return this;
    }

    /**
     * 班级名称
     */
    public Builder className(String className) {
      this.className = className;
      return this;
    }

    /**
     * 幼儿园id
     */
    public Builder gardenId(Long gardenId) {
      this.gardenId = gardenId;
      return this;
    }

    /**
     * 身份id
     */
    public Builder positionId(Long positionId) {
      this.positionId = positionId;
      return this;
    }

    /**
     * 是否激活
     */
    public Builder activated(Boolean activated) {
      this.activated = activated;
      return this;
    }

    @Override
    public PrincipalUser build() {
      // Fails before construction when userId, the only REQUIRED field, is null. Every other field
      // may stay unset.
      checkRequiredFields();
      return new PrincipalUser(this);
    }
  }
}
