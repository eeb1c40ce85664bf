/*
 * Carries one banner entry as a Wire protobuf message: a required image URL plus optional
 * resource, album and provider sub-messages under tags 2 to 4. Callers either use the public
 * constructor directly or fill a Builder and call build(), which rejects a missing image URL
 * before constructing. Instances are immutable; equality compares all four fields, and the hash is
 * computed once and cached in the inherited hashCode field.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class ResourceBanner extends Message {

  public static final String DEFAULT_IMAGEURL = "";

  private static final long serialVersionUID = 0L;

  /**
   * required
   */
  @ProtoField(tag = 1, type = STRING, label = REQUIRED)
  public final String imageUrl;

  /**
   * 资源
   */
  @ProtoField(tag = 2)
  public final Resource resource;

  /**
   * 专辑
   */
  @ProtoField(tag = 3)
  public final Album album;

  /**
   * 机构
   */
  @ProtoField(tag = 4)
  public final Provider provider;

  public ResourceBanner(String imageUrl, Resource resource, Album album, Provider provider) {
    this.imageUrl = imageUrl;
    this.resource = resource;
    this.album = album;
    this.provider = provider;
  }

  /**
   * Runs the field constructor first, then hands the builder to the base class so any unknown
   * fields it collected while parsing stay on the message.
   */
  private ResourceBanner(Builder builder) {
    this(builder.imageUrl, builder.resource, builder.album, builder.provider);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ResourceBanner)) return false;
    ResourceBanner o = (ResourceBanner) other;
    return equals(imageUrl, o.imageUrl)
        && equals(resource, o.resource)
        && equals(album, o.album)
        && equals(provider, o.provider);
  }

  @Override
  public int hashCode() {
    // A cached value of 0 means not yet computed. Example: imageUrl "a" with the rest null gives
    // 97, then 97*37=3589, 3589*37=132793, 132793*37=4913341, which is stored. A combination that
    // comes out to exactly 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = imageUrl != null ? imageUrl.hashCode() : 0;
      result = result * 37 + (resource != null ? resource.hashCode() : 0);
      result = result * 37 + (album != null ? album.hashCode() : 0);
      result = result * 37 + (provider != null ? provider.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ResourceBanner> {

    public String imageUrl;
    public Resource resource;
    public Album album;
    public Provider provider;

    public Builder() {
    }

    public Builder(ResourceBanner message) {
      super(message);
      if (message == null) return;
      this.imageUrl = message.imageUrl;
      this.resource = message.resource;
      this.album = message.album;
      this.provider = message.provider;
    }

    public Builder imageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
      return this;
    }

    public Builder resource(Resource resource) {
      this.resource = resource;
      return this;
    }

    public Builder album(Album album) {
      this.album = album;
      return this;
    }

    public Builder provider(Provider provider) {
      this.provider = provider;
      return this;
    }

    /**
     * checkRequiredFields throws if imageUrl is still null, so build() never yields a banner
     * without one; the public constructor skips this check.
     */
    @Override
    public ResourceBanner build() {
      checkRequiredFields();
      return new ResourceBanner(this);
    }
  }
}
