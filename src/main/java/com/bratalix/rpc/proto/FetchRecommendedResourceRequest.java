/*
 * Request message holding one required page number, created through the nested Builder whose
 * build() refuses to continue until page is set. Equality and the cached hash depend only on page.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class FetchRecommendedResourceRequest extends Message {
  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_PAGE = 0;

  /**
   *
   * 页数
   */
  @ProtoField(tag = 1, type = INT32, label = REQUIRED)
  public final Integer page;

  public FetchRecommendedResourceRequest(Integer page) {
    // The value is stored as given, so a null page stays null and is not replaced by DEFAULT_PAGE.
    this.page = page;
  }

  private FetchRecommendedResourceRequest(Builder builder) {
    this(builder.page);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FetchRecommendedResourceRequest)) return false;
    return equals(page, ((FetchRecommendedResourceRequest) other).page);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Integer hashes to its own value, so page 0 yields 0. Because zero also marks an uncomputed
    // hash, that value is recalculated on every call.
    return result != 0 ? result : (hashCode = (page != null ? page.hashCode() : 0));
  }

  public static final class Builder extends Message.Builder<FetchRecommendedResourceRequest> {

    public Integer page;

    public Builder() {
    }

    public Builder(FetchRecommendedResourceRequest message) {
      super(message);
      if (message == null) return;
      this.page = message.page;
    }

    public Builder page(Integer page) {
      this.page = page;
      return this;
    }

    @Override
    public FetchRecommendedResourceRequest build() {
      // Throws if page is still null, so a builder never given page(...) cannot produce a message.
      checkRequiredFields();
      return new FetchRecommendedResourceRequest(this);
    }
  }
}
