/*
 * Protobuf response carrying a list of TeacherAttendanceStat entries (tag 1, repeated) and a
 * required hasMore flag (tag 2) that tells the caller whether more pages exist. The Builder's list
 * setter rejects null elements. build() rejects a missing hasMore. The constructor stores an
 * unmodifiable copy of the list, so later edits to the caller's list do not reach the message.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class TeacherAttendanceStatResponse extends Message {
  private static final long serialVersionUID = 0L;

  public static final List<TeacherAttendanceStat> DEFAULT_TEACHERATTENDANCESTAT = Collections.emptyList();
  public static final Boolean DEFAULT_HASMORE = false;

  @ProtoField(tag = 1, messageType = TeacherAttendanceStat.class, label = REPEATED)
  public final List<TeacherAttendanceStat> teacherAttendanceStat;

  /**
   * 当前的翻页
   */
  @ProtoField(tag = 2, type = BOOL, label = REQUIRED)
  public final Boolean hasMore;

  public TeacherAttendanceStatResponse(List<TeacherAttendanceStat> teacherAttendanceStat, Boolean hasMore) {
    // immutableCopyOf snapshots the list, so changing the builder's list after build() leaves this
    // message unchanged.
    this.teacherAttendanceStat = immutableCopyOf(teacherAttendanceStat);
    this.hasMore = hasMore;
  }

  private TeacherAttendanceStatResponse(Builder builder) {
    this(builder.teacherAttendanceStat, builder.hasMore);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TeacherAttendanceStatResponse)) return false;
    TeacherAttendanceStatResponse o = (TeacherAttendanceStatResponse) other;
    return equals(teacherAttendanceStat, o.teacherAttendanceStat)
        && equals(hasMore, o.hasMore);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null list seeds the hash with 1, the same value an empty list's hashCode gives, so null
      // and empty lists hash alike. With hasMore false (1237) the result is 1 * 37 + 1237 = 1274.
      result = teacherAttendanceStat != null ? teacherAttendanceStat.hashCode() : 1;
      result = result * 37 + (hasMore != null ? hasMore.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<TeacherAttendanceStatResponse> {

    public List<TeacherAttendanceStat> teacherAttendanceStat;
    public Boolean hasMore;

    public Builder() {
    }

    public Builder(TeacherAttendanceStatResponse message) {
      super(message);
      if (message == null) return;
      // copyOf gives the builder its own list, so edits through the builder cannot touch the
      // source message's list.
      this.teacherAttendanceStat = copyOf(message.teacherAttendanceStat);
      this.hasMore = message.hasMore;
    }

    public Builder teacherAttendanceStat(List<TeacherAttendanceStat> teacherAttendanceStat) {
      // checkForNulls throws when any element is null, so a null entry is caught here rather than
      // at encoding.
      this.teacherAttendanceStat = checkForNulls(teacherAttendanceStat);
      return this;
    }

    /**
     * 当前的翻页
     */
    public Builder hasMore(Boolean hasMore) {
      this.hasMore = hasMore;
      return this;
    }

    @Override
    public TeacherAttendanceStatResponse build() {
      // hasMore is REQUIRED; the list may be left unset.
      checkRequiredFields();
      return new TeacherAttendanceStatResponse(this);
    }
  }
}
