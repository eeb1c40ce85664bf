/*
 * Requests notices using two optional 64-bit ids and a required isInbox flag, as an immutable Wire
 * message. maxId and sinceId carry no label, so build() checks only isInbox, and either id may
 * stay null in a built message. Builder setters just store values, and the private constructor
 * copies them and hands the builder to the Message base. Equality and the cached hash cover all
 * three fields.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FetchNoticeRequest extends Message {
  
  private static final long serialVersionUID = 0L;
  
  public static final Long DEFAULT_MAXID = 0L;
  
  public static final Long DEFAULT_SINCEID = 0L;
  
  public static final Boolean DEFAULT_ISINBOX = false;
  
  /**
   * With no label this field is optional; when unset it stays null and is not replaced by
   * DEFAULT_MAXID.
   */
  @ProtoField(tag = 1, type = Datatype.INT64)
  public final Long maxId;
  
  /**
   * 可选
   */
  @ProtoField(tag = 2, type = Datatype.INT64)
  public final Long sinceId;
  
  /**
   * 是否为收件箱
   */
  @ProtoField(tag = 3, type = Datatype.BOOL, label = Label.REQUIRED)
  public final Boolean isInbox;
  
  public FetchNoticeRequest(Long maxId, Long sinceId, Boolean isInbox) {
    this.maxId = maxId;
    this.sinceId = sinceId;
    this.isInbox = isInbox;
  }
  
  private FetchNoticeRequest(Builder builder) {
    this(builder.maxId, builder.sinceId, builder.isInbox);
    setBuilder(builder);
  }
  
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FetchNoticeRequest)) return false;
    FetchNoticeRequest o = (FetchNoticeRequest) other;
    return equals(maxId, o.maxId)
        && equals(sinceId, o.sinceId)
        && equals(isInbox, o.isInbox);
  }
  
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = maxId != null ? maxId.hashCode() : 0;
      result = result * 37 + (sinceId != null ? sinceId.hashCode() : 0);
      // Null ids count as 0. With only isInbox set to true the result is (0*37+0)*37+1231 = 1231;
      // with false it is 1237.
      result = result * 37 + (isInbox != null ? isInbox.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
  
  public static final class Builder extends Message.Builder<FetchNoticeRequest> {
    
    public Long maxId;
    
    public Long sinceId;
    
    public Boolean isInbox;
    
    public Builder() {
    }
    
    public Builder(FetchNoticeRequest message) {
      super(message);
      if (message == null) return;
      this.maxId = message.maxId;
      this.sinceId = message.sinceId;
      this.isInbox = message.isInbox;
    }
    
    public Builder maxId(Long maxId) {
      this.maxId = maxId;
      return this;
    }
    
    /**
     * 可选
     */
    public Builder sinceId(Long sinceId) {
      this.sinceId = sinceId;
      return this;
    }
    
    /**
     * 是否为收件箱
     */
    public Builder isInbox(Boolean isInbox) {
      this.isInbox = isInbox;
      return this;
    }
    
    @Override
    public FetchNoticeRequest build() {
      // Only isInbox is required, so a builder with just that flag set passes this check.
      checkRequiredFields();
      return new FetchNoticeRequest(this);
    }
  }
}
