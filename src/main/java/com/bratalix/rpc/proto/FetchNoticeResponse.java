/*
 * Returns a list of Notice messages with a required hasMore flag as an immutable Wire message. The
 * constructor stores the list via immutableCopyOf. The Builder checks list elements for null when
 * they are set and requires hasMore at build(), while the list itself may be left unset. Equality
 * and the cached hash cover both fields.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class FetchNoticeResponse extends Message {
  
  private static final long serialVersionUID = 0L;
  
  public static final List<Notice> DEFAULT_NOTICES = Collections.emptyList();
  
  public static final Boolean DEFAULT_HASMORE = false;
  
  /**
   * A repeated field has no required check, so only hasMore must be set before build().
   */
  @ProtoField(tag = 1, messageType = Notice.class, label = Label.REPEATED)
  public final List<Notice> notices;
  
  @ProtoField(tag = 2, type = Datatype.BOOL, label = Label.REQUIRED)
  public final Boolean hasMore;
  
  public FetchNoticeResponse(List<Notice> notices, Boolean hasMore) {
    this.notices = immutableCopyOf(notices);
    this.hasMore = hasMore;
  }
  
  private FetchNoticeResponse(Builder builder) {
    this(builder.notices, builder.hasMore);
    setBuilder(builder);
  }
  
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FetchNoticeResponse)) return false;
    FetchNoticeResponse o = (FetchNoticeResponse) other;
    return equals(notices, o.notices)
        && equals(hasMore, o.hasMore);
  }
  
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null list contributes 1, as an empty List does. With hasMore true the result is
      // 1*37+1231 = 1268.
      result = notices != null ? notices.hashCode() : 1;
      result = result * 37 + (hasMore != null ? hasMore.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
  
  public static final class Builder extends Message.Builder<FetchNoticeResponse> {
    
    public List<Notice> notices;
    
    public Boolean hasMore;
    
    public Builder() {
    }
    
    /**
     * A null message gives an empty builder. Otherwise the list passes through copyOf and hasMore
     * is reused, so the copy can be changed and rebuilt.
     */
    public Builder(FetchNoticeResponse message) {
      super(message);
      if (message == null) return;
      this.notices = copyOf(message.notices);
      this.hasMore = message.hasMore;
    }
    
    public Builder notices(List<Notice> notices) {
      this.notices = checkForNulls(notices);
      return this;
    }
    
    public Builder hasMore(Boolean hasMore) {
      this.hasMore = hasMore;
      return this;
    }
    
    @Override
    public FetchNoticeResponse build() {
      checkRequiredFields();
      return new FetchNoticeResponse(this);
    }
  }
}
