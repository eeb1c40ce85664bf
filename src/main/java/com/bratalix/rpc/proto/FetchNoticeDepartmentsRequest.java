/*
 * Wraps one required noticeId in an immutable Wire message. It is built either directly or through
 * a Builder whose build() throws while the id is null.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FetchNoticeDepartmentsRequest extends Message {
  
  private static final long serialVersionUID = 0L;
  
  /**
   * The constructor does not apply this default, so an unset noticeId stays null.
   */
  public static final Long DEFAULT_NOTICEID = 0L;
  
  /**
   * 通知id
   */
  @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
  public final Long noticeId;
  
  public FetchNoticeDepartmentsRequest(Long noticeId) {
    this.noticeId = noticeId;
  }
  
  /**
   * setBuilder hands the builder to the Message base, so state kept there is carried into the
   * message.
   */
  private FetchNoticeDepartmentsRequest(Builder builder) {
    this(builder.noticeId);
    setBuilder(builder);
  }
  
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FetchNoticeDepartmentsRequest)) return false;
    FetchNoticeDepartmentsRequest o = (FetchNoticeDepartmentsRequest) other;
    return equals(noticeId, o.noticeId);
  }
  
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // When the id is null or 0 the hash is 0, which also reads as not cached. It is then
      // recomputed on every call, with the same result each time.
      result = noticeId != null ? noticeId.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }
  
  public static final class Builder extends Message.Builder<FetchNoticeDepartmentsRequest> {
    
    public Long noticeId;
    
    public Builder() {
    }
    
    public Builder(FetchNoticeDepartmentsRequest message) {
      super(message);
      if (message == null) return;
      this.noticeId = message.noticeId;
    }
    
    /**
     * 通知id
     */
    public Builder noticeId(Long noticeId) {
      this.noticeId = noticeId;
      return this;
    }
    
    @Override
    public FetchNoticeDepartmentsRequest build() {
      checkRequiredFields();
      return new FetchNoticeDepartmentsRequest(this);
    }
  }
}
