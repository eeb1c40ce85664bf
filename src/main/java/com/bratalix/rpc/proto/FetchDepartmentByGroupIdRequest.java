/*
 * Asks for a department by its required string groupId (tag 1), as a Wire protobuf message.
 * Builder.build() checks that groupId is set before constructing the request; the public
 * constructor does no such check. Equality and the hash come from groupId alone.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FetchDepartmentByGroupIdRequest extends Message {

  /**
   * This is a default for readers only; an unset groupId stays null in this class.
   */
  public static final String DEFAULT_GROUPID = "";
  private static final long serialVersionUID = 0;
  @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
  public final String groupId;

  private FetchDepartmentByGroupIdRequest(Builder builder) {
    this(builder.groupId);
    setBuilder(builder);
  }

  public FetchDepartmentByGroupIdRequest(String groupId) {
    this.groupId = groupId;
  }

  @Override
  public boolean equals(Object o) {
    return o == this || (o instanceof FetchDepartmentByGroupIdRequest) && equals(groupId, ((FetchDepartmentByGroupIdRequest) o).groupId);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // A null groupId, or any groupId whose String hash is 0, is never cached and is recomputed on
    // each call.
    return result != 0 ? result : (hashCode = groupId != null ? groupId.hashCode() : 0);
  }

  public static final class Builder extends Message.Builder<FetchDepartmentByGroupIdRequest> {

    public String groupId;

    public Builder() {
    }

    public Builder(FetchDepartmentByGroupIdRequest message) {
      super(message);
      if (message == null) return;
      this.groupId = message.groupId;
    }

    public Builder groupId(String groupId) {
      this.groupId = groupId;
      return this;
    }

    @Override
    public FetchDepartmentByGroupIdRequest build() {
      checkRequiredFields();
      return new FetchDepartmentByGroupIdRequest(this);
    }
  }
}
