/*
 * Identifies a notice and a department by two required 64-bit ids, packed into an immutable Wire
 * message. Builder setters only record values. build() checks that both ids are non-null before
 * calling the private constructor, which copies them and registers the builder with the Message
 * base. Equality needs both ids to match, and the hash combines them and is cached.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FetchNoticeMembersRequest extends Message {
  
  private static final long serialVersionUID = 0L;
  
  public static final Long DEFAULT_NOTICEID = 0L;
  
  public static final Long DEFAULT_DEPARTMENTID = 0L;
  
  /**
   * 通知id
   */
  @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
  public final Long noticeId;
  
  /**
   * 部门id
   */
  @ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
  public final Long departmentId;
  
  /**
   * Skips the required-field check, so either id may be null here.
   */
  public FetchNoticeMembersRequest(Long noticeId, Long departmentId) {
    this.noticeId = noticeId;
    this.departmentId = departmentId;
  }
  
  private FetchNoticeMembersRequest(Builder builder) {
    this(builder.noticeId, builder.departmentId);
    setBuilder(builder);
  }
  
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FetchNoticeMembersRequest)) return false;
    FetchNoticeMembersRequest o = (FetchNoticeMembersRequest) other;
    return equals(noticeId, o.noticeId)
        && equals(departmentId, o.departmentId);
  }
  
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = noticeId != null ? noticeId.hashCode() : 0;
      // For noticeId 5 and departmentId 7 the result is 5*37+7 = 192, since a non-negative Long
      // below 2^32 hashes to its own value.
      result = result * 37 + (departmentId != null ? departmentId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
  
  public static final class Builder extends Message.Builder<FetchNoticeMembersRequest> {
    
    public Long noticeId;
    
    public Long departmentId;
    
    public Builder() {
    }
    
    /**
     * A null message gives an empty builder. Otherwise both ids are taken over, so a caller can
     * change one and rebuild.
     */
    public Builder(FetchNoticeMembersRequest message) {
      super(message);
      if (message == null) return;
      this.noticeId = message.noticeId;
      this.departmentId = message.departmentId;
    }
    
    /**
     * 通知id
     */
    public Builder noticeId(Long noticeId) {
      this.noticeId = noticeId;
      return this;
    }
    
    /**
     * 部门id
     */
    public Builder departmentId(Long departmentId) {
      this.departmentId = departmentId;
      return this;
    }
    
    @Override
    public FetchNoticeMembersRequest build() {
      checkRequiredFields();
      return new FetchNoticeMembersRequest(this);
    }
  }
}
