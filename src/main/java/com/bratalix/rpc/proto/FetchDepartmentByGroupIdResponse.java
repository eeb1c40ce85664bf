/*
 * Returns the required Department (tag 1) as a Wire protobuf message. Builder gathers the
 * department, and build() fails through checkRequiredFields if it was never set. The public
 * constructor skips that check and accepts null. Equality and the cached hash depend only on the
 * department.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FetchDepartmentByGroupIdResponse extends Message {

  private static final long serialVersionUID = 0;
  @ProtoField(tag = 1, label = Message.Label.REQUIRED)
  public final Department department;

  private FetchDepartmentByGroupIdResponse(Builder builder) {
    this(builder.department);
    setBuilder(builder);
  }

  public FetchDepartmentByGroupIdResponse(Department department) {
    this.department = department;
  }

  @Override
  public boolean equals(Object o) {
    return o == this || (o instanceof FetchDepartmentByGroupIdResponse) && equals(department, ((FetchDepartmentByGroupIdResponse) o).department);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    return result != 0 ? result : (hashCode = department != null ? department.hashCode() : 0);
  }

  public static final class Builder extends Message.Builder<FetchDepartmentByGroupIdResponse> {

    public Department department;

    public Builder() {
    }

    public Builder(FetchDepartmentByGroupIdResponse message) {
      super(message);
      if (message == null) return;
      // Fills the builder from an existing response so a caller can swap the department and
      // rebuild; a null message leaves the builder empty.
      this.department = message.department;
    }

    public Builder department(Department department) {
      this.department = department;
      return this;
    }

    @Override
    public FetchDepartmentByGroupIdResponse build() {
      checkRequiredFields();
      return new FetchDepartmentByGroupIdResponse(this);
    }
  }
}
