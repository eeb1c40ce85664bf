/*
 * Returns a list of Resource messages and a required hasMore flag as an immutable Wire message.
 * The public constructor stores the list through immutableCopyOf. The Builder validates list
 * elements when the list is set and checks the flag at build(). Equality and hashing cover both
 * fields, with the hash cached in the Message base.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class FetchNearResourcesResponse extends Message {
  
  private static final long serialVersionUID = 0L;
  
  public static final List<Resource> DEFAULT_RESOURCE = Collections.emptyList();
  
  public static final Boolean DEFAULT_HASMORE = false;
  
  @ProtoField(tag = 1, messageType = Resource.class, label = Label.REPEATED)
  public final List<Resource> resource;
  
  @ProtoField(tag = 2, type = Datatype.BOOL, label = Label.REQUIRED)
  public final Boolean hasMore;
  
  public FetchNearResourcesResponse(List<Resource> resource, Boolean hasMore) {
    this.resource = immutableCopyOf(resource);
    this.hasMore = hasMore;
  }
  
  private FetchNearResourcesResponse(Builder builder) {
    this(builder.resource, builder.hasMore);
    setBuilder(builder);
  }
  
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FetchNearResourcesResponse)) return false;
    FetchNearResourcesResponse o = (FetchNearResourcesResponse) other;
    return equals(resource, o.resource)
        && equals(hasMore, o.hasMore);
  }
  
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null list counts as 1, the same as the hash of any empty List, so an absent list and an
      // empty one hash alike. With hasMore false the result is 1*37+1237 = 1274.
      result = resource != null ? resource.hashCode() : 1;
      result = result * 37 + (hasMore != null ? hasMore.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
  
  public static final class Builder extends Message.Builder<FetchNearResourcesResponse> {
    
    public List<Resource> resource;
    
    public Boolean hasMore;
    
    public Builder() {
    }
    
    public Builder(FetchNearResourcesResponse message) {
      super(message);
      if (message == null) return;
      this.resource = copyOf(message.resource);
      this.hasMore = message.hasMore;
    }
    
    public Builder resource(List<Resource> resource) {
      // checkForNulls rejects a list holding a null element, so this check happens when the list
      // is set rather than at build().
      this.resource = checkForNulls(resource);
      return this;
    }
    
    public Builder hasMore(Boolean hasMore) {
      this.hasMore = hasMore;
      return this;
    }
    
    @Override
    public FetchNearResourcesResponse build() {
      checkRequiredFields();
      return new FetchNearResourcesResponse(this);
    }
  }
}
