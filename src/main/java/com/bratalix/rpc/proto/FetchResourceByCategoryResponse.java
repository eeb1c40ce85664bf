/*
 * Response message holding a repeated list of Resource messages and a required hasMore flag.
 * Construction goes Builder to build(), where required fields are checked, then through the
 * private constructor to the public one, with setBuilder attaching builder state. equals compares
 * the list and then the flag, and hashCode combines the same two fields and caches the result.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class FetchResourceByCategoryResponse extends Message {
  private static final long serialVersionUID = 0L;

  public static final List<Resource> DEFAULT_RESOURCES = Collections.emptyList();
  public static final Boolean DEFAULT_HASMORE = false;

  /**
   *
   * 目录下的可看资源列表
   */
  @ProtoField(tag = 1, label = REPEATED, messageType = Resource.class)
  public final List<Resource> resources;

  /**
   *
   * 是否有更多数据
   */
  @ProtoField(tag = 2, type = BOOL, label = REQUIRED)
  public final Boolean hasMore;

  public FetchResourceByCategoryResponse(List<Resource> resources, Boolean hasMore) {
    // The list passes through immutableCopyOf before it is stored in the final field.
    this.resources = immutableCopyOf(resources);
    this.hasMore = hasMore;
  }

  private FetchResourceByCategoryResponse(Builder builder) {
    this(builder.resources, builder.hasMore);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FetchResourceByCategoryResponse)) return false;
    FetchResourceByCategoryResponse o = (FetchResourceByCategoryResponse) other;
    // List equality depends on element order, so the same resources in a different order compare
    // unequal.
    return equals(resources, o.resources)
        && equals(hasMore, o.hasMore);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null list starts at 1, as an empty List would. hasMore true then gives 1 * 37 + 1231 =
      // 1268.
      result = (resources != null ? resources.hashCode() : 1);
      result = result * 37 + (hasMore != null ? hasMore.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<FetchResourceByCategoryResponse> {

    public List<Resource> resources;
    public Boolean hasMore;

    public Builder() {
    }

    public Builder(FetchResourceByCategoryResponse message) {
      super(message);
      if (message == null) return;
      // The list goes through copyOf while the flag is assigned directly.
      this.resources = copyOf(message.resources);
      this.hasMore = message.hasMore;
    }

    public Builder resources(List<Resource> resources) {
      this.resources = checkForNulls(resources);
      return this;
    }

    public Builder hasMore(Boolean hasMore) {
      this.hasMore = hasMore;
      return this;
    }

    @Override
    public FetchResourceByCategoryResponse build() {
      // Only hasMore is checked; a missing resources list is allowed.
      checkRequiredFields();
      return new FetchResourceByCategoryResponse(this);
    }
  }
}
