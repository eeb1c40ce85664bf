/*
 * Immutable Wire message carrying two required string fields, under tags 1 and 2, plus a mutable
 * Builder for assembling it. Callers either use the public constructor directly or fill the
 * Builder and call build(). build() runs checkRequiredFields first, then the private constructor,
 * which stores the builder's values and passes the builder to setBuilder. equals compares both
 * strings, and hashCode caches its result in the inherited hashCode field.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UpdatePasswordRequest extends com.squareup.wire.Message {

  public static final String DEFAULT_OLDPASSWORD = "";
  public static final String DEFAULT_NEWPASSWORD = "";

  private static final long serialVersionUID = 0L;

  @ProtoField(tag = 1, type = Datatype.STRING, label = Label.REQUIRED)
  public final String oldPassword;

  @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
  public final String newPassword;

  public UpdatePasswordRequest(String oldPassword, String newPassword) {
    this.oldPassword = oldPassword;
    this.newPassword = newPassword;
  }

  private UpdatePasswordRequest(Builder builder) {
    this(builder.oldPassword, builder.newPassword);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpdatePasswordRequest)) return false;
    UpdatePasswordRequest o = (UpdatePasswordRequest) other;
    return equals(oldPassword, o.oldPassword)
        && equals(newPassword, o.newPassword);
  }

  @Override
  public int hashCode() {
    // Zero means the hash is not yet computed. If both fields are null the result is 0*37+0 = 0,
    // so the hash is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = oldPassword != null ? oldPassword.hashCode() : 0;
      result = result * 37 + (newPassword != null ? newPassword.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<UpdatePasswordRequest> {

    public String oldPassword;
    public String newPassword;

    public Builder() {
    }

    public Builder(UpdatePasswordRequest message) {
      super(message);
      // A null message leaves both builder fields null after the base constructor runs.
      if (message == null) return;
      this.oldPassword = message.oldPassword;
      this.newPassword = message.newPassword;
    }

    public Builder oldPassword(String oldPassword) {
      this.oldPassword = oldPassword;
      return this;
    }

    public Builder newPassword(String newPassword) {
      this.newPassword = newPassword;
      return this;
    }

    @Override
    public UpdatePasswordRequest build() {
      checkRequiredFields();
      return new UpdatePasswordRequest(this);
    }
  }
}
