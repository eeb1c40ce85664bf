/*
 * Returns a repeated list of CourseTypes (tag 1) as a Wire protobuf message. The Builder rejects
 * null list elements when the list is set, and build() has no required field to check. The
 * constructor passes the list through immutableCopyOf before storing it.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class FetchCourseTypeResponse extends Message {

  /**
   * This is a default for readers; the constructor does not apply it.
   */
  public static final List<CourseTypes> DEFAULT_COURSETYPES = Collections.emptyList();
  private static final long serialVersionUID = 0;
  @ProtoField(tag = 1, messageType = CourseTypes.class, label = Message.Label.REPEATED)
  public final List<CourseTypes> courseTypes;

  private FetchCourseTypeResponse(Builder builder) {
    this(builder.courseTypes);
    setBuilder(builder);
  }

  public FetchCourseTypeResponse(List<CourseTypes> courseTypes) {
    this.courseTypes = immutableCopyOf(courseTypes);
  }

  @Override
  public boolean equals(Object o) {
    return o == this || (o instanceof FetchCourseTypeResponse) && equals(courseTypes, ((FetchCourseTypeResponse) o).courseTypes);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // A null list hashes to 1, the same as an empty list. Both differ from the 0 "not computed"
    // marker, so the value is cached after the first call.
    return result != 0 ? result : (hashCode = courseTypes != null ? courseTypes.hashCode() : 1);
  }

  public static final class Builder extends Message.Builder<FetchCourseTypeResponse> {

    public List<CourseTypes> courseTypes;

    public Builder() {
    }

    public Builder(FetchCourseTypeResponse message) {
      super(message);
      if (message == null) return;
      this.courseTypes = copyOf(message.courseTypes);
    }

    public Builder courseTypes(List<CourseTypes> courseTypes) {
      // Null elements are caught here, when the list is set, rather than in build().
      this.courseTypes = checkForNulls(courseTypes);
      return this;
    }

    @Override
    public FetchCourseTypeResponse build() {
      return new FetchCourseTypeResponse(this);
    }
  }
}
