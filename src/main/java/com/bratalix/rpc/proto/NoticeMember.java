/*
 * Immutable message for one member's view of a notice: a user id with an optional record id,
 * nickname, avatar and read flag. The Builder collects the fields, and build() requires userId
 * before passing the builder to a private constructor that delegates to the public one. equals
 * compares all five fields, and hashCode combines them in order and caches the result.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class NoticeMember extends Message {

  public static final Long DEFAULT_ID = 0L;
  public static final Long DEFAULT_USERID = 0L;
  public static final String DEFAULT_NICKNAME = "";
  public static final Boolean DEFAULT_ISREAD = false;
  public static final String DEFAULT_AVATAR = "";

  private static final long serialVersionUID = 0L;

  @ProtoField(tag = 1, type = Datatype.INT64)
  public final Long id;

  /**
   * userId is the only REQUIRED field, and only Builder.build() enforces it; the public
   * constructor accepts null.
   */
  @ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
  public final Long userId;

  @ProtoField(tag = 3, type = Datatype.STRING)
  public final String nickname;

  @ProtoField(tag = 4, type = Datatype.BOOL)
  public final Boolean isRead;

  @ProtoField(tag = 5, type = Datatype.STRING)
  public final String avatar;

  public NoticeMember(Long id, Long userId, String nickname, Boolean isRead, String avatar) {
    this.id = id;
    this.userId = userId;
    this.nickname = nickname;
    this.isRead = isRead;
    this.avatar = avatar;
  }

  private NoticeMember(Builder builder) {
    this(builder.id, builder.userId, builder.nickname, builder.isRead, builder.avatar);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof NoticeMember)) return false;
    NoticeMember o = (NoticeMember) other;
    return equals(id, o.id)
        && equals(userId, o.userId)
        && equals(nickname, o.nickname)
        && equals(isRead, o.isRead)
        && equals(avatar, o.avatar);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // With only userId 9 set, the steps are 0, 0*37+9=9, 9*37=333, 333*37=12321 and
      // 12321*37=455877. A null field adds 0, and a result of 0 is recomputed on every call.
      result = id != null ? id.hashCode() : 0;
      result = result * 37 + (userId != null ? userId.hashCode() : 0);
      result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
      result = result * 37 + (isRead != null ? isRead.hashCode() : 0);
      result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<NoticeMember> {

    public Long id;
    public Long userId;
    public String nickname;
    public Boolean isRead;
    public String avatar;

    public Builder() {
      super();
    }

    /**
     * A null message leaves every field null, the same as the no-arg constructor.
     */
    public Builder(NoticeMember message) {
      super(message);
      if (message == null) return;
      this.id = message.id;
      this.userId = message.userId;
      this.nickname = message.nickname;
      this.isRead = message.isRead;
      this.avatar = message.avatar;
    }

    public Builder id(Long id) {
      this.id = id;
      return this;
    }

    public Builder userId(Long userId) {
      this.userId = userId;
      return this;
    }

    public Builder nickname(String nickname) {
      this.nickname = nickname;
      return this;
    }

    public Builder isRead(Boolean isRead) {
      this.isRead = isRead;
      return this;
    }

    public Builder avatar(String avatar) {
      this.avatar = avatar;
      return this;
    }

    @Override
    public NoticeMember build() {
      // Fails when userId is still null, so a member built this way always has a user id.
      checkRequiredFields();
      return new NoticeMember(this);
    }
  }

}
