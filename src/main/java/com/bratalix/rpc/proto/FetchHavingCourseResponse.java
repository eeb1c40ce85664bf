/*
 * Immutable protobuf reply carrying a repeated list of HavingCourse messages, an optional int64
 * beforeLearnTime and an optional int32 monthLearnCount. The Builder collects the values, and
 * build() hands them through the private constructor to the public one. No required-field check
 * runs, since no field is required. The list is stored through immutableCopyOf, and both it and
 * the two scalars are compared in equals and hashCode.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class FetchHavingCourseResponse extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * Schema defaults; unset fields stay null, because the constructor assigns its arguments
   * unchanged apart from the list.
   */
  public static final List<HavingCourse> DEFAULT_HAVINGCOURSES = Collections.emptyList();
  public static final Long DEFAULT_BEFORELEARNTIME = 0L;
  public static final Integer DEFAULT_MONTHLEARNCOUNT = 0;

  @ProtoField(tag = 1, label = Label.REPEATED, messageType = HavingCourse.class)
  public final List<HavingCourse> havingCourses;

  @ProtoField(tag = 2, type = Datatype.INT64)
  public final Long beforeLearnTime;

  @ProtoField(tag = 3, type = Datatype.INT32)
  public final Integer monthLearnCount;

  public FetchHavingCourseResponse(List<HavingCourse> havingCourses, Long beforeLearnTime, Integer monthLearnCount) {
    this.havingCourses = immutableCopyOf(havingCourses);
    this.beforeLearnTime = beforeLearnTime;
    this.monthLearnCount = monthLearnCount;
  }

  private FetchHavingCourseResponse(Builder builder) {
    this(builder.havingCourses, builder.beforeLearnTime, builder.monthLearnCount);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FetchHavingCourseResponse)) return false;
    FetchHavingCourseResponse o = (FetchHavingCourseResponse) other;
    return equals(havingCourses, o.havingCourses)
        && equals(beforeLearnTime, o.beforeLearnTime)
        && equals(monthLearnCount, o.monthLearnCount);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null list counts as 1. Example: list null, beforeLearnTime 2 and monthLearnCount 4 give
      // 1, then 37+2 = 39, then 39*37+4 = 1447.
      result = havingCourses != null ? havingCourses.hashCode() : 1;
      result = result * 37 + (beforeLearnTime != null ? beforeLearnTime.hashCode() : 0);
      result = result * 37 + (monthLearnCount != null ? monthLearnCount.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<FetchHavingCourseResponse> {

    public List<HavingCourse> havingCourses;
    public Long beforeLearnTime;
    public Integer monthLearnCount;

    public Builder() {
    }

    public Builder(FetchHavingCourseResponse message) {
      super(message);
      if (message == null) return;
      // Copies the list with copyOf and assigns the two scalars directly; a null message returns
      // early with every field null.
      this.havingCourses = copyOf(message.havingCourses);
      this.beforeLearnTime = message.beforeLearnTime;
      this.monthLearnCount = message.monthLearnCount;
    }

    public Builder havingCourses(List<HavingCourse> havingCourses) {
      // checkForNulls rejects a list that contains null elements.
      this.havingCourses = checkForNulls(havingCourses);
      return this;
    }

    public Builder beforeLearnTime(Long beforeLearnTime) {
      this.beforeLearnTime = beforeLearnTime;
      return this;
    }

    public Builder monthLearnCount(Integer monthLearnCount) {
      this.monthLearnCount = monthLearnCount;
      return this;
    }

    @Override
    public FetchHavingCourseResponse build() {
      // There is no checkRequiredFields call, so a bare Builder builds a message with every field
      // unset.
      return new FetchHavingCourseResponse(this);
    }
  }
}
