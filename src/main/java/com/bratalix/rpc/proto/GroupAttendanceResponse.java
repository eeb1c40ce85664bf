/*
 * Immutable Wire protobuf message carrying a repeated list of GroupAttendanceInfo entries under
 * tag 1. It is made either directly from a list or through the nested Builder, whose build()
 * forwards its list to the private constructor, which hands the builder to the Message base.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

public final class GroupAttendanceResponse extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * Wire-style default for the repeated field; neither constructor reads it.
   */
  public static final List<GroupAttendanceInfo> DEFAULT_INFOS = Collections.emptyList();

  @ProtoField(label = REPEATED, messageType = GroupAttendanceInfo.class, tag = 1)
  public final List<GroupAttendanceInfo> infos;

  public GroupAttendanceResponse(List<GroupAttendanceInfo> infos) {
    this.infos = immutableCopyOf(infos);
  }

  private GroupAttendanceResponse(Builder builder) {
    this(builder.infos);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GroupAttendanceResponse)) return false;
    return equals(infos, ((GroupAttendanceResponse) other).infos);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A null
    // list hashes to 1, and an empty list also hashes to 1 by List's rule, so both of these cases
    // are cached after the first call.
    int result = hashCode;
    if (result == 0) {
      result = infos != null ? infos.hashCode() : 1;
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GroupAttendanceResponse> {

    public List<GroupAttendanceInfo> infos;

    public Builder() {
    }

    public Builder(GroupAttendanceResponse message) {
      super(message);
      if (message == null) return;
      this.infos = copyOf(message.infos);
    }

    public Builder infos(List<GroupAttendanceInfo> infos) {
      // checkForNulls screens list entries here; build() runs no required-field check because the
      // only field is repeated.
      this.infos = checkForNulls(infos);
      return this;
    }

    @Override
    public GroupAttendanceResponse build() {
      return new GroupAttendanceResponse(this);
    }
  }
}
