/*
 * Wire message with a repeated ScoreUser list (tag 1) and a required int32 activeTimes (tag 2).
 * The list passes through checkForNulls in the Builder setter and through immutableCopyOf in the
 * constructor. build enforces only activeTimes, because a repeated field is not required. equals
 * compares the list by content along with activeTimes, and hashCode caches the combined value.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ActiveRankingResponse
  extends Message
{
  private static final long serialVersionUID = 0L;
  @ProtoField(tag=1, messageType=ScoreUser.class, label=Message.Label.REPEATED)
  public final List<ScoreUser> users;
  @ProtoField(tag=2, type=Message.Datatype.INT32, label=Message.Label.REQUIRED)
  public final Integer activeTimes;
  public static final List<ScoreUser> DEFAULT_USERS = Collections.emptyList();
  public static final Integer DEFAULT_ACTIVETIMES = Integer.valueOf(0);
  
  public ActiveRankingResponse(List<ScoreUser> users, Integer activeTimes)
  {
    this.users = immutableCopyOf(users);
    this.activeTimes = activeTimes;
  }
  
  private ActiveRankingResponse(Builder builder)
  {
    this(builder.users, builder.activeTimes);
    setBuilder(builder);
  }
  
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ActiveRankingResponse)) {
      return false;
    }
    ActiveRankingResponse o = (ActiveRankingResponse)other;
    return (equals(this.users, o.users)) && (equals(this.activeTimes, o.activeTimes));
  }
  
  public int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      // A null list counts as 1 here, while null scalar fields count as 0. An empty list also
      // hashes to 1, so with an activeTimes of 4 either case gives 1*37+4=41.
      result = this.users != null ? this.users.hashCode() : 1;
      result = result * 37 + (this.activeTimes != null ? this.activeTimes.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
  
  public static final class Builder
    extends Message.Builder<ActiveRankingResponse>
  {
    public List<ScoreUser> users;
    public Integer activeTimes;
    
    public Builder() {}
    
    public Builder(ActiveRankingResponse message)
    {
      super(message);
      if (message == null) {
        return;
      }
      this.users = ActiveRankingResponse.copyOf(message.users);
      this.activeTimes = message.activeTimes;
    }
    
    public Builder users(List<ScoreUser> users)
    {
      // checkForNulls rejects a list containing null elements.
      this.users = checkForNulls(users);
      return this;
    }
    
    public Builder activeTimes(Integer activeTimes)
    {
      this.activeTimes = activeTimes;
      return this;
    }
    
    public ActiveRankingResponse build()
    {
      checkRequiredFields();
      return new ActiveRankingResponse(this);
    }
  }
}
