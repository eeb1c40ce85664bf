/*
 * Wire message wrapping one required User message under tag 1, with a Builder whose build() checks
 * that required field before constructing. equals and hashCode delegate to the User, and the hash
 * is cached in the inherited field once it is nonzero.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UpdateUserInfoRequest extends com.squareup.wire.Message {

  private static final long serialVersionUID = 0L;

  @ProtoField(tag = 1, label = Label.REQUIRED)
  public final User user;

  public UpdateUserInfoRequest(User user) {
    this.user = user;
  }

  private UpdateUserInfoRequest(Builder builder) {
    this(builder.user);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpdateUserInfoRequest)) return false;
    UpdateUserInfoRequest o = (UpdateUserInfoRequest) other;
    return equals(user, o.user);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null user gives 0, which the zero check reads as not yet computed, so the hash is
      // recomputed on each call.
      result = user != null ? user.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<UpdateUserInfoRequest> {

    public User user;

    public Builder() {
    }

    public Builder(UpdateUserInfoRequest message) {
      super(message);
      if (message == null) return;
      this.user = message.user;
    }

    public Builder user(User user) {
      this.user = user;
      return this;
    }

    @Override
    public UpdateUserInfoRequest build() {
      checkRequiredFields();
      return new UpdateUserInfoRequest(this);
    }
  }
}
