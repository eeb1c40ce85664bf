/*
 * Asks for one course by its required 64-bit courseId (tag 1), as a Wire protobuf message with a
 * Builder. build() refuses to produce a request whose courseId is unset, while the public
 * constructor accepts any value, including null.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FetchCourseRequest extends Message {

  public static final Long DEFAULT_COURSEID = 0L;
  private static final long serialVersionUID = 0;
  @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long courseId;

  private FetchCourseRequest(Builder builder) {
    this(builder.courseId);
    setBuilder(builder);
  }

  public FetchCourseRequest(Long courseId) {
    this.courseId = courseId;
  }

  @Override
  public boolean equals(Object o) {
    // && binds tighter than ||, so the test is identity, or else same type with a null-safe equal
    // courseId.
    return o == this || (o instanceof FetchCourseRequest) && equals(courseId, ((FetchCourseRequest) o).courseId);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero doubles as the "not yet computed" marker, so a courseId that hashes to 0, such as 0L,
    // is rehashed on every call.
    return result != 0 ? result : (hashCode = courseId != null ? courseId.hashCode() : 0);
  }

  public static final class Builder extends Message.Builder<FetchCourseRequest> {

    public Long courseId;

    public Builder() {
    }

    public Builder(FetchCourseRequest message) {
      super(message);
      if (message == null) return;
      this.courseId = message.courseId;
    }

    public Builder courseId(Long courseId) {
      this.courseId = courseId;
      return this;
    }

    @Override
    public FetchCourseRequest build() {
      checkRequiredFields();
      return new FetchCourseRequest(this);
    }
  }
}
