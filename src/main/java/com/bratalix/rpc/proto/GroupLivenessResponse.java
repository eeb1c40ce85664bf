/*
 * Immutable Wire protobuf response holding GroupLivenessInfo entries under repeated tag 1. Callers
 * create it from a list or through Builder, and build() passes the builder's list to the public
 * constructor via the private one.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

public final class GroupLivenessResponse extends Message {

  
  private static final long serialVersionUID = 0L;

  public static final List<GroupLivenessInfo> DEFAULT_INFOS = Collections.emptyList();

  @ProtoField(label = REPEATED, messageType = GroupLivenessInfo.class, tag = 1)
  public final List<GroupLivenessInfo> infos;

  public GroupLivenessResponse(List<GroupLivenessInfo> infos) {
    this.infos = immutableCopyOf(infos);
  }

  private GroupLivenessResponse(Builder builder) {
    this(builder.infos);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GroupLivenessResponse)) return false;
    return equals(infos, ((GroupLivenessResponse) other).infos);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Cached in the base class field with 0 meaning not computed; a null list yields 1, the same
      // value List gives an empty list.
      result = infos != null ? infos.hashCode() : 1;
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GroupLivenessResponse> {

    public List<GroupLivenessInfo> infos;

    public Builder() {
    }

    /**
     * A null message gives an empty builder with infos unset.
     */
    public Builder(GroupLivenessResponse message) {
      super(message);
      if (message == null) return;
      this.infos = copyOf(message.infos);
    }

    public Builder infos(List<GroupLivenessInfo> infos) {
      // checkForNulls screens entries before storing; no required-field check follows in build().
      this.infos = checkForNulls(infos);
      return this;
    }

    @Override
    public GroupLivenessResponse build() {
      return new GroupLivenessResponse(this);
    }
  }
}
