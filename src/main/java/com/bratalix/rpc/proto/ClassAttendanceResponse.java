/*
 * Immutable Wire protobuf message reporting attendance as three repeated lists of User (present,
 * absence and leave, tags 1 to 3) plus an optional isRestDay flag (tag 4). The Builder gathers the
 * lists through setters that run checkForNulls, and the constructor stores each list through
 * immutableCopyOf. With no required fields, build() skips checkRequiredFields, so an empty builder
 * still yields a message. equals covers all four fields, and hashCode caches a 37-based
 * combination of them.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Label.REPEATED;

public final class ClassAttendanceResponse extends Message {

  private static final long serialVersionUID = 0L;

  public static final List<User> DEFAULT_PRESENT = Collections.emptyList();
  public static final List<User> DEFAULT_ABSENCE = Collections.emptyList();
  public static final List<User> DEFAULT_LEAVE = Collections.emptyList();
  /**
   * Protobuf default for isRestDay; the constructor does not substitute it, so an unset flag stays
   * null.
   */
  public static final Boolean DEFAULT_ISRESTDAY = false;

  @ProtoField(tag = 1, messageType = User.class, label = REPEATED)
  public final List<User> present;

  @ProtoField(tag = 2, messageType = User.class, label = REPEATED)
  public final List<User> absence;

  @ProtoField(tag = 3, messageType = User.class, label = REPEATED)
  public final List<User> leave;

  @ProtoField(tag = 4, type = BOOL)
  public final Boolean isRestDay;

  public ClassAttendanceResponse(List<User> present, List<User> absence, List<User> leave, Boolean isRestDay) {
    this.present = immutableCopyOf(present);
    this.absence = immutableCopyOf(absence);
    this.leave = immutableCopyOf(leave);
    this.isRestDay = isRestDay;
  }

  private ClassAttendanceResponse(Builder builder) {
    this(builder.present, builder.absence, builder.leave, builder.isRestDay);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClassAttendanceResponse)) return false;
    ClassAttendanceResponse o = (ClassAttendanceResponse) other;
    return equals(present, o.present)
        && equals(absence, o.absence)
        && equals(leave, o.leave)
        && equals(isRestDay, o.isRestDay);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Each null list contributes 1 and a null flag contributes 0. For example, three empty lists
      // and isRestDay false give 1, then 1*37+1=38, then 38*37+1=1407, then 1407*37+1237=53296.
      result = present != null ? present.hashCode() : 1;
      result = result * 37 + (absence != null ? absence.hashCode() : 1);
      result = result * 37 + (leave != null ? leave.hashCode() : 1);
      result = result * 37 + (isRestDay != null ? isRestDay.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ClassAttendanceResponse> {

    public List<User> present;
    public List<User> absence;
    public List<User> leave;
    public Boolean isRestDay;

    public Builder() {
    }

    public Builder(ClassAttendanceResponse message) {
      super(message);
      if (message == null) return;
      // Each list goes through copyOf on its way into the builder, while isRestDay is assigned
      // directly.
      this.present = copyOf(message.present);
      this.absence = copyOf(message.absence);
      this.leave = copyOf(message.leave);
      this.isRestDay = message.isRestDay;
    }

    public Builder present(List<User> present) {
      this.present = checkForNulls(present);
      return this;
    }

    public Builder absence(List<User> absence) {
      this.absence = checkForNulls(absence);
      return this;
    }

    public Builder leave(List<User> leave) {
      this.leave = checkForNulls(leave);
      return this;
    }

    public Builder isRestDay(Boolean isRestDay) {
      this.isRestDay = isRestDay;
      return this;
    }

    @Override
    public ClassAttendanceResponse build() {
      // There is no checkRequiredFields call because every field here is repeated or optional.
      return new ClassAttendanceResponse(this);
    }
  }
}
