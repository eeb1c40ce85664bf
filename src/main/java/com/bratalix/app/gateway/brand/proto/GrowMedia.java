/*
 * Wire protobuf message describing one media item: its id, a url, an optional description, the
 * creating user and that user's name, a grow id, a creation date, a second url and a MediaType.
 * url and mediaType are the only required fields. The Builder's build() refuses to produce an
 * instance without them, while the public constructor takes anything. All nine fields take part in
 * equals and in the cached hashCode, in declaration order.
 */
package com.bratalix.app.gateway.brand.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.ENUM;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class GrowMedia extends Message {

  /**
   * The constructors do not use these constants, so an unset field is null on the object rather
   * than its default.
   */
  public static final Long DEFAULT_ID = 0L;
  public static final String DEFAULT_URL = "";
  public static final String DEFAULT_DESC = "";
  public static final Long DEFAULT_CREATEUSER = 0L;
  /**
   * PICT is the enum constant with wire value 1.
   */
  public static final MediaType DEFAULT_MEDIATYPE = MediaType.PICT;
  public static final String DEFAULT_CREATEUSERNAME = "";
  public static final Long DEFAULT_GROWID = 0L;
  public static final Long DEFAULT_CREATEDATE = 0L;
  public static final String DEFAULT_TOURL = "";

  private static final long serialVersionUID = 0L;

  @ProtoField(tag = 1, type = INT64)
  public final Long id;

  @ProtoField(tag = 2, type = STRING, label = REQUIRED)
  public final String url;

  @ProtoField(tag = 3, type = STRING)
  public final String desc;

  @ProtoField(tag = 4, type = INT64)
  public final Long createUser;

  /**
   * Encoded as the enum's getValue() number, not its name, so MediaType constants must keep their
   * numbers.
   */
  @ProtoField(tag = 5, type = ENUM, label = REQUIRED)
  public final MediaType mediaType;

  @ProtoField(tag = 6, type = STRING)
  public final String createUserName;

  @ProtoField(tag = 7, type = INT64)
  public final Long growId;

  @ProtoField(tag = 8, type = INT64)
  public final Long createDate;

  @ProtoField(tag = 9, type = STRING)
  public final String toUrl;

  /**
   * Fields are stored exactly as given, with no null or required-field check.
   */
  public GrowMedia(Long id, String url, String desc, Long createUser, MediaType mediaType, String createUserName, Long growId, Long createDate, String toUrl) {
    this.id = id;
    this.url = url;
    this.desc = desc;
    this.createUser = createUser;
    this.mediaType = mediaType;
    this.createUserName = createUserName;
    this.growId = growId;
    this.createDate = createDate;
    this.toUrl = toUrl;
  }

  private GrowMedia(Builder builder) {
    this(builder.id, builder.url, builder.desc, builder.createUser, builder.mediaType, builder.createUserName, builder.growId, builder.createDate, builder.toUrl);
    // Copies the builder's unknown fields onto the new message.
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GrowMedia)) return false;
    GrowMedia o = (GrowMedia) other;
    return equals(id, o.id)
        && equals(url, o.url)
        && equals(desc, o.desc)
        && equals(createUser, o.createUser)
        && equals(mediaType, o.mediaType)
        && equals(createUserName, o.createUserName)
        && equals(growId, o.growId)
        && equals(createDate, o.createDate)
        && equals(toUrl, o.toUrl);
  }

  @Override
  public int hashCode() {
    // A computed hash of exactly 0 looks the same as "not cached", so such a message recomputes
    // its hash on every call.
    int result = hashCode;
    if (result == 0) {
      result = id != null ? id.hashCode() : 0;
      result = result * 37 + (url != null ? url.hashCode() : 0);
      result = result * 37 + (desc != null ? desc.hashCode() : 0);
      result = result * 37 + (createUser != null ? createUser.hashCode() : 0);
      // Enum hashCode is identity-based, so hashes of messages with a mediaType can differ between
      // JVM runs even though equals does not.
      result = result * 37 + (mediaType != null ? mediaType.hashCode() : 0);
      result = result * 37 + (createUserName != null ? createUserName.hashCode() : 0);
      result = result * 37 + (growId != null ? growId.hashCode() : 0);
      result = result * 37 + (createDate != null ? createDate.hashCode() : 0);
      result = result * 37 + (toUrl != null ? toUrl.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GrowMedia> {

    public Long id;
    public String url;
    public String desc;
    public Long createUser;
    public MediaType mediaType;
    public String createUserName;
    public Long growId;
    public Long createDate;
    public String toUrl;

    public Builder() {
    }

    /**
     * Copies every field from message. A null message leaves an empty builder.
     */
    public Builder(GrowMedia message) {
      super(message);
      if (message == null) return;
      this.id = message.id;
      this.url = message.url;
      this.desc = message.desc;
      this.createUser = message.createUser;
      this.mediaType = message.mediaType;
      this.createUserName = message.createUserName;
      this.growId = message.growId;
      this.createDate = message.createDate;
      this.toUrl = message.toUrl;
    }

    public Builder id(Long id) {
      this.id = id;
      return this;
    }

    public Builder url(String url) {
      this.url = url;
      return this;
    }

    public Builder desc(String desc) {
      this.desc = desc;
      return this;
    }

    public Builder createUser(Long createUser) {
      this.createUser = createUser;
      return this;
    }

    public Builder mediaType(MediaType mediaType) {
      this.mediaType = mediaType;
      return this;
    }

    public Builder createUserName(String createUserName) {
      this.createUserName = createUserName;
      return this;
    }

    public Builder growId(Long growId) {
      this.growId = growId;
      return this;
    }

    public Builder createDate(Long createDate) {
      this.createDate = createDate;
      return this;
    }

    public Builder toUrl(String toUrl) {
      this.toUrl = toUrl;
      return this;
    }

    @Override
    public GrowMedia build() {
      // Throws an IllegalStateException when url or mediaType is null.
      checkRequiredFields();
      return new GrowMedia(this);
    }
  }
}
