/*
 * Request for leave records with two required int64 values, sinceId and maxId, and an optional
 * userId. build() runs the required-field check, so a builder missing either sinceId or maxId
 * cannot produce a message, while userId may stay null. Equality and the cached hash cover all
 * three fields in declaration order.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FetchLeaveRequest extends Message {

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_SINCEID = 0L;
  public static final Long DEFAULT_MAXID = 0L;
  public static final Long DEFAULT_USERID = 0L;

  /**
   * Both sinceId and maxId are REQUIRED, unlike the same-named fields in the knowledge list
   * request, where they are optional.
   */
  @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT64)
  public final Long sinceId;

  @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.INT64)
  public final Long maxId;

  @ProtoField(tag = 3, type = Datatype.INT64)
  public final Long userId;

  public FetchLeaveRequest(Long sinceId, Long maxId, Long userId) {
    this.sinceId = sinceId;
    this.maxId = maxId;
    this.userId = userId;
  }

  private FetchLeaveRequest(Builder builder) {
    this(builder.sinceId, builder.maxId, builder.userId);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FetchLeaveRequest)) return false;
    FetchLeaveRequest other = (FetchLeaveRequest) o;
    return equals(sinceId, other.sinceId)
        && equals(maxId, other.maxId)
        && equals(userId, other.userId);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // With sinceId 1, maxId 2 and userId null the hash is 1, then 1*37 + 2 = 39, then 39*37 + 0
      // = 1443.
      result = sinceId != null ? sinceId.hashCode() : 0;
      result = result * 37 + (maxId != null ? maxId.hashCode() : 0);
      result = result * 37 + (userId != null ? userId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<FetchLeaveRequest> {

    public Long sinceId;
    public Long maxId;
    public Long userId;

    public Builder() {
    }

    /**
     * A null message leaves all fields null, so calling build() next fails the required check
     * until sinceId and maxId are set.
     */
    public Builder(FetchLeaveRequest message) {
      super(message);
      if (message == null) return;
      this.sinceId = message.sinceId;
      this.maxId = message.maxId;
      this.userId = message.userId;
    }

    public Builder sinceId(Long sinceId) {
      this.sinceId = sinceId;
      return this;
    }

    public Builder maxId(Long maxId) {
      this.maxId = maxId;
      return this;
    }

    public Builder userId(Long userId) {
      this.userId = userId;
      return this;
    }

    @Override
    public FetchLeaveRequest build() {
      // Throws when either sinceId or maxId is null; userId is not checked.
      checkRequiredFields();
      return new FetchLeaveRequest(this);
    }
  }
}
