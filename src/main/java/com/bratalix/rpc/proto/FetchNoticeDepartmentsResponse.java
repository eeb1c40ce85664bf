/*
 * Returns the departments of a notice as an immutable Wire message with a single repeated
 * NoticeDepartment field. It has no required field, so build() runs no required-field check and
 * does not fail on an unset list. Equality compares the lists with the null-safe Message helper,
 * and the hash is cached after it is first computed.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class FetchNoticeDepartmentsResponse extends Message {
  
  private static final long serialVersionUID = 0L;
  
  /**
   * The constructor does not substitute this constant; the field takes whatever immutableCopyOf
   * returns.
   */
  public static final List<NoticeDepartment> DEFAULT_NOTICEDEPARTMENTS = Collections.emptyList();
  
  /**
   * 通知部门
   * 部门列表
   */
  @ProtoField(tag = 1, messageType = NoticeDepartment.class, label = Label.REPEATED)
  public final List<NoticeDepartment> noticeDepartments;
  
  public FetchNoticeDepartmentsResponse(List<NoticeDepartment> noticeDepartments) {
    this.noticeDepartments = immutableCopyOf(noticeDepartments);
  }
  
  private FetchNoticeDepartmentsResponse(Builder builder) {
    this(builder.noticeDepartments);
    setBuilder(builder);
  }
  
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FetchNoticeDepartmentsResponse)) return false;
    FetchNoticeDepartmentsResponse o = (FetchNoticeDepartmentsResponse) other;
    return equals(noticeDepartments, o.noticeDepartments);
  }
  
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null list hashes to 1, the value List defines for an empty list, so a message with no
      // departments gets 1 whether the list is null or empty.
      result = noticeDepartments != null ? noticeDepartments.hashCode() : 1;
      hashCode = result;
    }
    return result;
  }
  
  public static final class Builder extends Message.Builder<FetchNoticeDepartmentsResponse> {
    
    public List<NoticeDepartment> noticeDepartments;
    
    public Builder() {
    }
    
    public Builder(FetchNoticeDepartmentsResponse message) {
      super(message);
      if (message == null) return;
      this.noticeDepartments = copyOf(message.noticeDepartments);
    }
    
    /**
     * 通知部门
     * 部门列表
     */
    public Builder noticeDepartments(List<NoticeDepartment> noticeDepartments) {
      this.noticeDepartments = checkForNulls(noticeDepartments);
      return this;
    }
    
    @Override
    public FetchNoticeDepartmentsResponse build() {
      return new FetchNoticeDepartmentsResponse(this);
    }
  }
}
