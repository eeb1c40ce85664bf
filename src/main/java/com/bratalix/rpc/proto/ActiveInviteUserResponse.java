/*
 * Wire message pairing a required User message (tag 1) with an optional int32 bonus (tag 2). The
 * Builder's build checks that user is set, then the private constructor stores both fields and
 * hands the builder to the base class. equals and hashCode use both fields, and hashCode caches
 * its result.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ActiveInviteUserResponse
  extends Message
{
  private static final long serialVersionUID = 0L;
  /**
   * No type is given, so Wire treats user as a nested message field.
   */
  @ProtoField(tag=1, label=Message.Label.REQUIRED)
  public final User user;
  @ProtoField(tag=2, type=Message.Datatype.INT32)
  public final Integer bonus;
  public static final Integer DEFAULT_BONUS = Integer.valueOf(0);
  
  public ActiveInviteUserResponse(User user, Integer bonus)
  {
    this.user = user;
    this.bonus = bonus;
  }
  
  private ActiveInviteUserResponse(Builder builder)
  {
    this(builder.user, builder.bonus);
    setBuilder(builder);
  }
  
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ActiveInviteUserResponse)) {
      return false;
    }
    ActiveInviteUserResponse o = (ActiveInviteUserResponse)other;
    return (equals(this.user, o.user)) && (equals(this.bonus, o.bonus));
  }
  
  public int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      // Example: a user hashing to 5 and a bonus of 10 give 5*37+10=195. A null bonus adds 0, the
      // same as a bonus of 0.
      result = this.user != null ? this.user.hashCode() : 0;
      result = result * 37 + (this.bonus != null ? this.bonus.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
  
  public static final class Builder
    extends Message.Builder<ActiveInviteUserResponse>
  {
    public User user;
    public Integer bonus;
    
    public Builder() {}
    
    /**
     * A null message gives an empty builder.
     */
    public Builder(ActiveInviteUserResponse message)
    {
      super(message);
      if (message == null) {
        return;
      }
      this.user = message.user;
      this.bonus = message.bonus;
    }
    
    public Builder user(User user)
    {
      this.user = user;
      return this;
    }
    
    public Builder bonus(Integer bonus)
    {
      this.bonus = bonus;
      return this;
    }
    
    public ActiveInviteUserResponse build()
    {
      checkRequiredFields();
      return new ActiveInviteUserResponse(this);
    }
  }
}
