/*
 * Wire protobuf message for one photo record: a url, creation and photo times, a photo id, a
 * boolean flag and an optional MediaType. Four fields are required. The Builder's build() enforces
 * them, but the public constructor does not. equals and the cached hashCode cover all six fields.
 */
package com.bratalix.app.gateway.brand.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.ENUM;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class Photo extends Message {

  public static final String DEFAULT_URL = "";
  public static final Long DEFAULT_CREATEON = 0L;
  public static final Boolean DEFAULT_ISASYNCED = false;
  public static final Long DEFAULT_PHOTOID = 0L;
  public static final Long DEFAULT_PHOTOTIME = 0L;
  /**
   * Like the other defaults here, the constructors do not apply this value, so an unset mediaType
   * stays null.
   */
  public static final MediaType DEFAULT_MEDIATYPE = MediaType.PICT;

  private static final long serialVersionUID = 0L;

  /**
   * Readers match fields by tag number, not by declaration order, so these tags must stay as
   * numbered.
   */
  @ProtoField(tag = 2, type = STRING, label = REQUIRED)
  public final String url;

  @ProtoField(tag = 3, type = INT64, label = REQUIRED)
  public final Long createOn;

  @ProtoField(tag = 4, type = BOOL)
  public final Boolean isAsynced;

  @ProtoField(tag = 5, type = INT64, label = REQUIRED)
  public final Long photoId;

  @ProtoField(tag = 6, type = INT64, label = REQUIRED)
  public final Long photoTime;

  /**
   * Optional here, whereas mediaType is required in GrowMedia.
   */
  @ProtoField(tag = 7, type = ENUM)
  public final MediaType mediaType;

  public Photo(String url, Long createOn, Boolean isAsynced, Long photoId, Long photoTime, MediaType mediaType) {
    this.url = url;
    this.createOn = createOn;
    this.isAsynced = isAsynced;
    this.photoId = photoId;
    this.photoTime = photoTime;
    this.mediaType = mediaType;
  }

  private Photo(Builder builder) {
    this(builder.url, builder.createOn, builder.isAsynced, builder.photoId, builder.photoTime, builder.mediaType);
    // Placed after the delegated constructor so the builder's unknown fields are carried over.
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Photo)) return false;
    Photo o = (Photo) other;
    return equals(url, o.url)
        && equals(createOn, o.createOn)
        && equals(isAsynced, o.isAsynced)
        && equals(photoId, o.photoId)
        && equals(photoTime, o.photoTime)
        && equals(mediaType, o.mediaType);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Null fields count as 0, and int overflow wraps. Example: only url "a" (hash 97) gives 97 *
      // 37^5 = 6726363829, which wraps to -1863570763.
      result = url != null ? url.hashCode() : 0;
      result = result * 37 + (createOn != null ? createOn.hashCode() : 0);
      result = result * 37 + (isAsynced != null ? isAsynced.hashCode() : 0);
      result = result * 37 + (photoId != null ? photoId.hashCode() : 0);
      result = result * 37 + (photoTime != null ? photoTime.hashCode() : 0);
      result = result * 37 + (mediaType != null ? mediaType.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<Photo> {

    public String url;
    public Long createOn;
    public Boolean isAsynced;
    public Long photoId;
    public Long photoTime;
    public MediaType mediaType;

    public Builder() {
    }

    public Builder(Photo message) {
      super(message);
      if (message == null) return;
      this.url = message.url;
      this.createOn = message.createOn;
      this.isAsynced = message.isAsynced;
      this.photoId = message.photoId;
      this.photoTime = message.photoTime;
      this.mediaType = message.mediaType;
    }

    public Builder url(String url) {
      this.url = url;
      return this;
    }

    public Builder createOn(Long createOn) {
      this.createOn = createOn;
      return this;
    }

    public Builder isAsynced(Boolean isAsynced) {
      this.isAsynced = isAsynced;
      return this;
    }

    public Builder photoId(Long photoId) {
      this.photoId = photoId;
      return this;
    }

    public Builder photoTime(Long photoTime) {
      this.photoTime = photoTime;
      return this;
    }

    public Builder mediaType(MediaType mediaType) {
      this.mediaType = mediaType;
      return this;
    }

    @Override
    public Photo build() {
      // Throws an IllegalStateException when url, createOn, photoId or photoTime is null.
      checkRequiredFields();
      return new Photo(this);
    }
  }
}
