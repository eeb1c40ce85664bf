/*
 * Immutable Wire protocol-buffer message carrying one user card: numeric ids, a card code, names,
 * position and department, plus an action and a user type enum. Instances are normally made
 * through the nested Builder. Its public fields are filled by chained setters, then build() checks
 * the required tags before the private constructor copies every value into the final fields.
 * equals and hashCode cover all eleven fields, and the hash is cached in the inherited hashCode
 * field after the first computation.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.ENUM;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class UserCard extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * Schema defaults: the constructor never applies them, so an unset field stays null and readers
   * must fall back to these values themselves.
   */
  public static final Long DEFAULT_ID = 0L;
  public static final Long DEFAULT_USERID = 0L;
  public static final Long DEFAULT_PARENTUSERID = 0L;
  public static final String DEFAULT_CARDCODE = "";
  public static final String DEFAULT_USERNAME = "";
  public static final String DEFAULT_PARENTNAME = "";
  public static final ActionType DEFAULT_ACTIONTYPE = ActionType.ADD;
  public static final UserType DEFAULT_USERTYPE = UserType.CHILD;
  public static final String DEFAULT_POSITIONNAME = "";
  public static final String DEFAULT_DEPARTMENTNAME = "";
  public static final String DEFAULT_USERNAMEUNISON = "";

  /**
   * Tags 1, 2 and 4 are the only REQUIRED fields, so build() refuses a builder in which id, userId
   * or cardCode is null.
   */
  @ProtoField(tag = 1, type = INT64, label = REQUIRED)
  public final Long id;

  @ProtoField(tag = 2, type = INT64, label = REQUIRED)
  public final Long userId;

  /**
   * 父联系人的id
   */
  @ProtoField(tag = 3, type = INT64)
  public final Long parentUserId;

  @ProtoField(tag = 4, type = STRING, label = REQUIRED)
  public final String cardCode;

  @ProtoField(tag = 5, type = STRING)
  public final String userName;

  @ProtoField(tag = 6, type = STRING)
  public final String parentName;

  @ProtoField(tag = 7, type = ENUM)
  public final ActionType actionType;

  @ProtoField(tag = 8, type = ENUM)
  public final UserType usertype;

  @ProtoField(tag = 9, type = STRING)
  public final String positionName;

  @ProtoField(tag = 10, type = STRING)
  public final String departmentName;

  @ProtoField(tag = 11, type = STRING)
  public final String userNameUnison;

  /**
   * Assigns the arguments as given and accepts null for any field, required ones included; only
   * the Builder path enforces the required tags.
   */
  public UserCard(Long id, Long userId, Long parentUserId, String cardCode, String userName,
      String parentName, ActionType actionType, UserType usertype, String positionName,
      String departmentName, String userNameUnison) {

    this.id = id;
    this.userId = userId;
    this.parentUserId = parentUserId;
    this.cardCode = cardCode;
    this.userName = userName;
    this.parentName = parentName;
    this.actionType = actionType;
    this.usertype = usertype;
    this.positionName = positionName;
    this.departmentName = departmentName;
    this.userNameUnison = userNameUnison;
  }

  private UserCard(Builder builder) {
    this(builder.id, builder.userId, builder.parentUserId, builder.cardCode, builder.userName,
        builder.parentName, builder.actionType, builder.usertype, builder.positionName,
        builder.departmentName, builder.userNameUnison);
    // Runs after the fields are assigned and hands the builder to the Message base class, so state
    // the builder carries beyond the declared fields stays with the message.
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserCard)) return false;
    UserCard o = (UserCard) other;
    // Uses Message's null-tolerant equals helper for each field, so two cards match only when
    // every field is equal or null on both sides.
    return equals(id, o.id)
        && equals(userId, o.userId)
        && equals(parentUserId, o.parentUserId)
        && equals(cardCode, o.cardCode)
        && equals(userName, o.userName)
        && equals(parentName, o.parentName)
        && equals(actionType, o.actionType)
        && equals(usertype, o.usertype)
        && equals(positionName, o.positionName)
        && equals(departmentName, o.departmentName)
        && equals(userNameUnison, o.userNameUnison);
  }

  @Override
  public int hashCode() {
    // 0 in the inherited cache means not yet computed, so a card whose fields combine to 0 is
    // recomputed on each call; the fields are final, so the cached value never goes stale.
    int result = hashCode;
    if (result == 0) {
      result = id != null ? id.hashCode() : 0;
      // Each step multiplies the running value by 37 and adds the next field's hash, with null
      // counting as 0; for id 1 and userId 2, the first steps give 1, then 1*37+2 = 39.
      result = result * 37 + (userId != null ? userId.hashCode() : 0);
      result = result * 37 + (parentUserId != null ? parentUserId.hashCode() : 0);
      result = result * 37 + (cardCode != null ? cardCode.hashCode() : 0);
      result = result * 37 + (userName != null ? userName.hashCode() : 0);
      result = result * 37 + (parentName != null ? parentName.hashCode() : 0);
      result = result * 37 + (actionType != null ? actionType.hashCode() : 0);
      result = result * 37 + (usertype != null ? usertype.hashCode() : 0);
      result = result * 37 + (positionName != null ? positionName.hashCode() : 0);
      result = result * 37 + (departmentName != null ? departmentName.hashCode() : 0);
      result = result * 37 + (userNameUnison != null ? userNameUnison.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Mutable collector whose public fields can be set directly or through chained setters; build()
   * copies the current values, so the same builder can be changed and built again.
   */
  public static final class Builder extends Message.Builder<UserCard> {

    public Long id;
    public Long userId;
    public Long parentUserId;
    public String cardCode;
    public String userName;
    public String parentName;
    public ActionType actionType;
    public UserType usertype;
    public String positionName;
    public String departmentName;
    public String userNameUnison;

    public Builder() {
    }

    /**
     * Seeds a builder from an existing card, for example to change one field and rebuild; values
     * are shared by reference, which is harmless for immutable Longs, Strings and enums.
     */
    public Builder(UserCard message) {
      super(message);
      // A null message leaves every field null, the same as the no-argument constructor.
      if (message == null) return;
      this.id = message.id;
      this.userId = message.userId;
      this.parentUserId = message.parentUserId;
      this.cardCode = message.cardCode;
      this.userName = message.userName;
      this.parentName = message.parentName;
      this.actionType = message.actionType;
      this.usertype = message.usertype;
      this.positionName = message.positionName;
      this.departmentName = message.departmentName;
      this.userNameUnison = message.userNameUnison;
    }

    public Builder id(Long id) {
      this.id = id;
      return this;
    }

    public Builder userId(Long userId) {
      this.userId = userId;
      return this;
    }

    /**
     * 父联系人的id
     */
    public Builder parentUserId(Long parentUserId) {
      this.parentUserId = parentUserId;
      return this;
    }

    public Builder cardCode(String cardCode) {
      this.cardCode = cardCode;
      return this;
    }

    public Builder userName(String userName) {
      this.userName = userName;
      return this;
    }

    public Builder parentName(String parentName) {
      this.parentName = parentName;
      return this;
    }

    public Builder actionType(ActionType actionType) {
      this.actionType = actionType;
      return this;
    }

    public Builder usertype(UserType usertype) {
      this.usertype = usertype;
      return this;
    }

    public Builder positionName(String positionName) {
      this.positionName = positionName;
      return this;
    }

    public Builder departmentName(String departmentName) {
      this.departmentName = departmentName;
      return this;
    }

    public Builder userNameUnison(String userNameUnison) {
      this.userNameUnison = userNameUnison;
      return this;
    }

    @Override
    public UserCard build() {
      // Must come before construction: it throws while id, userId or cardCode is still null, so
      // this path never yields a card missing a required tag.
      checkRequiredFields();
      return new UserCard(this);
    }
  }
}
