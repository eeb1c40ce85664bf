/*
 * Holds a user's score-board entry as an immutable Wire message: a required nickname plus optional
 * avatar, level, active count, ranking and two flags. Messages come either from the public
 * constructor, which performs no checks, or from a Builder whose build() first verifies that
 * nickname is set. The private constructor then copies every builder field and the builder's
 * unknown fields. equals compares all seven fields in declaration order, and hashCode folds the
 * same fields into a value it caches on the instance.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class ScoreUser extends Message {
  private static final long serialVersionUID = 0L;

  /**
   * Values a reader should use in place of a null field. The constructors never fill them in, so
   * an absent level or ranking reads as null, not 0.
   */
  public static final String DEFAULT_NICKNAME = "";
  public static final String DEFAULT_AVATAR = "";
  public static final Integer DEFAULT_LEVEL = 0;
  public static final Integer DEFAULT_ACTIVETIMES = 0;
  public static final Integer DEFAULT_RANKING = 0;
  public static final Boolean DEFAULT_ISFIRST = false;
  public static final Boolean DEFAULT_ISVIP = false;

  @ProtoField(tag = 1, type = STRING, label = REQUIRED)
  public final String nickname;

  @ProtoField(tag = 2, type = STRING)
  public final String avatar;

  @ProtoField(tag = 3, type = INT32)
  public final Integer level;

  @ProtoField(tag = 4, type = INT32)
  public final Integer activeTimes;

  @ProtoField(tag = 5, type = INT32)
  public final Integer ranking;

  @ProtoField(tag = 6, type = BOOL)
  public final Boolean isFirst;

  @ProtoField(tag = 7, type = BOOL)
  public final Boolean isVip;

  public ScoreUser(String nickname, String avatar, Integer level, Integer activeTimes, Integer ranking, Boolean isFirst, Boolean isVip) {
    this.nickname = nickname;
    this.avatar = avatar;
    this.level = level;
    this.activeTimes = activeTimes;
    this.ranking = ranking;
    this.isFirst = isFirst;
    this.isVip = isVip;
  }

  /**
   * Only build() calls this, so a message made here always has a nickname; the public constructor
   * accepts a null one.
   */
  private ScoreUser(Builder builder) {
    this(builder.nickname, builder.avatar, builder.level, builder.activeTimes, builder.ranking, builder.isFirst, builder.isVip);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ScoreUser)) return false;
    ScoreUser o = (ScoreUser) other;
    return equals(nickname, o.nickname)
        && equals(avatar, o.avatar)
        && equals(level, o.level)
        && equals(activeTimes, o.activeTimes)
        && equals(ranking, o.ranking)
        && equals(isFirst, o.isFirst)
        && equals(isVip, o.isVip);
  }

  @Override
  public int hashCode() {
    // Each field is folded in with a multiply by 37, wrapping silently on int overflow, and a null
    // field contributes 0. Example: only isVip set to true gives 1231, because every earlier step
    // multiplies 0. A result of 0 is never cached, so such a message rehashes on each call.
    int result = hashCode;
    if (result == 0) {
      result = nickname != null ? nickname.hashCode() : 0;
      result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
      result = result * 37 + (level != null ? level.hashCode() : 0);
      result = result * 37 + (activeTimes != null ? activeTimes.hashCode() : 0);
      result = result * 37 + (ranking != null ? ranking.hashCode() : 0);
      result = result * 37 + (isFirst != null ? isFirst.hashCode() : 0);
      result = result * 37 + (isVip != null ? isVip.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ScoreUser> {

    public String nickname;
    public String avatar;
    public Integer level;
    public Integer activeTimes;
    public Integer ranking;
    public Boolean isFirst;
    public Boolean isVip;

    public Builder() {
    }

    /**
     * Starts from an existing message so a caller can change a few fields and build a new one.
     * super(message) takes the message's unknown fields, and a null message leaves every field
     * null.
     */
    public Builder(ScoreUser message) {
      super(message);
      if (message == null) return;
      this.nickname = message.nickname;
      this.avatar = message.avatar;
      this.level = message.level;
      this.activeTimes = message.activeTimes;
      this.ranking = message.ranking;
      this.isFirst = message.isFirst;
      this.isVip = message.isVip;
    }

    public Builder nickname(String nickname) {
      this.nickname = nickname;
      return this;
    }

    public Builder avatar(String avatar) {
      this.avatar = avatar;
      return this;
    }

    public Builder level(Integer level) {
      this.level = level;
      return this;
    }

    public Builder activeTimes(Integer activeTimes) {
      this.activeTimes = activeTimes;
      return this;
    }

    public Builder ranking(Integer ranking) {
      this.ranking = ranking;
      return this;
    }

    public Builder isFirst(Boolean isFirst) {
      this.isFirst = isFirst;
      return this;
    }

    public Builder isVip(Boolean isVip) {
      this.isVip = isVip;
      return this;
    }

    @Override
    public ScoreUser build() {
      // Throws when nickname is null; all other fields may remain unset and still build.
      checkRequiredFields();
      return new ScoreUser(this);
    }
  }
}
