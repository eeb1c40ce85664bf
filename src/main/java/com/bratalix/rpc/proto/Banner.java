/*
 * Describes a banner as a Wire message: a required id, jump type and image, plus a repeated list
 * of BannerJumpParam name-value pairs that go with the jump. The Builder fills these, build
 * rejects a missing id, type or image, and equals and a lazily cached hashCode compare all four
 * fields. The jump type values come from BannerJumpType.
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
import static com.squareup.wire.Message.Label.REQUIRED;

public final class Banner extends Message {

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_ID = 0L;
  /**
   * JUMP_PAGE, number 0, is the value readers assume for an unset jump type; the constructor keeps
   * null rather than this value.
   */
  public static final BannerJumpType DEFAULT_BANNERJUMPTYPE = BannerJumpType.JUMP_PAGE;
  public static final String DEFAULT_BANNERIMAGE = "";
  public static final List<BannerJumpParam> DEFAULT_BANNERJUMPPARAMS = Collections.emptyList();

  @ProtoField(tag = 1, type = INT64, label = REQUIRED)
  public final Long id;

  @ProtoField(tag = 2, type = ENUM, label = REQUIRED)
  public final BannerJumpType bannerJumpType;

  @ProtoField(tag = 3, type = STRING, label = REQUIRED)
  public final String bannerImage;

  @ProtoField(tag = 4, messageType = BannerJumpParam.class, label = REPEATED)
  public final List<BannerJumpParam> bannerJumpParams;

  public Banner(Long id, BannerJumpType bannerJumpType, String bannerImage, List<BannerJumpParam> bannerJumpParams) {
    this.id = id;
    this.bannerJumpType = bannerJumpType;
    this.bannerImage = bannerImage;
    // Only the parameter list passes through immutableCopyOf; the other fields are stored as
    // given.
    this.bannerJumpParams = immutableCopyOf(bannerJumpParams);
  }

  private Banner(Builder builder) {
    this(builder.id, builder.bannerJumpType, builder.bannerImage, builder.bannerJumpParams);
    // Runs after the fields are assigned so the builder's remaining state reaches the finished
    // message.
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Banner)) return false;
    Banner o = (Banner) other;
    return equals(id, o.id)
        && equals(bannerJumpType, o.bannerJumpType)
        && equals(bannerImage, o.bannerImage)
        && equals(bannerJumpParams, o.bannerJumpParams);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = id != null ? id.hashCode() : 0;
      result = result * 37 + (bannerJumpType != null ? bannerJumpType.hashCode() : 0);
      result = result * 37 + (bannerImage != null ? bannerImage.hashCode() : 0);
      // A null parameter list counts as 1 in the hash and scalar nulls as 0; the cached result is
      // reused unless it is 0.
      result = result * 37 + (bannerJumpParams != null ? bannerJumpParams.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<Banner> {

    public Long id;
    public BannerJumpType bannerJumpType;
    public String bannerImage;
    public List<BannerJumpParam> bannerJumpParams;

    public Builder() {
    }

    public Builder(Banner message) {
      super(message);
      if (message == null) return;
      this.id = message.id;
      this.bannerJumpType = message.bannerJumpType;
      this.bannerImage = message.bannerImage;
      // Takes the parameter list through copyOf while the other fields are taken directly; a null
      // message leaves the builder empty.
      this.bannerJumpParams = copyOf(message.bannerJumpParams);
    }

    public Builder id(Long id) {
      this.id = id;
      return this;
    }

    public Builder bannerJumpType(BannerJumpType bannerJumpType) {
      this.bannerJumpType = bannerJumpType;
      return this;
    }

    public Builder bannerImage(String bannerImage) {
      this.bannerImage = bannerImage;
      return this;
    }

    public Builder bannerJumpParams(List<BannerJumpParam> bannerJumpParams) {
      this.bannerJumpParams = checkForNulls(bannerJumpParams);
      return this;
    }

    @Override
    public Banner build() {
      // Throws when id, bannerJumpType or bannerImage is null; bannerJumpParams is optional.
      checkRequiredFields();
      return new Banner(this);
    }
  }
}
