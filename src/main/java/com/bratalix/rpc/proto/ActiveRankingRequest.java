/*
 * Wire message with one required int64 field, classId (tag 1). Builder.build fails when classId is
 * unset; otherwise the private constructor stores it and hands the builder to the base class.
 * equals compares classId alone, and hashCode caches classId's hash.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ActiveRankingRequest
  extends Message
{
  private static final long serialVersionUID = 0L;
  @ProtoField(tag=1, type=Message.Datatype.INT64, label=Message.Label.REQUIRED)
  public final Long classId;
  /**
   * Not applied by the constructors, so an unset classId stays null.
   */
  public static final Long DEFAULT_CLASSID = Long.valueOf(0L);
  
  public ActiveRankingRequest(Long classId)
  {
    this.classId = classId;
  }
  
  private ActiveRankingRequest(Builder builder)
  {
    this(builder.classId);
    setBuilder(builder);
  }
  
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ActiveRankingRequest)) {
      return false;
    }
    ActiveRankingRequest o = (ActiveRankingRequest)other;
    return equals(this.classId, o.classId);
  }
  
  public int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      // With a single field no 37 multiplier applies, so a classId of 7 gives hash 7. A classId of
      // 0 gives 0, which the cache treats as not yet computed, so it is recomputed on each call.
      result = this.classId != null ? this.classId.hashCode() : 0;
      this.hashCode = result;
    }
    return result;
  }
  
  public static final class Builder
    extends Message.Builder<ActiveRankingRequest>
  {
    public Long classId;
    
    public Builder() {}
    
    public Builder(ActiveRankingRequest message)
    {
      super(message);
      if (message == null) {
        return;
      }
      this.classId = message.classId;
    }
    
    public Builder classId(Long classId)
    {
      this.classId = classId;
      return this;
    }
    
    public ActiveRankingRequest build()
    {
      checkRequiredFields();
      return new ActiveRankingRequest(this);
    }
  }
}
