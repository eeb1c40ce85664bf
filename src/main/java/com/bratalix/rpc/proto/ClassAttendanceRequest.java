/*
 * Immutable Wire protobuf request naming a class and a date, both required 64-bit fields (tags 1
 * and 2). It is built through the nested Builder, whose build() checks that both are set before
 * the private constructor copies them. equals compares both fields, and hashCode combines them
 * with a factor of 37 and caches the result.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class ClassAttendanceRequest extends Message {

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_CLASSID = 0L;
  public static final Long DEFAULT_DATE = 0L;

  @ProtoField(tag = 1, type = INT64, label = REQUIRED)
  public final Long classId;

  @ProtoField(tag = 2, type = INT64, label = REQUIRED)
  public final Long date;

  public ClassAttendanceRequest(Long classId, Long date) {
    this.classId = classId;
    this.date = date;
  }

  private ClassAttendanceRequest(Builder builder) {
    this(builder.classId, builder.date);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClassAttendanceRequest)) return false;
    ClassAttendanceRequest o = (ClassAttendanceRequest) other;
    return equals(classId, o.classId)
        && equals(date, o.date);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // For example, classId 3 and date 10 give 3*37+10=121, which is stored in the inherited
      // cache field.
      result = classId != null ? classId.hashCode() : 0;
      result = result * 37 + (date != null ? date.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ClassAttendanceRequest> {

    public Long classId;
    public Long date;

    public Builder() {
    }

    public Builder(ClassAttendanceRequest message) {
      super(message);
      if (message == null) return;
      this.classId = message.classId;
      this.date = message.date;
    }

    public Builder classId(Long classId) {
      this.classId = classId;
      return this;
    }

    public Builder date(Long date) {
      this.date = date;
      return this;
    }

    @Override
    public ClassAttendanceRequest build() {
      // Both fields are required, so a builder missing either classId or date fails before any
      // message is made.
      checkRequiredFields();
      return new ClassAttendanceRequest(this);
    }
  }
}
