/*
 * Carries a detail message (tag 1, required) and a repeated list of CourseInfo (tag 2) as a Wire
 * protobuf message. Builder gathers both fields, and build() checks that the detail is present.
 * The private constructor forwards the builder's fields to the public one, which passes the list
 * through immutableCopyOf.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class FetchCoursePackageResponse extends Message {

  /**
   * This is a default for readers; the constructor does not substitute it for a missing list.
   */
  public static final List<CourseInfo> DEFAULT_COURSEINFOS = Collections.emptyList();
  private static final long serialVersionUID = 0;
  @ProtoField(tag = 1, label = Message.Label.REQUIRED)
  public final CoursePackageDetail coursePackageDetail;
  @ProtoField(tag = 2, messageType = CourseInfo.class, label = Message.Label.REPEATED)
  public final List<CourseInfo> courseInfos;

  private FetchCoursePackageResponse(Builder builder) {
    this(builder.coursePackageDetail, builder.courseInfos);
    setBuilder(builder);
  }

  public FetchCoursePackageResponse(CoursePackageDetail coursePackageDetail, List<CourseInfo> courseInfos) {
    this.coursePackageDetail = coursePackageDetail;
    this.courseInfos = immutableCopyOf(courseInfos);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FetchCoursePackageResponse)) return false;
    FetchCoursePackageResponse other = (FetchCoursePackageResponse) o;
    return equals(coursePackageDetail, other.coursePackageDetail)
        && equals(courseInfos, other.courseInfos);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The hash is the detail's hash times 37 plus the list's hash. A null detail counts as 0 and a
    // null list as 1, the same value an empty list hashes to. For example, a null detail with an
    // empty list gives 0*37+1 = 1. A result of 0 is never cached, so it would be recomputed on
    // every call.
    return result != 0 ? result : (hashCode = (((coursePackageDetail != null ? coursePackageDetail.hashCode() : 0) * 37) + (courseInfos != null ? courseInfos.hashCode() : 1)));
  }

  public static final class Builder extends Message.Builder<FetchCoursePackageResponse> {

    public CoursePackageDetail coursePackageDetail;
    public List<CourseInfo> courseInfos;

    public Builder() {
    }

    public Builder(FetchCoursePackageResponse message) {
      super(message);
      if (message == null) return;
      this.coursePackageDetail = message.coursePackageDetail;
      this.courseInfos = copyOf(message.courseInfos);
    }

    public Builder coursePackageDetail(CoursePackageDetail coursePackageDetail) {
      this.coursePackageDetail = coursePackageDetail;
      return this;
    }

    public Builder courseInfos(List<CourseInfo> courseInfos) {
      // checkForNulls rejects a list that contains null elements when the list is set, not later
      // in build().
      this.courseInfos = checkForNulls(courseInfos);
      return this;
    }

    @Override
    public FetchCoursePackageResponse build() {
      // Only the detail is checked here; the repeated courseInfos list is not a required field.
      checkRequiredFields();
      return new FetchCoursePackageResponse(this);
    }
  }
}
