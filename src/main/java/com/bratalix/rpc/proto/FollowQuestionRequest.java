/*
 * Wire protobuf request pairing a question id with a follow flag, both required. Builder gathers
 * them, and build() checks both are present before calling the private constructor. The public
 * constructor assigns them without a check. equals and the cached hashCode use exactly these two
 * fields, so requests for the same question and flag behave as the same map key.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class FollowQuestionRequest extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * Unset fields remain null; these constants only serve as fallbacks for readers.
   */
  public static final Long DEFAULT_QUESTIONID = 0L;
  public static final Boolean DEFAULT_ISFOLLOW = false;

  @ProtoField(label = REQUIRED, tag = 1, type = INT64)
  public final Long questionId;

  @ProtoField(label = REQUIRED, tag = 2, type = BOOL)
  public final Boolean isFollow;

  public FollowQuestionRequest(Long questionId, Boolean isFollow) {
    this.questionId = questionId;
    this.isFollow = isFollow;
  }

  private FollowQuestionRequest(Builder builder) {
    this(builder.questionId, builder.isFollow);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FollowQuestionRequest)) return false;
    FollowQuestionRequest o = (FollowQuestionRequest) other;
    return equals(questionId, o.questionId)
        && equals(isFollow, o.isFollow);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = questionId != null ? questionId.hashCode() : 0;
      // e.g. questionId 2 with isFollow false gives 2*37 + 1237 = 1311.
      result = result * 37 + (isFollow != null ? isFollow.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<FollowQuestionRequest> {

    public Long questionId;
    public Boolean isFollow;

    public Builder() {
    }

    public Builder(FollowQuestionRequest FollowQuestionRequest) {
      super(FollowQuestionRequest);
      // A null source gives an empty builder whose build() would fail the required-field check.
      if (FollowQuestionRequest == null) return;
      this.questionId = FollowQuestionRequest.questionId;
      this.isFollow = FollowQuestionRequest.isFollow;
    }

    public Builder questionId(Long questionId) {
      this.questionId = questionId;
      return this;
    }

    public Builder isFollow(Boolean isFollow) {
      this.isFollow = isFollow;
      return this;
    }

    @Override
    public FollowQuestionRequest build() {
      // Throws unless both questionId and isFollow were set.
      checkRequiredFields();
      return new FollowQuestionRequest(this);
    }
  }
}
