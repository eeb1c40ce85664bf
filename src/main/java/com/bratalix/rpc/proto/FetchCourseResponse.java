/*
 * Returns an optional Course (tag 1) as a Wire protobuf message. Builder.build() runs no
 * required-field check, so an empty builder yields a response whose course is null. Equality and
 * the hash then treat null as an ordinary value.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FetchCourseResponse extends Message {

  private static final long serialVersionUID = 0;
  @ProtoField(tag = 1)
  public final Course course;

  private FetchCourseResponse(Builder builder) {
    this(builder.course);
    setBuilder(builder);
  }

  public FetchCourseResponse(Course course) {
    this.course = course;
  }

  @Override
  public boolean equals(Object o) {
    return o == this || (o instanceof FetchCourseResponse) && equals(course, ((FetchCourseResponse) o).course);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // A null course hashes to 0, which is also the "not cached" marker, so such a response
    // recomputes its hash on each call.
    return result != 0 ? result : (hashCode = course != null ? course.hashCode() : 0);
  }

  public static final class Builder extends Message.Builder<FetchCourseResponse> {

    public Course course;

    public Builder() {
    }

    public Builder(FetchCourseResponse message) {
      super(message);
      if (message == null) return;
      this.course = message.course;
    }

    public Builder course(Course course) {
      this.course = course;
      return this;
    }

    @Override
    public FetchCourseResponse build() {
      return new FetchCourseResponse(this);
    }
  }
}
