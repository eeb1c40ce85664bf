/*
 * Wire message holding three required strings: mobile (tag 1), code (tag 2) and password (tag 3).
 * The Builder's chained setters fill the fields, and build checks that none is null before the
 * private constructor stores them and passes the builder to the base class. equals compares all
 * three, password included. hashCode folds them in that order and caches the result.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ActiveUserRequest
  extends Message
{
  private static final long serialVersionUID = 0L;
  @ProtoField(tag=1, type=Message.Datatype.STRING, label=Message.Label.REQUIRED)
  public final String mobile;
  @ProtoField(tag=2, type=Message.Datatype.STRING, label=Message.Label.REQUIRED)
  public final String code;
  @ProtoField(tag=3, type=Message.Datatype.STRING, label=Message.Label.REQUIRED)
  public final String password;
  /**
   * The empty-string defaults are only declared; the constructors keep a missing value as null.
   */
  public static final String DEFAULT_MOBILE = "";
  public static final String DEFAULT_CODE = "";
  public static final String DEFAULT_PASSWORD = "";
  
  /**
   * Unlike Builder.build, this public constructor does no required-field check, so it can create a
   * message with null required fields.
   */
  public ActiveUserRequest(String mobile, String code, String password)
  {
    this.mobile = mobile;
    this.code = code;
    this.password = password;
  }
  
  private ActiveUserRequest(Builder builder)
  {
    this(builder.mobile, builder.code, builder.password);
    setBuilder(builder);
  }
  
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ActiveUserRequest)) {
      return false;
    }
    ActiveUserRequest o = (ActiveUserRequest)other;
    return (equals(this.mobile, o.mobile)) && 
      (equals(this.code, o.code)) && 
      (equals(this.password, o.password));
  }
  
  public int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      // Order matters: swapping mobile and code gives a different hash, because the first value is
      // multiplied by 37 twice and the second only once.
      result = this.mobile != null ? this.mobile.hashCode() : 0;
      result = result * 37 + (this.code != null ? this.code.hashCode() : 0);
      result = result * 37 + (this.password != null ? this.password.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
  
  public static final class Builder
    extends Message.Builder<ActiveUserRequest>
  {
    public String mobile;
    public String code;
    public String password;
    
    public Builder() {}
    
    public Builder(ActiveUserRequest message)
    {
      super(message);
      if (message == null) {
        return;
      }
      this.mobile = message.mobile;
      this.code = message.code;
      this.password = message.password;
    }
    
    public Builder mobile(String mobile)
    {
      this.mobile = mobile;
      return this;
    }
    
    public Builder code(String code)
    {
      this.code = code;
      return this;
    }
    
    public Builder password(String password)
    {
      this.password = password;
      return this;
    }
    
    public ActiveUserRequest build()
    {
      checkRequiredFields();
      return new ActiveUserRequest(this);
    }
  }
}
