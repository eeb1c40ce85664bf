/*
 * Wraps one required 64-bit id (tag 1) as a Wire protobuf message. It is built either through the
 * public constructor or through Builder, whose build() first checks that the id is set. Equality
 * and the cached hash both rest on that single field.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FetchCoursePackageRequest extends Message {

  /**
   * This is a default for readers only; an unset id stays null in this class.
   */
  public static final Long DEFAULT_ID = 0L;
  private static final long serialVersionUID = 0;
  @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long id;

  private FetchCoursePackageRequest(Builder builder) {
    this(builder.id);
    setBuilder(builder);
  }

  public FetchCoursePackageRequest(Long id) {
    this.id = id;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FetchCoursePackageRequest)) return false;
    // Wire's static equals helper compares the two ids null-safely, so two requests whose ids are
    // both null count as equal.
    return equals(id, ((FetchCoursePackageRequest) o).id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    return result != 0 ? result : (hashCode = id != null ? id.hashCode() : 0);
  }

  public static final class Builder extends Message.Builder<FetchCoursePackageRequest> {

    public Long id;

    public Builder() {
    }

    public Builder(FetchCoursePackageRequest message) {
      super(message);
      if (message == null) return;
      this.id = message.id;
    }

    public Builder id(Long id) {
      this.id = id;
      return this;
    }

    @Override
    public FetchCoursePackageRequest build() {
      checkRequiredFields();
      return new FetchCoursePackageRequest(this);
    }
  }
}
