/*
 * Returns the members of a notice as an immutable Wire message with one repeated NoticeMember
 * field. Builder.noticeMembers rejects null elements when the list is set. build() has no required
 * field to check, so it constructs the message straight away. Equality compares the lists, and the
 * hash is cached in the Message base.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class FetchNoticeMembersResponse extends Message {
  
  private static final long serialVersionUID = 0L;
  
  public static final List<NoticeMember> DEFAULT_NOTICEMEMBERS = Collections.emptyList();
  
  /**
   * 成员列表
   * 通知成员
   */
  @ProtoField(tag = 1, messageType = NoticeMember.class, label = Label.REPEATED)
  public final List<NoticeMember> noticeMembers;
  
  public FetchNoticeMembersResponse(List<NoticeMember> noticeMembers) {
    this.noticeMembers = immutableCopyOf(noticeMembers);
  }
  
  private FetchNoticeMembersResponse(Builder builder) {
    this(builder.noticeMembers);
    setBuilder(builder);
  }
  
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FetchNoticeMembersResponse)) return false;
    FetchNoticeMembersResponse o = (FetchNoticeMembersResponse) other;
    return equals(noticeMembers, o.noticeMembers);
  }
  
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null list uses 1, which matches an empty List's hash, so it gives the same value as a
      // response with no members.
      result = noticeMembers != null ? noticeMembers.hashCode() : 1;
      hashCode = result;
    }
    return result;
  }
  
  public static final class Builder extends Message.Builder<FetchNoticeMembersResponse> {
    
    public List<NoticeMember> noticeMembers;
    
    public Builder() {
    }
    
    public Builder(FetchNoticeMembersResponse message) {
      super(message);
      if (message == null) return;
      // The message's list goes through copyOf rather than being stored as is; the scalar-only
      // request builders assign their fields directly.
      this.noticeMembers = copyOf(message.noticeMembers);
    }
    
    /**
     * 成员列表
     * 通知成员
     */
    public Builder noticeMembers(List<NoticeMember> noticeMembers) {
      this.noticeMembers = checkForNulls(noticeMembers);
      return this;
    }
    
    @Override
    public FetchNoticeMembersResponse build() {
      return new FetchNoticeMembersResponse(this);
    }
  }
}
