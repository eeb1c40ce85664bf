/*
 * Holds one comment record as a Wire protobuf message with fourteen fields: an id, text and kind,
 * a target id, target user and target type, an optional addressee, a creation value and the acting
 * user's id and profile strings. A Builder collects the fields one setter at a time, build checks
 * the seven REQUIRED ones, and the private constructor copies them into final fields. Equality
 * compares all fourteen fields, and hashCode folds them in the same order into a value that is
 * cached after the first call.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class Comment extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * These schema defaults are never applied by the constructors, so an unset field stays null and
   * readers must fall back to them. The enum defaults are the first constants, LIKE, FEED and
   * CHILD.
   */
  public static final Long DEFAULT_ID = 0L;
  public static final String DEFAULT_CONTENT = "";
  public static final CommentType DEFAULT_COMMENTTYPE = CommentType.LIKE;
  public static final Long DEFAULT_TARGETID = 0L;
  public static final Long DEFAULT_TARGETUSERID = 0L;
  public static final TargetType DEFAULT_TARGETTYPE = TargetType.FEED;
  public static final Long DEFAULT_TOUSERID = 0L;
  public static final String DEFAULT_TOUSERNICKNAME = "";
  public static final Long DEFAULT_CREATEON = 0L;
  public static final Long DEFAULT_USERID = 0L;
  public static final String DEFAULT_USERNICKNAME = "";
  public static final String DEFAULT_USERAVATARURL = "";
  public static final UserType DEFAULT_USERTYPE = UserType.CHILD;
  public static final String DEFAULT_USERTITLE = "";

  /**
   * Tag numbers, not declaration order, identify fields in the encoded bytes, so renumbering a tag
   * or changing a REQUIRED label breaks exchange with peers using the same schema.
   */
  @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long id;

  /**
   * A field with no label is optional and may be null even after build.
   */
  @ProtoField(tag = 2, type = Message.Datatype.STRING)
  public final String content;

  @ProtoField(tag = 3, type = Message.Datatype.ENUM, label = Message.Label.REQUIRED)
  public final CommentType commentType;

  @ProtoField(tag = 4, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long targetId;

  @ProtoField(tag = 5, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long targetUserId;

  @ProtoField(tag = 6, type = Message.Datatype.ENUM, label = Message.Label.REQUIRED)
  public final TargetType targetType;

  @ProtoField(tag = 7, type = Message.Datatype.INT64)
  public final Long toUserId;

  @ProtoField(tag = 8, type = Message.Datatype.STRING)
  public final String toUserNickName;

  @ProtoField(tag = 9, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long createOn;

  @ProtoField(tag = 10, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long userId;

  @ProtoField(tag = 11, type = Message.Datatype.STRING)
  public final String userNickName;

  @ProtoField(tag = 12, type = Message.Datatype.STRING)
  public final String userAvatarUrl;

  @ProtoField(tag = 13, type = Message.Datatype.ENUM)
  public final UserType userType;

  @ProtoField(tag = 14, type = Message.Datatype.STRING)
  public final String userTitle;

  /**
   * This constructor checks nothing, so it can create a Comment with null required fields that
   * build would reject.
   */
  public Comment(Long id, String content, CommentType commentType, Long targetId, Long targetUserId, TargetType targetType, Long toUserId, String toUserNickName, Long createOn, Long userId, String userNickName, String userAvatarUrl, UserType userType, String userTitle) {
    this.id = id;
    this.content = content;
    this.commentType = commentType;
    this.targetId = targetId;
    this.targetUserId = targetUserId;
    this.targetType = targetType;
    this.toUserId = toUserId;
    this.toUserNickName = toUserNickName;
    this.createOn = createOn;
    this.userId = userId;
    this.userNickName = userNickName;
    this.userAvatarUrl = userAvatarUrl;
    this.userType = userType;
    this.userTitle = userTitle;
  }

  private Comment(Builder builder) {
    this(builder.id, builder.content, builder.commentType, builder.targetId, builder.targetUserId, builder.targetType, builder.toUserId, builder.toUserNickName, builder.createOn, builder.userId, builder.userNickName, builder.userAvatarUrl, builder.userType, builder.userTitle);
    // After the field copy, setBuilder lets the base Message take builder-held state such as
    // unknown fields kept from parsing.
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    // instanceof also rejects null, so equals(null) is false.
    if (!(other instanceof Comment)) return false;
    Comment o = (Comment) other;
    // Each pair goes through the inherited two-argument equals, which treats two nulls as equal;
    // the chain stops at the first field that differs.
    return equals(id, o.id)
        && equals(content, o.content)
        && equals(commentType, o.commentType)
        && equals(targetId, o.targetId)
        && equals(targetUserId, o.targetUserId)
        && equals(targetType, o.targetType)
        && equals(toUserId, o.toUserId)
        && equals(toUserNickName, o.toUserNickName)
        && equals(createOn, o.createOn)
        && equals(userId, o.userId)
        && equals(userNickName, o.userNickName)
        && equals(userAvatarUrl, o.userAvatarUrl)
        && equals(userType, o.userType)
        && equals(userTitle, o.userTitle);
  }

  @Override
  public int hashCode() {
    // A stored 0 means the hash has not been computed for this instance.
    int result = hashCode;
    if (result == 0) {
      // Each later step multiplies by 37 and adds the next field's hash, with null counting as 0;
      // for id 2 and null content the value after the next line is 2*37+0 = 74. Overflow simply
      // wraps in int arithmetic.
      result = id != null ? id.hashCode() : 0;
      result = result * 37 + (content != null ? content.hashCode() : 0);
      result = result * 37 + (commentType != null ? commentType.hashCode() : 0);
      result = result * 37 + (targetId != null ? targetId.hashCode() : 0);
      result = result * 37 + (targetUserId != null ? targetUserId.hashCode() : 0);
      result = result * 37 + (targetType != null ? targetType.hashCode() : 0);
      result = result * 37 + (toUserId != null ? toUserId.hashCode() : 0);
      result = result * 37 + (toUserNickName != null ? toUserNickName.hashCode() : 0);
      result = result * 37 + (createOn != null ? createOn.hashCode() : 0);
      result = result * 37 + (userId != null ? userId.hashCode() : 0);
      result = result * 37 + (userNickName != null ? userNickName.hashCode() : 0);
      result = result * 37 + (userAvatarUrl != null ? userAvatarUrl.hashCode() : 0);
      result = result * 37 + (userType != null ? userType.hashCode() : 0);
      result = result * 37 + (userTitle != null ? userTitle.hashCode() : 0);
      // Caching works because every field is final; a message whose folded value is exactly 0
      // repeats the computation on each call.
      hashCode = result;
    }
    return result;
  }

  /**
   * A mutable collector whose public fields can be set directly or through the chaining setters;
   * nothing is checked until build.
   */
  public static final class Builder extends Message.Builder<Comment> {

    public Long id;
    public String content;
    public CommentType commentType;
    public Long targetId;
    public Long targetUserId;
    public TargetType targetType;
    public Long toUserId;
    public String toUserNickName;
    public Long createOn;
    public Long userId;
    public String userNickName;
    public String userAvatarUrl;
    public UserType userType;
    public String userTitle;

    public Builder() {
    }

    public Builder(Comment message) {
      // super copies base state such as unknown fields; with a null message the builder starts
      // empty.
      super(message);
      if (message == null) return;
      this.id = message.id;
      this.content = message.content;
      this.commentType = message.commentType;
      this.targetId = message.targetId;
      this.targetUserId = message.targetUserId;
      this.targetType = message.targetType;
      this.toUserId = message.toUserId;
      this.toUserNickName = message.toUserNickName;
      this.createOn = message.createOn;
      this.userId = message.userId;
      this.userNickName = message.userNickName;
      this.userAvatarUrl = message.userAvatarUrl;
      this.userType = message.userType;
      this.userTitle = message.userTitle;
    }

    public Builder id(Long id) {
      this.id = id;
      return this;
    }

    public Builder content(String content) {
      this.content = content;
      return this;
    }

    public Builder commentType(CommentType commentType) {
      this.commentType = commentType;
      return this;
    }

    public Builder targetId(Long targetId) {
      this.targetId = targetId;
      return this;
    }

    public Builder targetUserId(Long targetUserId) {
      this.targetUserId = targetUserId;
      return this;
    }

    public Builder targetType(TargetType targetType) {
      this.targetType = targetType;
      return this;
    }

    public Builder toUserId(Long toUserId) {
      this.toUserId = toUserId;
      return this;
    }

    public Builder toUserNickName(String toUserNickName) {
      this.toUserNickName = toUserNickName;
      return this;
    }

    public Builder createOn(Long createOn) {
      this.createOn = createOn;
      return this;
    }

    public Builder userId(Long userId) {
      this.userId = userId;
      return this;
    }

    public Builder userNickName(String userNickName) {
      this.userNickName = userNickName;
      return this;
    }

    public Builder userAvatarUrl(String userAvatarUrl) {
      this.userAvatarUrl = userAvatarUrl;
      return this;
    }

    public Builder userType(UserType userType) {
      this.userType = userType;
      return this;
    }

    public Builder userTitle(String userTitle) {
      this.userTitle = userTitle;
      return this;
    }

    @Override
    public Comment build() {
      // Throws when any of the seven REQUIRED fields (id, commentType, targetId, targetUserId,
      // targetType, createOn, userId) is still null, so each Comment built here has them set.
      checkRequiredFields();
      return new Comment(this);
    }
  }
}
