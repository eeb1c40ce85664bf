/*
 * Protobuf request for a page of teacher leave records. sinceId (tag 1) is the only required
 * field. maxId (tag 2) and userId (tag 3) are optional and stay null when unset, since the
 * DEFAULT_ constants are not applied by the constructor or build(). Values go through the Builder,
 * whose build() enforces the required field, while the public constructor accepts any values
 * unchecked.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class TeacherFetchLeaveRequest extends Message {
  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_SINCEID = 0L;
  public static final Long DEFAULT_MAXID = 0L;
  public static final Long DEFAULT_USERID = 0L;

  /**
   * 请假搜索
   */
  @ProtoField(tag = 1, type = INT64, label = REQUIRED)
  public final Long sinceId;

  /**
   * 请假最大ID
   */
  @ProtoField(tag = 2, type = INT64)
  public final Long maxId;

  /**
   * 用户ID
   */
  @ProtoField(tag = 3, type = INT64)
  public final Long userId;

  public TeacherFetchLeaveRequest(Long sinceId, Long maxId, Long userId) {
    this.sinceId = sinceId;
    this.maxId = maxId;
    this.userId = userId;
  }

  private TeacherFetchLeaveRequest(Builder builder) {
    this(builder.sinceId, builder.maxId, builder.userId);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TeacherFetchLeaveRequest)) return false;
    TeacherFetchLeaveRequest o = (TeacherFetchLeaveRequest) other;
    // A null field equals only another null field, so an unset maxId differs from an explicit 0L.
    return equals(sinceId, o.sinceId)
        && equals(maxId, o.maxId)
        && equals(userId, o.userId);
  }

  @Override
  public int hashCode() {
    // Cached like the other messages. Example: sinceId 10, maxId null and userId 3 give (10 * 37 +
    // 0) * 37 + 3 = 13693.
    int result = hashCode;
    if (result == 0) {
      result = sinceId != null ? sinceId.hashCode() : 0;
      result = result * 37 + (maxId != null ? maxId.hashCode() : 0);
      result = result * 37 + (userId != null ? userId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<TeacherFetchLeaveRequest> {

    public Long sinceId;
    public Long maxId;
    public Long userId;

    public Builder() {
    }

    /**
     * A null source gives an empty builder; otherwise the three ids and the unknown fields are
     * copied.
     */
    public Builder(TeacherFetchLeaveRequest message) {
      super(message);
      if (message == null) return;
      this.sinceId = message.sinceId;
      this.maxId = message.maxId;
      this.userId = message.userId;
    }

    /**
     * 请假搜索
     */
    public Builder sinceId(Long sinceId) {
      this.sinceId = sinceId;
      return this;
    }

    /**
     * 请假最大ID
     */
    public Builder maxId(Long maxId) {
      this.maxId = maxId;
      return this;
    }

    /**
     * 用户ID
     */
    public Builder userId(Long userId) {
      this.userId = userId;
      return this;
    }

    @Override
    public TeacherFetchLeaveRequest build() {
      // Throws when sinceId is null; maxId and userId are not checked.
      checkRequiredFields();
      return new TeacherFetchLeaveRequest(this);
    }
  }
}
