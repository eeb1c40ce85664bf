/*
 * Immutable Wire protobuf message carrying one entry of ten optional fields: numeric ids and a
 * timestamp as INT64, several strings, two repeated string lists and a SensitiveType enum.
 * Instances come either from the public all-fields constructor or from Builder, whose setters fill
 * public fields before build() passes them through the private constructor. equals and hashCode
 * compare all ten fields, and the hash is cached in the inherited hashCode field.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.ENUM;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;

public final class PubSentimentMsg extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * Defaults are declared for each field but the constructors do not apply them, so a field left
   * unset on the builder stays null in the message.
   */
  public static final Long DEFAULT_MSGID = 0L;
  public static final Long DEFAULT_GARDENID = 0L;
  public static final String DEFAULT_MOBILE = "";
  public static final List<String> DEFAULT_CLASSNAME = Collections.emptyList();
  public static final String DEFAULT_MSGUSER = "";
  public static final String DEFAULT_MSGINFO = "";
  public static final Long DEFAULT_CREATEON = 0L;
  public static final String DEFAULT_AVATAR = "";
  public static final List<String> DEFAULT_SENSITIVEWORD = Collections.emptyList();
  public static final SensitiveType DEFAULT_SOURCETYPE = SensitiveType.SENSITIVE_FEED;

  /**
   * Tag numbers identify fields in the encoded bytes; renumbering one breaks decoding of data
   * written with the old number.
   */
  @ProtoField(tag = 1, type = INT64)
  public final Long msgId;

  @ProtoField(tag = 2, type = INT64)
  public final Long gardenId;

  @ProtoField(tag = 3, type = STRING)
  public final String mobile;

  @ProtoField(tag = 4, type = STRING, label = REPEATED)
  public final List<String> className;

  @ProtoField(tag = 5, type = STRING)
  public final String msgUser;

  @ProtoField(tag = 6, type = STRING)
  public final String msgInfo;

  @ProtoField(tag = 7, type = INT64)
  public final Long createOn;

  @ProtoField(tag = 8, type = STRING)
  public final String avatar;

  @ProtoField(tag = 9, type = STRING, label = REPEATED)
  public final List<String> sensitiveWord;

  @ProtoField(tag = 10, type = ENUM)
  public final SensitiveType sourceType;

  /**
   * Routes both repeated lists through immutableCopyOf before storing them; scalars, including
   * nulls, are kept as passed.
   */
  public PubSentimentMsg(Long msgId, Long gardenId, String mobile, List<String> className, String msgUser, String msgInfo, Long createOn, String avatar, List<String> sensitiveWord, SensitiveType sourceType) {
    this.msgId = msgId;
    this.gardenId = gardenId;
    this.mobile = mobile;
    this.className = immutableCopyOf(className);
    this.msgUser = msgUser;
    this.msgInfo = msgInfo;
    this.createOn = createOn;
    this.avatar = avatar;
    this.sensitiveWord = immutableCopyOf(sensitiveWord);
    this.sourceType = sourceType;
  }

  private PubSentimentMsg(Builder builder) {
    this(builder.msgId, builder.gardenId, builder.mobile, builder.className, builder.msgUser, builder.msgInfo, builder.createOn, builder.avatar, builder.sensitiveWord, builder.sourceType);
    // Runs after the delegated constructor has assigned every field, and hands the builder to the
    // base Message.
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PubSentimentMsg)) return false;
    PubSentimentMsg o = (PubSentimentMsg) other;
    // Each pair goes through the inherited null-aware equals helper, so two null fields count as
    // equal.
    return equals(msgId, o.msgId)
        && equals(gardenId, o.gardenId)
        && equals(mobile, o.mobile)
        && equals(className, o.className)
        && equals(msgUser, o.msgUser)
        && equals(msgInfo, o.msgInfo)
        && equals(createOn, o.createOn)
        && equals(avatar, o.avatar)
        && equals(sensitiveWord, o.sensitiveWord)
        && equals(sourceType, o.sourceType);
  }

  @Override
  public int hashCode() {
    // A cached value of 0 means the hash has not been computed yet, so a message whose hash really
    // is 0 recomputes it on every call.
    int result = hashCode;
    if (result == 0) {
      // Null scalars add 0 and null lists add 1, and each step multiplies the running value by 37.
      // For example, msgId 5 with every other field null gives 5, then 185 after gardenId, 6845
      // after mobile, and 253266 after the null className.
      result = msgId != null ? msgId.hashCode() : 0;
      result = result * 37 + (gardenId != null ? gardenId.hashCode() : 0);
      result = result * 37 + (mobile != null ? mobile.hashCode() : 0);
      result = result * 37 + (className != null ? className.hashCode() : 1);
      result = result * 37 + (msgUser != null ? msgUser.hashCode() : 0);
      result = result * 37 + (msgInfo != null ? msgInfo.hashCode() : 0);
      result = result * 37 + (createOn != null ? createOn.hashCode() : 0);
      result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
      result = result * 37 + (sensitiveWord != null ? sensitiveWord.hashCode() : 1);
      result = result * 37 + (sourceType != null ? sourceType.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Mutable, unsynchronized holder for the ten fields; every setter returns this for chaining, and
   * each build() call produces a new message.
   */
  public static final class Builder extends Message.Builder<PubSentimentMsg> {

    public Long msgId;
    public Long gardenId;
    public String mobile;
    public List<String> className;
    public String msgUser;
    public String msgInfo;
    public Long createOn;
    public String avatar;
    public List<String> sensitiveWord;
    public SensitiveType sourceType;

    public Builder() {
    }

    /**
     * Starts from an existing message, or stays empty when given null; the two lists pass through
     * copyOf.
     */
    public Builder(PubSentimentMsg message) {
      super(message);
      if (message == null) return;
      this.msgId = message.msgId;
      this.gardenId = message.gardenId;
      this.mobile = message.mobile;
      this.className = copyOf(message.className);
      this.msgUser = message.msgUser;
      this.msgInfo = message.msgInfo;
      this.createOn = message.createOn;
      this.avatar = message.avatar;
      this.sensitiveWord = copyOf(message.sensitiveWord);
      this.sourceType = message.sourceType;
    }

    public Builder msgId(Long msgId) {
      this.msgId = msgId;
      return this;
    }

    public Builder gardenId(Long gardenId) {
      this.gardenId = gardenId;
      return this;
    }

    public Builder mobile(String mobile) {
      this.mobile = mobile;
      return this;
    }

    /**
     * Passes the list through checkForNulls, which rejects null elements, before storing it.
     */
    public Builder className(List<String> className) {
      this.className = checkForNulls(className);
      return this;
    }

    public Builder msgUser(String msgUser) {
      this.msgUser = msgUser;
      return this;
    }

    public Builder msgInfo(String msgInfo) {
      this.msgInfo = msgInfo;
      return this;
    }

    public Builder createOn(Long createOn) {
      this.createOn = createOn;
      return this;
    }

    public Builder avatar(String avatar) {
      this.avatar = avatar;
      return this;
    }

    public Builder sensitiveWord(List<String> sensitiveWord) {
      this.sensitiveWord = checkForNulls(sensitiveWord);
      return this;
    }

    public Builder sourceType(SensitiveType sourceType) {
      this.sourceType = sourceType;
      return this;
    }

    @Override
    public PubSentimentMsg build() {
      return new PubSentimentMsg(this);
    }
  }
}
