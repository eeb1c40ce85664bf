/*
 * Protobuf request naming the parent a teacher is inviting, by the required parentId (tag 1). It
 * is created through the Builder, whose build() rejects a null parentId. The message compares and
 * hashes on that single field.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class TeacherInvitationParentRequest extends Message {
  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_PARENTID = 0L;

  /**
   * 当前邀请的家长Id
   */
  @ProtoField(tag = 1, type = INT64, label = REQUIRED)
  public final Long parentId;

  public TeacherInvitationParentRequest(Long parentId) {
    this.parentId = parentId;
  }

  private TeacherInvitationParentRequest(Builder builder) {
    this(builder.parentId);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TeacherInvitationParentRequest)) return false;
    TeacherInvitationParentRequest o = (TeacherInvitationParentRequest) other;
    return equals(parentId, o.parentId);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // The hash is simply Long.hashCode of parentId, e.g. 42 for parentId 42. A null id and an id
      // of 0 both give 0, so the result is never cached and is recomputed on each call.
      result = parentId != null ? parentId.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<TeacherInvitationParentRequest> {

    public Long parentId;

    public Builder() {
    }

    public Builder(TeacherInvitationParentRequest message) {
      super(message);
      if (message == null) return;
      this.parentId = message.parentId;
    }

    /**
     * 当前邀请的家长Id
     */
    public Builder parentId(Long parentId) {
      this.parentId = parentId;
      return this;
    }

    @Override
    public TeacherInvitationParentRequest build() {
      // Throws if parentId was never set.
      checkRequiredFields();
      return new TeacherInvitationParentRequest(this);
    }
  }
}
