/*
 * Wire message carrying a required token string (tag 1), a required User message (tag 2) and a
 * repeated UserProfile list (tag 3). The Builder sets fields through chained setters and screens
 * the list with checkForNulls. build checks that token and user are set. The private constructor
 * then passes the list through immutableCopyOf and hands the builder to the base class. equals
 * compares all three fields, and hashCode caches the combined value.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ActiveUserResponse
  extends Message
{
  private static final long serialVersionUID = 0L;
  @ProtoField(tag=1, type=Message.Datatype.STRING, label=Message.Label.REQUIRED)
  public final String token;
  @ProtoField(tag=2, label=Message.Label.REQUIRED)
  public final User user;
  @ProtoField(tag=3, messageType=UserProfile.class, label=Message.Label.REPEATED)
  public final List<UserProfile> userProfiles;
  public static final String DEFAULT_TOKEN = "";
  public static final List<UserProfile> DEFAULT_USERPROFILES = Collections.emptyList();
  
  public ActiveUserResponse(String token, User user, List<UserProfile> userProfiles)
  {
    this.token = token;
    this.user = user;
    this.userProfiles = immutableCopyOf(userProfiles);
  }
  
  private ActiveUserResponse(Builder builder)
  {
    this(builder.token, builder.user, builder.userProfiles);
    setBuilder(builder);
  }
  
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ActiveUserResponse)) {
      return false;
    }
    ActiveUserResponse o = (ActiveUserResponse)other;
    return (equals(this.token, o.token)) && 
      (equals(this.user, o.user)) && 
      (equals(this.userProfiles, o.userProfiles));
  }
  
  public int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.token != null ? this.token.hashCode() : 0;
      result = result * 37 + (this.user != null ? this.user.hashCode() : 0);
      // Null profiles add 1 rather than 0, matching an empty list's hash of 1. With token and user
      // both null, the result is 0, then 0, then 0*37+1=1.
      result = result * 37 + (this.userProfiles != null ? this.userProfiles.hashCode() : 1);
      this.hashCode = result;
    }
    return result;
  }
  
  public static final class Builder
    extends Message.Builder<ActiveUserResponse>
  {
    public String token;
    public User user;
    public List<UserProfile> userProfiles;
    
    public Builder() {}
    
    /**
     * A null message leaves the builder empty. Otherwise token and user are assigned directly, and
     * the list goes through the base class's copyOf.
     */
    public Builder(ActiveUserResponse message)
    {
      super(message);
      if (message == null) {
        return;
      }
      this.token = message.token;
      this.user = message.user;
      this.userProfiles = ActiveUserResponse.copyOf(message.userProfiles);
    }
    
    public Builder token(String token)
    {
      this.token = token;
      return this;
    }
    
    public Builder user(User user)
    {
      this.user = user;
      return this;
    }
    
    public Builder userProfiles(List<UserProfile> userProfiles)
    {
      this.userProfiles = checkForNulls(userProfiles);
      return this;
    }
    
    public ActiveUserResponse build()
    {
      checkRequiredFields();
      return new ActiveUserResponse(this);
    }
  }
}
