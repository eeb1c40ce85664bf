/*
 * Immutable protobuf message that pairs a teacher's name (tag 1) with that teacher's attendance
 * counts, held in a nested TeacherAttendanceDays message (tag 2). Values are gathered in the
 * mutable Builder and turned into a message by build(), which rejects a missing required field.
 * The public constructor takes the same values without that check. Equality and the cached hash
 * both cover exactly these two fields.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class TeacherAttendanceStat extends Message {
  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_USERNAME = "";

  /**
   * 老师姓名
   */
  @ProtoField(tag = 1, type = STRING, label = REQUIRED)
  public final String userName;

  /**
   * 老师考勤统计
   */
  @ProtoField(tag = 2, label = REQUIRED)
  public final TeacherAttendanceDays teacherAttendanceDays;

  public TeacherAttendanceStat(String userName, TeacherAttendanceDays teacherAttendanceDays) {
    this.userName = userName;
    this.teacherAttendanceDays = teacherAttendanceDays;
  }

  /**
   * Field copying is left to the public constructor; setBuilder then carries over any unknown
   * fields the builder collected.
   */
  private TeacherAttendanceStat(Builder builder) {
    this(builder.userName, builder.teacherAttendanceDays);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TeacherAttendanceStat)) return false;
    TeacherAttendanceStat o = (TeacherAttendanceStat) other;
    return equals(userName, o.userName)
        && equals(teacherAttendanceDays, o.teacherAttendanceDays);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, and 0 means not yet computed, so a hash that
    // is really 0 is recomputed on every call. Example: userName "a" (97) and null days give 97 *
    // 37 + 0 = 3589.
    int result = hashCode;
    if (result == 0) {
      result = userName != null ? userName.hashCode() : 0;
      result = result * 37 + (teacherAttendanceDays != null ? teacherAttendanceDays.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<TeacherAttendanceStat> {

    public String userName;
    public TeacherAttendanceDays teacherAttendanceDays;

    public Builder() {
    }

    /**
     * A null message yields an empty builder, while super copies the source's unknown fields.
     */
    public Builder(TeacherAttendanceStat message) {
      super(message);
      if (message == null) return;
      this.userName = message.userName;
      this.teacherAttendanceDays = message.teacherAttendanceDays;
    }

    /**
     * 老师姓名
     */
    public Builder userName(String userName) {
      this.userName = userName;
      return this;
    }

    /**
     * 老师考勤统计
     */
    public Builder teacherAttendanceDays(TeacherAttendanceDays teacherAttendanceDays) {
      this.teacherAttendanceDays = teacherAttendanceDays;
      return this;
    }

    @Override
    public TeacherAttendanceStat build() {
      // Both fields are REQUIRED, so building with either left null throws instead of returning a
      // message.
      checkRequiredFields();
      return new TeacherAttendanceStat(this);
    }
  }
}
