/*
 * Request message carrying a 64-bit album id and an int page number, both required. The nested
 * Builder takes each value through a chainable setter, and build() checks that both are present
 * before handing them to the private constructor. That constructor fills the public final fields
 * and calls setBuilder. Equality compares albumId and then page, and the hash mixes the two and is
 * cached.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class FetchResourceByAlbumRequest extends Message {
  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_ALBUMID = 0L;
  public static final Integer DEFAULT_PAGE = 0;

  /**
   *
   * 专辑ID
   */
  @ProtoField(tag = 1, type = INT64, label = REQUIRED)
  public final Long albumId;

  /**
   *
   * 页数
   */
  @ProtoField(tag = 2, type = INT32, label = REQUIRED)
  public final Integer page;

  public FetchResourceByAlbumRequest(Long albumId, Integer page) {
    this.albumId = albumId;
    this.page = page;
  }

  private FetchResourceByAlbumRequest(Builder builder) {
    this(builder.albumId, builder.page);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FetchResourceByAlbumRequest)) return false;
    FetchResourceByAlbumRequest o = (FetchResourceByAlbumRequest) other;
    return equals(albumId, o.albumId)
        && equals(page, o.page);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (albumId != null ? albumId.hashCode() : 0);
      // Long hashes as its high and low 32 bits XORed, so albumId 5 gives 5, and with page 2 the
      // result is 5 * 37 + 2 = 187. The int arithmetic wraps silently on overflow.
      result = result * 37 + (page != null ? page.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<FetchResourceByAlbumRequest> {

    public Long albumId;
    /**
     * Both builder fields start null, and build() rejects that state.
     */
    public Integer page;

    public Builder() {
    }

    public Builder(FetchResourceByAlbumRequest message) {
      super(message);
      if (message == null) return;
      this.albumId = message.albumId;
      this.page = message.page;
    }

    public Builder albumId(Long albumId) {
      this.albumId = albumId;
      return this;
    }

    public Builder page(Integer page) {
      this.page = page;
      return this;
    }

    @Override
    public FetchResourceByAlbumRequest build() {
      // Throws if either albumId or page is still null. Zero counts as set.
      checkRequiredFields();
      return new FetchResourceByAlbumRequest(this);
    }
  }
}
