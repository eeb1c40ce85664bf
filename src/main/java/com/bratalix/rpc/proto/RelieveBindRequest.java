/*
 * Carries the ids for a relieve-bind call as a Wire protobuf message: a required int64 parentId
 * and an optional int64 childId. Builder.build() checks that parentId is present before the
 * private constructor copies both values and registers the builder with Message.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RelieveBindRequest extends Message {

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_PARENTID = 0L;
  public static final Long DEFAULT_CHILDID = 0L;

  /**
   * Because this field is REQUIRED, build() throws while parentId is null; childId may stay null.
   */
  @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
  public final Long parentId;

  @ProtoField(tag = 2, type = Datatype.INT64)
  public final Long childId;

  public RelieveBindRequest(Long parentId, Long childId) {
    this.parentId = parentId;
    this.childId = childId;
  }

  private RelieveBindRequest(Builder builder) {
    this(builder.parentId, builder.childId);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RelieveBindRequest)) return false;
    RelieveBindRequest o = (RelieveBindRequest) other;
    return equals(parentId, o.parentId)
        && equals(childId, o.childId);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = parentId != null ? parentId.hashCode() : 0;
      // Worked example: parentId 2 and childId 3 give 2, then 2 * 37 + 3 = 77; with a null childId
      // the result is 74.
      result = result * 37 + (childId != null ? childId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<RelieveBindRequest> {

    public Long parentId;
    public Long childId;

    public Builder() {
    }

    public Builder(RelieveBindRequest message) {
      super(message);
      // A null source leaves both ids null, so parentId must be set before build().
      if (message == null) return;
      this.parentId = message.parentId;
      this.childId = message.childId;
    }

    public Builder parentId(Long parentId) {
      this.parentId = parentId;
      return this;
    }

    public Builder childId(Long childId) {
      this.childId = childId;
      return this;
    }

    @Override
    public RelieveBindRequest build() {
      checkRequiredFields();
      return new RelieveBindRequest(this);
    }
  }
}
