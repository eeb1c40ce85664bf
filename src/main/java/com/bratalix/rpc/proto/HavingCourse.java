/*
 * Immutable Wire protobuf message describing a held course: title, CourseInfoType, cover, two
 * optional counters and an id under tag 6. Builder gathers fields through chained setters, and
 * build() checks the four REQUIRED fields (title, type, cover, id) before the private constructor
 * forwards them to the public one and hands the builder to the base. Equality and the cached hash
 * both cover all six fields in tag order.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.ENUM;
import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class HavingCourse extends Message {

  
  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_COURSETITLE = "";
  /**
   * Value to assume when courseInfoType is absent; neither constructor applies it, so an unset
   * field stays null.
   */
  public static final CourseInfoType DEFAULT_COURSEINFOTYPE = CourseInfoType.COURSE;
  public static final String DEFAULT_COURSECOVER = "";
  public static final Integer DEFAULT_HAVINGLEARNCOUNT = 0;
  public static final Integer DEFAULT_TOTALCOUNTCOUNT = 0;
  public static final Long DEFAULT_ID = 0L;

  @ProtoField(label = REQUIRED, type = STRING, tag = 1)
  public final String courseTitle;

  @ProtoField(label = REQUIRED, type = ENUM, tag = 2)
  public final CourseInfoType courseInfoType;

  @ProtoField(label = REQUIRED, type = STRING, tag = 3)
  public final String courseCover;

  /**
   * Optional: may be null in a message that build() accepts; the same holds for totalCountCount
   * below.
   */
  @ProtoField(type = INT32, tag = 4)
  public final Integer havingLearnCount;

  @ProtoField(type = INT32, tag = 5)
  public final Integer totalCountCount;

  /**
   * Highest tag, still REQUIRED, so build() rejects a builder without an id.
   */
  @ProtoField(label = REQUIRED, type = INT64, tag = 6)
  public final Long id;

  /**
   * Arguments follow tag order and are stored unchecked; only Builder.build() enforces the
   * REQUIRED labels.
   */
  public HavingCourse(String courseTitle, CourseInfoType courseInfoType, String courseCover, Integer havingLearnCount, Integer totalCountCount, Long id) {
    this.courseTitle = courseTitle;
    this.courseInfoType = courseInfoType;
    this.courseCover = courseCover;
    this.havingLearnCount = havingLearnCount;
    this.totalCountCount = totalCountCount;
    this.id = id;
  }

  private HavingCourse(Builder builder) {
    // Argument order must match the public constructor; swapping havingLearnCount and
    // totalCountCount, both Integer, would still compile and silently mix the counters.
    this(builder.courseTitle, builder.courseInfoType, builder.courseCover, builder.havingLearnCount, builder.totalCountCount, builder.id);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof HavingCourse)) return false;
    HavingCourse o = (HavingCourse) other;
    return equals(courseTitle, o.courseTitle)
        && equals(courseInfoType, o.courseInfoType)
        && equals(courseCover, o.courseCover)
        && equals(havingLearnCount, o.havingLearnCount)
        && equals(totalCountCount, o.totalCountCount)
        && equals(id, o.id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Hash mixes fields in tag order with multiplier 37, null as 0. For example, with only id =
      // 5L set, the first five steps keep 0 and the last gives 0*37 + Long.hashCode(5) = 5. An
      // all-null message hashes to 0, which is recomputed each time, because 0 marks an empty
      // cache.
      result = courseTitle != null ? courseTitle.hashCode() : 0;
      result = result * 37 + (courseInfoType != null ? courseInfoType.hashCode() : 0);
      result = result * 37 + (courseCover != null ? courseCover.hashCode() : 0);
      result = result * 37 + (havingLearnCount != null ? havingLearnCount.hashCode() : 0);
      result = result * 37 + (totalCountCount != null ? totalCountCount.hashCode() : 0);
      result = result * 37 + (id != null ? id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<HavingCourse> {

    public String courseTitle;
    public CourseInfoType courseInfoType;
    public String courseCover;
    public Integer havingLearnCount;
    public Integer totalCountCount;
    public Long id;

    public Builder() {
    }

    /**
     * A null message leaves all six fields null; otherwise values are shared, which is fine
     * because String, enum, Integer and Long are immutable.
     */
    public Builder(HavingCourse message) {
      super(message);
      if (message == null) return;
      this.courseTitle = message.courseTitle;
      this.courseInfoType = message.courseInfoType;
      this.courseCover = message.courseCover;
      this.havingLearnCount = message.havingLearnCount;
      this.totalCountCount = message.totalCountCount;
      this.id = message.id;
    }

    /**
     * Setters only assign and return this for chaining; a required field set to null is caught
     * only when build() runs.
     */
    public Builder courseTitle(String courseTitle) {
      this.courseTitle = courseTitle;
      return this;
    }

    public Builder courseInfoType(CourseInfoType courseInfoType) {
      this.courseInfoType = courseInfoType;
      return this;
    }

    public Builder courseCover(String courseCover) {
      this.courseCover = courseCover;
      return this;
    }

    public Builder havingLearnCount(Integer havingLearnCount) {
      this.havingLearnCount = havingLearnCount;
      return this;
    }

    public Builder totalCountCount(Integer totalCountCount) {
      this.totalCountCount = totalCountCount;
      return this;
    }

    public Builder id(Long id) {
      this.id = id;
      return this;
    }

    @Override
    public HavingCourse build() {
      // Throws before construction if courseTitle, courseInfoType, courseCover or id is unset; the
      // two counters are not checked.
      checkRequiredFields();
      return new HavingCourse(this);
    }
  }
}
