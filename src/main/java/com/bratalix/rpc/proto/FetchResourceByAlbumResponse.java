/*
 * Response message returning a repeated list of Resource messages and a required hasMore flag, the
 * same shape used by the other resource listing responses. The Builder's build() verifies that
 * hasMore is set, then the private constructor forwards to the public one and calls setBuilder.
 * equals and the cached hashCode both look at the list first and the flag second.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class FetchResourceByAlbumResponse extends Message {
  private static final long serialVersionUID = 0L;

  public static final List<Resource> DEFAULT_RESOURCES = Collections.emptyList();
  public static final Boolean DEFAULT_HASMORE = false;

  /**
   *
   * 专辑下的可看资源列表
   */
  @ProtoField(tag = 1, label = REPEATED, messageType = Resource.class)
  public final List<Resource> resources;

  /**
   *
   * 是否有更多数据
   */
  @ProtoField(tag = 2, type = BOOL, label = REQUIRED)
  public final Boolean hasMore;

  public FetchResourceByAlbumResponse(List<Resource> resources, Boolean hasMore) {
    // immutableCopyOf is applied to the list; hasMore is kept exactly as passed, including null.
    this.resources = immutableCopyOf(resources);
    this.hasMore = hasMore;
  }

  private FetchResourceByAlbumResponse(Builder builder) {
    this(builder.resources, builder.hasMore);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FetchResourceByAlbumResponse)) return false;
    FetchResourceByAlbumResponse o = (FetchResourceByAlbumResponse) other;
    return equals(resources, o.resources)
        && equals(hasMore, o.hasMore);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Seeding with 1 for a null list matches an empty List's hash. With hasMore false (1237) the
      // result is 1 * 37 + 1237 = 1274.
      result = (resources != null ? resources.hashCode() : 1);
      result = result * 37 + (hasMore != null ? hasMore.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<FetchResourceByAlbumResponse> {

    public List<Resource> resources;
    public Boolean hasMore;

    public Builder() {
    }

    public Builder(FetchResourceByAlbumResponse message) {
      super(message);
      // A null message yields a builder with every field unset rather than an error.
      if (message == null) return;
      this.resources = copyOf(message.resources);
      this.hasMore = message.hasMore;
    }

    public Builder resources(List<Resource> resources) {
      // Rejects lists containing null elements when the setter is called.
      this.resources = checkForNulls(resources);
      return this;
    }

    public Builder hasMore(Boolean hasMore) {
      this.hasMore = hasMore;
      return this;
    }

    @Override
    public FetchResourceByAlbumResponse build() {
      // Fails when hasMore is null. An unset resources list does not trigger the check.
      checkRequiredFields();
      return new FetchResourceByAlbumResponse(this);
    }
  }
}
