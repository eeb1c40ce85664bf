/*
 * Response message wrapping a single optional Resource message. The Builder's build() does no
 * required-field check, so a response without a resource is valid. Equality and hash depend on
 * that one field.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FetchResourceByIdResponse extends Message {
  private static final long serialVersionUID = 0L;

  /**
   *
   * 课程信息内容
   */
  @ProtoField(tag = 1)
  public final Resource resource;

  public FetchResourceByIdResponse(Resource resource) {
    // The reference is stored directly, so a null resource is kept as null.
    this.resource = resource;
  }

  private FetchResourceByIdResponse(Builder builder) {
    this(builder.resource);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FetchResourceByIdResponse)) return false;
    return equals(resource, ((FetchResourceByIdResponse) other).resource);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // A null resource hashes to 0, which the cache treats as uncomputed, so the hash is recomputed
    // on each call.
    return result != 0 ? result : (hashCode = (resource != null ? resource.hashCode() : 0));
  }

  public static final class Builder extends Message.Builder<FetchResourceByIdResponse> {

    public Resource resource;

    public Builder() {
    }

    public Builder(FetchResourceByIdResponse message) {
      super(message);
      if (message == null) return;
      this.resource = message.resource;
    }

    public Builder resource(Resource resource) {
      this.resource = resource;
      return this;
    }

    @Override
    public FetchResourceByIdResponse build() {
      // No checkRequiredFields call is made, because the single field is not labelled REQUIRED.
      return new FetchResourceByIdResponse(this);
    }
  }
}
