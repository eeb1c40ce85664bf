/*
 * Response message pairing a repeated list of Resource messages with a required hasMore flag.
 * Callers fill a Builder and call build(), which checks required fields and then goes through the
 * private constructor to the public one before setBuilder attaches builder state. Equality
 * compares both fields. The hash combines them in declaration order and is cached in the inherited
 * hashCode field.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class FetchRecommendedResourceResponse extends Message {
  private static final long serialVersionUID = 0L;

  public static final List<Resource> DEFAULT_RESOURCES = Collections.emptyList();
  public static final Boolean DEFAULT_HASMORE = false;

  /**
   *
   * 推荐课程
   */
  @ProtoField(tag = 1, label = REPEATED, messageType = Resource.class)
  public final List<Resource> resources;

  /**
   *
   * 是否有更多
   */
  @ProtoField(tag = 2, type = BOOL, label = REQUIRED)
  public final Boolean hasMore;

  public FetchRecommendedResourceResponse(List<Resource> resources, Boolean hasMore) {
    this.resources = immutableCopyOf(resources);
    // hasMore is stored as given; DEFAULT_HASMORE is not substituted for null here.
    this.hasMore = hasMore;
  }

  private FetchRecommendedResourceResponse(Builder builder) {
    this(builder.resources, builder.hasMore);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FetchRecommendedResourceResponse)) return false;
    FetchRecommendedResourceResponse o = (FetchRecommendedResourceResponse) other;
    return equals(resources, o.resources)
        && equals(hasMore, o.hasMore);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (resources != null ? resources.hashCode() : 1);
      // Worked example: a null or empty list gives 1, and hasMore true (Boolean hash 1231) gives 1
      // * 37 + 1231 = 1268. With false (1237) the result is 1274.
      result = result * 37 + (hasMore != null ? hasMore.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<FetchRecommendedResourceResponse> {

    public List<Resource> resources;
    public Boolean hasMore;

    public Builder() {
    }

    public Builder(FetchRecommendedResourceResponse message) {
      super(message);
      // Passing null leaves both fields unset. super(message) runs first because Java requires it
      // as the constructor's first statement.
      if (message == null) return;
      this.resources = copyOf(message.resources);
      this.hasMore = message.hasMore;
    }

    public Builder resources(List<Resource> resources) {
      // Throws when the list contains a null element, so an invalid list is caught here.
      this.resources = checkForNulls(resources);
      return this;
    }

    public Builder hasMore(Boolean hasMore) {
      this.hasMore = hasMore;
      return this;
    }

    @Override
    public FetchRecommendedResourceResponse build() {
      // Only hasMore is REQUIRED, so leaving it null makes checkRequiredFields throw, while an
      // unset resources list still passes.
      checkRequiredFields();
      return new FetchRecommendedResourceResponse(this);
    }
  }
}
