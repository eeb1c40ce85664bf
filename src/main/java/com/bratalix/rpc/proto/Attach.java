/*
 * Describes one attachment as a Wire message: a required file URL and attachment type plus an
 * optional original creation time. The Builder collects the three values, build rejects a missing
 * URL or type, and equals and a cached hashCode cover all three fields. AskQuestionRequest carries
 * these in its repeated attaches field.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.ENUM;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class Attach extends Message {

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_FILEURL = "";
  /**
   * PIC is the type readers assume when attachType is unset; the constructor leaves the field null
   * instead.
   */
  public static final AttachType DEFAULT_ATTACHTYPE = AttachType.PIC;
  public static final Long DEFAULT_ORIGINCREATETIME = 0L;

  @ProtoField(tag = 1, type = STRING, label = REQUIRED)
  public final String fileurl;

  @ProtoField(tag = 2, type = ENUM, label = REQUIRED)
  public final AttachType attachType;

  @ProtoField(tag = 3, type = INT64)
  public final Long originCreateTime;

  public Attach(String fileurl, AttachType attachType, Long originCreateTime) {
    this.fileurl = fileurl;
    this.attachType = attachType;
    this.originCreateTime = originCreateTime;
  }

  private Attach(Builder builder) {
    this(builder.fileurl, builder.attachType, builder.originCreateTime);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Attach)) return false;
    Attach o = (Attach) other;
    return equals(fileurl, o.fileurl)
        && equals(attachType, o.attachType)
        && equals(originCreateTime, o.originCreateTime);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Folds the fields in order with multiplier 37; with fileurl hash h, attachType hash p and a
    // null time the result is (h*37+p)*37.
    if (result == 0) {
      result = fileurl != null ? fileurl.hashCode() : 0;
      result = result * 37 + (attachType != null ? attachType.hashCode() : 0);
      result = result * 37 + (originCreateTime != null ? originCreateTime.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<Attach> {

    public String fileurl;
    public AttachType attachType;
    public Long originCreateTime;

    public Builder() {
    }

    /**
     * Takes each field straight from the message; a null message leaves the builder empty.
     */
    public Builder(Attach message) {
      super(message);
      if (message == null) return;
      this.fileurl = message.fileurl;
      this.attachType = message.attachType;
      this.originCreateTime = message.originCreateTime;
    }

    public Builder fileurl(String fileurl) {
      this.fileurl = fileurl;
      return this;
    }

    public Builder attachType(AttachType attachType) {
      this.attachType = attachType;
      return this;
    }

    public Builder originCreateTime(Long originCreateTime) {
      this.originCreateTime = originCreateTime;
      return this;
    }

    @Override
    public Attach build() {
      // Throws when fileurl or attachType is null; originCreateTime is optional.
      checkRequiredFields();
      return new Attach(this);
    }
  }
}
