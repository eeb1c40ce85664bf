/*
 * Holds one name-value pair of strings that a Banner passes along with its jump, as a Wire message
 * with both fields optional. Its Builder sets either field, and build does no required-field
 * check, so a pair with nulls can be built. equals and a cached hashCode compare both strings.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

public final class BannerJumpParam extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * Empty strings are the reader defaults for unset fields; the constructor stores null, not
   * these.
   */
  public static final String DEFAULT_PARAMNAME = "";
  public static final String DEFAULT_PARAMVALUE = "";

  @ProtoField(tag = 1, type = STRING)
  public final String paramName;

  @ProtoField(tag = 2, type = STRING)
  public final String paramValue;

  public BannerJumpParam(String paramName, String paramValue) {
    this.paramName = paramName;
    this.paramValue = paramValue;
  }

  private BannerJumpParam(Builder builder) {
    this(builder.paramName, builder.paramValue);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BannerJumpParam)) return false;
    BannerJumpParam o = (BannerJumpParam) other;
    return equals(paramName, o.paramName)
        && equals(paramValue, o.paramValue);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Combines name then value with multiplier 37; name "a" (hash 97) and a null value give
      // 97*37 = 3589.
      result = paramName != null ? paramName.hashCode() : 0;
      result = result * 37 + (paramValue != null ? paramValue.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<BannerJumpParam> {

    public String paramName;
    public String paramValue;

    public Builder() {
    }

    public Builder(BannerJumpParam message) {
      super(message);
      if (message == null) return;
      this.paramName = message.paramName;
      this.paramValue = message.paramValue;
    }

    public Builder paramName(String paramName) {
      this.paramName = paramName;
      return this;
    }

    public Builder paramValue(String paramValue) {
      this.paramValue = paramValue;
      return this;
    }

    @Override
    public BannerJumpParam build() {
      // No checkRequiredFields call here, unlike Banner, since neither field is required.
      return new BannerJumpParam(this);
    }
  }
}
