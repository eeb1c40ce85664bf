/*
 * Asks for the members of a department as a Wire protobuf message with two required int64 fields:
 * departmentId (tag 1) and lastFetchTime (tag 2). Callers either use the constructor directly or
 * fill a Builder, whose build() insists that both fields are set. Together the two fields decide
 * equality and the cached hash.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FetchDepartmentMembersRequest extends Message {

  public static final Long DEFAULT_DEPARTMENTID = 0L;
  /**
   * This is a default for readers; the constructor stores whatever it is given, null included.
   */
  public static final Long DEFAULT_LASTFETCHTIME = 0L;
  private static final long serialVersionUID = 0;
  @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long departmentId;
  @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long lastFetchTime;

  private FetchDepartmentMembersRequest(Builder builder) {
    this(builder.departmentId, builder.lastFetchTime);
    setBuilder(builder);
  }

  public FetchDepartmentMembersRequest(Long departmentId, Long lastFetchTime) {
    this.departmentId = departmentId;
    this.lastFetchTime = lastFetchTime;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FetchDepartmentMembersRequest)) return false;
    FetchDepartmentMembersRequest other = (FetchDepartmentMembersRequest) o;
    return equals(departmentId, other.departmentId)
        && equals(lastFetchTime, other.lastFetchTime);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The hash is departmentId's hash times 37 plus lastFetchTime's hash. Long.hashCode folds the
    // high 32 bits into the low 32 bits, so small values hash to themselves. For example,
    // departmentId 2 and lastFetchTime 5 give 2*37+5 = 79.
    return result != 0 ? result : (hashCode = ((departmentId != null ? departmentId.hashCode() : 0) * 37) + (lastFetchTime != null ? lastFetchTime.hashCode() : 0));
  }

  public static final class Builder extends Message.Builder<FetchDepartmentMembersRequest> {

    public Long departmentId;
    public Long lastFetchTime;

    public Builder() {
    }

    public Builder(FetchDepartmentMembersRequest message) {
      super(message);
      if (message == null) return;
      this.departmentId = message.departmentId;
      this.lastFetchTime = message.lastFetchTime;
    }

    public Builder departmentId(Long departmentId) {
      this.departmentId = departmentId;
      return this;
    }

    public Builder lastFetchTime(Long lastFetchTime) {
      this.lastFetchTime = lastFetchTime;
      return this;
    }

    @Override
    public FetchDepartmentMembersRequest build() {
      // checkRequiredFields fails the build when either required field is still null.
      checkRequiredFields();
      return new FetchDepartmentMembersRequest(this);
    }
  }
}
