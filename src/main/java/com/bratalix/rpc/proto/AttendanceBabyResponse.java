/*
 * Returns the result of an attendance query as a Wire message: a repeated list of ScoreUser
 * entries and a required attendance count. The Builder gathers both, build requires
 * attendanceTimes but accepts an unset users list, and equals and a cached hashCode cover both
 * fields.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class AttendanceBabyResponse extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * Reader defaults, an empty users list and 0 attendance times; the constructor does not apply
   * them.
   */
  public static final List<ScoreUser> DEFAULT_USERS = Collections.emptyList();
  public static final Integer DEFAULT_ATTENDANCETIMES = 0;

  @ProtoField(tag = 1, messageType = ScoreUser.class, label = REPEATED)
  public final List<ScoreUser> users;

  @ProtoField(tag = 2, type = INT32, label = REQUIRED)
  public final Integer attendanceTimes;

  public AttendanceBabyResponse(List<ScoreUser> users, Integer attendanceTimes) {
    this.users = immutableCopyOf(users);
    this.attendanceTimes = attendanceTimes;
  }

  private AttendanceBabyResponse(Builder builder) {
    this(builder.users, builder.attendanceTimes);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AttendanceBabyResponse)) return false;
    AttendanceBabyResponse o = (AttendanceBabyResponse) other;
    return equals(users, o.users)
        && equals(attendanceTimes, o.attendanceTimes);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null list starts the hash at 1, and an empty list also hashes to 1, so with
      // attendanceTimes 3 the result is 1*37+3 = 40.
      result = users != null ? users.hashCode() : 1;
      result = result * 37 + (attendanceTimes != null ? attendanceTimes.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<AttendanceBabyResponse> {

    public List<ScoreUser> users;
    public Integer attendanceTimes;

    public Builder() {
    }

    public Builder(AttendanceBabyResponse message) {
      super(message);
      if (message == null) return;
      this.users = copyOf(message.users);
      this.attendanceTimes = message.attendanceTimes;
    }

    public Builder users(List<ScoreUser> users) {
      // checkForNulls refuses a users list containing a null element, so such entries are caught
      // when the builder is filled.
      this.users = checkForNulls(users);
      return this;
    }

    public Builder attendanceTimes(Integer attendanceTimes) {
      this.attendanceTimes = attendanceTimes;
      return this;
    }

    @Override
    public AttendanceBabyResponse build() {
      // Throws if attendanceTimes is null; users may be left unset.
      checkRequiredFields();
      return new AttendanceBabyResponse(this);
    }
  }
}
