/*
 * Asks for photos of a department as a Wire protobuf message. It has a required int64 departmentId
 * (tag 1) and two optional int64 fields, maxId (tag 2) and sinceId (tag 3). Builder.build()
 * insists only on departmentId, so either of the other two may be left null. All three fields feed
 * equality and the cached hash.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FetchDepartmentPhotoRequest extends Message {

  public static final Long DEFAULT_DEPARTMENTID = 0L;
  /**
   * Like DEFAULT_SINCEID, this is a default for readers; the class keeps an unset maxId as null
   * rather than 0.
   */
  public static final Long DEFAULT_MAXID = 0L;
  public static final Long DEFAULT_SINCEID = 0L;
  private static final long serialVersionUID = 0;
  @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long departmentId;
  @ProtoField(tag = 2, type = Message.Datatype.INT64)
  public final Long maxId;
  @ProtoField(tag = 3, type = Message.Datatype.INT64)
  public final Long sinceId;

  private FetchDepartmentPhotoRequest(Builder builder) {
    this(builder.departmentId, builder.maxId, builder.sinceId);
    setBuilder(builder);
  }

  public FetchDepartmentPhotoRequest(Long departmentId, Long maxId, Long sinceId) {
    this.departmentId = departmentId;
    this.maxId = maxId;
    this.sinceId = sinceId;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FetchDepartmentPhotoRequest)) return false;
    FetchDepartmentPhotoRequest other = (FetchDepartmentPhotoRequest) o;
    return equals(departmentId, other.departmentId)
        && equals(maxId, other.maxId)
        && equals(sinceId, other.sinceId);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The three fields are folded with a factor of 37, and nulls count as 0. For example,
    // departmentId 3, a null maxId and sinceId 4 give ((3*37)+0)*37+4 = 4111.
    return result != 0 ? result : (hashCode = (((((departmentId != null ? departmentId.hashCode() : 0) * 37) + (maxId != null ? maxId.hashCode() : 0)) * 37) + (sinceId != null ? sinceId.hashCode() : 0)));
  }

  public static final class Builder extends Message.Builder<FetchDepartmentPhotoRequest> {

    public Long departmentId;
    public Long maxId;
    public Long sinceId;

    public Builder() {
    }

    public Builder(FetchDepartmentPhotoRequest message) {
      super(message);
      // A null message leaves every field null, matching a fresh Builder.
      if (message == null) return;
      this.departmentId = message.departmentId;
      this.maxId = message.maxId;
      this.sinceId = message.sinceId;
    }

    public Builder departmentId(Long departmentId) {
      this.departmentId = departmentId;
      return this;
    }

    public Builder maxId(Long maxId) {
      this.maxId = maxId;
      return this;
    }

    public Builder sinceId(Long sinceId) {
      this.sinceId = sinceId;
      return this;
    }

    @Override
    public FetchDepartmentPhotoRequest build() {
      // The build fails only when departmentId is null; maxId and sinceId are optional and are not
      // checked.
      checkRequiredFields();
      return new FetchDepartmentPhotoRequest(this);
    }
  }
}
