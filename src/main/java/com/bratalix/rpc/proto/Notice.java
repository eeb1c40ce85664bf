/*
 * Immutable notice message holding an id, text content, attachments, the sender's id, a send time,
 * a read flag and the sender's display details. The Builder gathers the fields, and build() checks
 * the four REQUIRED fields before passing the builder to a private constructor that delegates to
 * the public one. equals compares all eight fields. hashCode folds them together in declaration
 * order and caches the result in the Message base.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class Notice extends Message {

  public static final Long DEFAULT_ID = 0L;
  public static final String DEFAULT_CONTENT = "";
  public static final List<Attach> DEFAULT_ATTACHES = Collections.emptyList();
  public static final Long DEFAULT_SENDUSERID = 0L;
  public static final Long DEFAULT_SENDTIME = 0L;
  public static final Boolean DEFAULT_ISREAD = false;
  public static final String DEFAULT_SENDERNAME = "";
  public static final String DEFAULT_SENDERAVATAR = "";

  private static final long serialVersionUID = 0L;

  /**
   * id, content, sendUserId and sendTime are REQUIRED; only Builder.build() enforces this, not the
   * public constructor.
   */
  @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
  public final Long id;

  @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
  public final String content;

  @ProtoField(tag = 3, messageType = Attach.class, label = Label.REPEATED)
  public final List<Attach> attaches;

  @ProtoField(tag = 4, type = Datatype.INT64, label = Label.REQUIRED)
  public final Long sendUserId;

  @ProtoField(tag = 5, type = Datatype.INT64, label = Label.REQUIRED)
  public final Long sendTime;

  @ProtoField(tag = 6, type = Datatype.BOOL)
  public final Boolean isRead;

  @ProtoField(tag = 7, type = Datatype.STRING)
  public final String senderName;

  @ProtoField(tag = 8, type = Datatype.STRING)
  public final String senderAvatar;

  public Notice(Long id, String content, List<Attach> attaches, Long sendUserId, Long sendTime,
      Boolean isRead, String senderName, String senderAvatar) {
    this.id = id;
    this.content = content;
    // Only the attaches list passes through immutableCopyOf; every other field is stored as given.
    this.attaches = immutableCopyOf(attaches);
    this.sendUserId = sendUserId;
    this.sendTime = sendTime;
    this.isRead = isRead;
    this.senderName = senderName;
    this.senderAvatar = senderAvatar;
  }

  private Notice(Builder builder) {
    this(builder.id, builder.content, builder.attaches, builder.sendUserId, builder.sendTime,
        builder.isRead, builder.senderName, builder.senderAvatar);
    // Runs after this(...) so that the builder's base-class state is attached once all fields are
    // set.
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Notice)) return false;
    Notice o = (Notice) other;
    // isRead takes part in equality, so the same notice seen before and after it is read compares
    // unequal.
    return equals(id, o.id)
        && equals(content, o.content)
        && equals(attaches, o.attaches)
        && equals(sendUserId, o.sendUserId)
        && equals(sendTime, o.sendTime)
        && equals(isRead, o.isRead)
        && equals(senderName, o.senderName)
        && equals(senderAvatar, o.senderAvatar);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // With id 1, content "a" (hash 97), empty attaches and sendUserId 2, the steps are
      // 1*37+97=134, 134*37+1=4959 and 4959*37+2=183485. The later steps can overflow int and
      // wrap. A hash of exactly 0 is recomputed on every call.
      result = id != null ? id.hashCode() : 0;
      result = result * 37 + (content != null ? content.hashCode() : 0);
      result = result * 37 + (attaches != null ? attaches.hashCode() : 1);
      result = result * 37 + (sendUserId != null ? sendUserId.hashCode() : 0);
      result = result * 37 + (sendTime != null ? sendTime.hashCode() : 0);
      result = result * 37 + (isRead != null ? isRead.hashCode() : 0);
      result = result * 37 + (senderName != null ? senderName.hashCode() : 0);
      result = result * 37 + (senderAvatar != null ? senderAvatar.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<Notice> {

    public Long id;
    public String content;
    public List<Attach> attaches;
    public Long sendUserId;
    public Long sendTime;
    public Boolean isRead;
    public String senderName;
    public String senderAvatar;

    public Builder() {
      super();
    }

    /**
     * A null message yields an empty builder; attaches is taken through copyOf, so changing the
     * builder's list does not reach the source message.
     */
    public Builder(Notice message) {
      super(message);
      if (message == null) return;
      this.id = message.id;
      this.content = message.content;
      this.attaches = copyOf(message.attaches);
      this.sendUserId = message.sendUserId;
      this.sendTime = message.sendTime;
      this.isRead = message.isRead;
      this.senderName = message.senderName;
      this.senderAvatar = message.senderAvatar;
    }

    public Builder id(Long id) {
      this.id = id;
      return this;
    }

    public Builder content(String content) {
      this.content = content;
      return this;
    }

    public Builder attaches(List<Attach> attaches) {
      // checkForNulls rejects a list that contains a null attachment at the time it is set.
      this.attaches = checkForNulls(attaches);
      return this;
    }

    public Builder sendUserId(Long sendUserId) {
      this.sendUserId = sendUserId;
      return this;
    }

    public Builder sendTime(Long sendTime) {
      this.sendTime = sendTime;
      return this;
    }

    public Builder isRead(Boolean isRead) {
      this.isRead = isRead;
      return this;
    }

    public Builder senderName(String senderName) {
      this.senderName = senderName;
      return this;
    }

    public Builder senderAvatar(String senderAvatar) {
      this.senderAvatar = senderAvatar;
      return this;
    }

    @Override
    public Notice build() {
      // Fails when any of id, content, sendUserId or sendTime is still null.
      checkRequiredFields();
      return new Notice(this);
    }
  }

}
