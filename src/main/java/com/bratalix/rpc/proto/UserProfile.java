/*
 * Wire message holding one profile entry as an option name and its value, both required strings.
 * Values flow through the Builder's setters into build(), which checks that both are set before
 * the private constructor copies them. Equality and hashing cover both fields.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * 用户档案
 */
public final class UserProfile extends Message {

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_OPTION = "";
  public static final String DEFAULT_VALUE = "";

  /**
   * 档案项
   */
  @ProtoField(tag = 1, type = STRING, label = REQUIRED)
  public final String option;

  /**
   * 档案项对应值
   */
  @ProtoField(tag = 2, type = STRING, label = REQUIRED)
  public final String value;

  /**
   * Does not check for null; only Builder.build() enforces the two required tags.
   */
  public UserProfile(String option, String value) {
    this.option = option;
    this.value = value;
  }

  private UserProfile(Builder builder) {
    this(builder.option, builder.value);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserProfile)) return false;
    UserProfile o = (UserProfile) other;
    return equals(option, o.option)
        && equals(value, o.value);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // For option "a" and value null the hash is 97*37+0 = 3589, which is then cached for later
      // calls.
      result = option != null ? option.hashCode() : 0;
      result = result * 37 + (value != null ? value.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<UserProfile> {

    public String option;
    public String value;

    public Builder() {
    }

    public Builder(UserProfile message) {
      super(message);
      if (message == null) return;
      this.option = message.option;
      this.value = message.value;
    }

    /**
     * 档案项
     */
    public Builder option(String option) {
      this.option = option;
      return this;
    }

    /**
     * 档案项对应值
     */
    public Builder value(String value) {
      this.value = value;
      return this;
    }

    @Override
    public UserProfile build() {
      // Throws while option or value is still null, so every profile built through this builder
      // has both.
      checkRequiredFields();
      return new UserProfile(this);
    }
  }
}
