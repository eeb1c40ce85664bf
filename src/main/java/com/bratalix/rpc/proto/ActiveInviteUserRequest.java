/*
 * Wire message with four required fields (mobile, code and password as strings, parentType as an
 * enum) and an optional int64 childId. The nested Builder collects values through chained setters.
 * Its build checks the four required fields, then passes the builder to the private constructor,
 * which delegates to the public one and hands the builder to the base class. equals and hashCode
 * cover all five fields, password included.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ActiveInviteUserRequest
  extends Message
{
  private static final long serialVersionUID = 0L;
  @ProtoField(tag=1, type=Message.Datatype.STRING, label=Message.Label.REQUIRED)
  public final String mobile;
  @ProtoField(tag=2, type=Message.Datatype.STRING, label=Message.Label.REQUIRED)
  public final String code;
  @ProtoField(tag=3, type=Message.Datatype.ENUM, label=Message.Label.REQUIRED)
  public final ParentType parentType;
  @ProtoField(tag=4, type=Message.Datatype.STRING, label=Message.Label.REQUIRED)
  public final String password;
  /**
   * This field has no label, so childId is optional and build accepts it as null.
   */
  @ProtoField(tag=5, type=Message.Datatype.INT64)
  public final Long childId;
  /**
   * The constructors never substitute these defaults, so an unset field stays null rather than
   * becoming "" or FATHER.
   */
  public static final String DEFAULT_MOBILE = "";
  public static final String DEFAULT_CODE = "";
  public static final ParentType DEFAULT_PARENTTYPE = ParentType.FATHER;
  public static final String DEFAULT_PASSWORD = "";
  public static final Long DEFAULT_CHILDID = Long.valueOf(0L);
  
  public ActiveInviteUserRequest(String mobile, String code, ParentType parentType, String password, Long childId)
  {
    this.mobile = mobile;
    this.code = code;
    this.parentType = parentType;
    this.password = password;
    this.childId = childId;
  }
  
  private ActiveInviteUserRequest(Builder builder)
  {
    this(builder.mobile, builder.code, builder.parentType, builder.password, builder.childId);
    // Runs after this(...), which Java requires first. setBuilder gives the Message base class the
    // unknown fields the builder gathered.
    setBuilder(builder);
  }
  
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ActiveInviteUserRequest)) {
      return false;
    }
    ActiveInviteUserRequest o = (ActiveInviteUserRequest)other;
    // Fields are compared in declaration order with the base class's null-tolerant equals helper,
    // so two messages with the same null fields are equal.
    return (equals(this.mobile, o.mobile)) && 
      (equals(this.code, o.code)) && 
      (equals(this.parentType, o.parentType)) && 
      (equals(this.password, o.password)) && 
      (equals(this.childId, o.childId));
  }
  
  public int hashCode()
  {
    int result = this.hashCode;
    // Each field folds in as result*37 plus its hash, with null counting as 0. A null childId and
    // a childId of 0 both add 0, since Long 0 hashes to 0.
    if (result == 0)
    {
      result = this.mobile != null ? this.mobile.hashCode() : 0;
      result = result * 37 + (this.code != null ? this.code.hashCode() : 0);
      result = result * 37 + (this.parentType != null ? this.parentType.hashCode() : 0);
      result = result * 37 + (this.password != null ? this.password.hashCode() : 0);
      result = result * 37 + (this.childId != null ? this.childId.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
  
  public static final class Builder
    extends Message.Builder<ActiveInviteUserRequest>
  {
    public String mobile;
    public String code;
    public ParentType parentType;
    public String password;
    public Long childId;
    
    public Builder() {}
    
    /**
     * A null message leaves every field null, the same as the no-arg builder.
     */
    public Builder(ActiveInviteUserRequest message)
    {
      super(message);
      if (message == null) {
        return;
      }
      this.mobile = message.mobile;
      this.code = message.code;
      this.parentType = message.parentType;
      this.password = message.password;
      this.childId = message.childId;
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
    
    public Builder parentType(ParentType parentType)
    {
      this.parentType = parentType;
      return this;
    }
    
    public Builder password(String password)
    {
      this.password = password;
      return this;
    }
    
    public Builder childId(Long childId)
    {
      this.childId = childId;
      return this;
    }
    
    public ActiveInviteUserRequest build()
    {
      checkRequiredFields();
      return new ActiveInviteUserRequest(this);
    }
  }
}
