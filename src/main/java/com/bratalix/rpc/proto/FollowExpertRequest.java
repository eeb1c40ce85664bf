/*
 * Wire protobuf request pairing an expert id with a follow flag, both required. Builder collects
 * the two values, and build() rejects a missing one before creating the immutable message. The
 * public constructor skips that check. equals and the cached hashCode both cover exactly these two
 * fields.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class FollowExpertRequest extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * Defaults stay separate from the fields; an instance built without a value holds null, not 0 or
   * false.
   */
  public static final Long DEFAULT_EXPERTID = 0L;
  public static final Boolean DEFAULT_ISFOLLOW = false;

  @ProtoField(label = REQUIRED, tag = 1, type = INT64)
  public final Long expertId;

  /**
   * Required like expertId, so build() fails if either one is null.
   */
  @ProtoField(label = REQUIRED, tag = 2, type = BOOL)
  public final Boolean isFollow;

  public FollowExpertRequest(Long expertId, Boolean isFollow) {
    this.expertId = expertId;
    this.isFollow = isFollow;
  }

  private FollowExpertRequest(Builder builder) {
    this(builder.expertId, builder.isFollow);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FollowExpertRequest)) return false;
    FollowExpertRequest o = (FollowExpertRequest) other;
    return equals(expertId, o.expertId)
        && equals(isFollow, o.isFollow);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = expertId != null ? expertId.hashCode() : 0;
      // Boolean hashes as 1231 for true and 1237 for false; expertId 5 with isFollow true gives
      // 5*37+1231 = 1416.
      result = result * 37 + (isFollow != null ? isFollow.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<FollowExpertRequest> {

    public Long expertId;
    public Boolean isFollow;

    public Builder() {
    }

    public Builder(FollowExpertRequest FollowExpertRequest) {
      super(FollowExpertRequest);
      if (FollowExpertRequest == null) return;
      this.expertId = FollowExpertRequest.expertId;
      this.isFollow = FollowExpertRequest.isFollow;
    }

    public Builder expertId(Long expertId) {
      this.expertId = expertId;
      return this;
    }

    public Builder isFollow(Boolean isFollow) {
      this.isFollow = isFollow;
      return this;
    }

    @Override
    public FollowExpertRequest build() {
      // Throws if expertId or isFollow is still null.
      checkRequiredFields();
      return new FollowExpertRequest(this);
    }
  }
}
