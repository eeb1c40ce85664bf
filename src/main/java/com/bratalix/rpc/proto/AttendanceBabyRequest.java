/*
 * Asks for the attendance of one class, identified by the required classId, as a Wire message. The
 * Builder sets the id, build rejects a null id, and equals and the cached hashCode depend on
 * classId alone.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class AttendanceBabyRequest extends Message {

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_CLASSID = 0L;

  @ProtoField(tag = 1, type = INT64, label = REQUIRED)
  public final Long classId;

  public AttendanceBabyRequest(Long classId) {
    this.classId = classId;
  }

  private AttendanceBabyRequest(Builder builder) {
    this(builder.classId);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AttendanceBabyRequest)) return false;
    return equals(classId, ((AttendanceBabyRequest) other).classId);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Caches the hash on first use; classId 5L hashes to 5 and is stored, while a hash of 0 is
    // recomputed on each call.
    return result != 0 ? result : (hashCode = (classId != null ? classId.hashCode() : 0));
  }

  public static final class Builder extends Message.Builder<AttendanceBabyRequest> {

    public Long classId;

    public Builder() {
    }

    public Builder(AttendanceBabyRequest message) {
      super(message);
      if (message == null) return;
      this.classId = message.classId;
    }

    public Builder classId(Long classId) {
      this.classId = classId;
      return this;
    }

    @Override
    public AttendanceBabyRequest build() {
      // Throws before construction if classId was never set.
      checkRequiredFields();
      return new AttendanceBabyRequest(this);
    }
  }
}
