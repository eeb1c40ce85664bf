/*
 * Carries three required values, currentResourceId, count and forward, as an immutable Wire
 * protobuf message. Callers either fill a Builder, whose build() refuses to produce a message
 * while any of the three is still null, or call the public constructor, which checks nothing.
 * equals compares all three fields, and hashCode folds them together and caches the result in the
 * Message base.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FetchNearResourcesRequest extends Message {
  
  private static final long serialVersionUID = 0L;
  
  /**
   * The constructor never applies these defaults, so an unset field stays null in the message.
   */
  public static final Long DEFAULT_CURRENTRESOURCEID = 0L;
  
  public static final Integer DEFAULT_COUNT = 0;
  
  public static final Boolean DEFAULT_FORWARD = false;
  
  /**
   * Tags 1 to 3 identify the fields on the wire, so renumbering them breaks decoding by peers that
   * still use the old numbers.
   */
  @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
  public final Long currentResourceId;
  
  @ProtoField(tag = 2, type = Datatype.INT32, label = Label.REQUIRED)
  public final Integer count;
  
  @ProtoField(tag = 3, type = Datatype.BOOL, label = Label.REQUIRED)
  public final Boolean forward;
  
  /**
   * Accepts null for required fields, since only Builder.build() runs the required-field check.
   */
  public FetchNearResourcesRequest(Long currentResourceId, Integer count, Boolean forward) {
    this.currentResourceId = currentResourceId;
    this.count = count;
    this.forward = forward;
  }
  
  private FetchNearResourcesRequest(Builder builder) {
    this(builder.currentResourceId, builder.count, builder.forward);
    setBuilder(builder);
  }
  
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FetchNearResourcesRequest)) return false;
    FetchNearResourcesRequest o = (FetchNearResourcesRequest) other;
    return equals(currentResourceId, o.currentResourceId)
        && equals(count, o.count)
        && equals(forward, o.forward);
  }
  
  @Override
  public int hashCode() {
    // A cached value of 0 means not yet computed. With id 10, count 20 and forward true, the
    // result is (10*37+20)*37+1231 = 15661.
    int result = hashCode;
    if (result == 0) {
      result = currentResourceId != null ? currentResourceId.hashCode() : 0;
      result = result * 37 + (count != null ? count.hashCode() : 0);
      result = result * 37 + (forward != null ? forward.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
  
  public static final class Builder extends Message.Builder<FetchNearResourcesRequest> {
    
    public Long currentResourceId;
    
    public Integer count;
    
    public Boolean forward;
    
    public Builder() {
    }
    
    public Builder(FetchNearResourcesRequest message) {
      super(message);
      if (message == null) return;
      this.currentResourceId = message.currentResourceId;
      this.count = message.count;
      this.forward = message.forward;
    }
    
    public Builder currentResourceId(Long currentResourceId) {
      this.currentResourceId = currentResourceId;
      return this;
    }
    
    public Builder count(Integer count) {
      this.count = count;
      return this;
    }
    
    public Builder forward(Boolean forward) {
      this.forward = forward;
      return this;
    }
    
    @Override
    public FetchNearResourcesRequest build() {
      checkRequiredFields();
      return new FetchNearResourcesRequest(this);
    }
  }
}
