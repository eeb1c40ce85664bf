/*
 * Sends a list of UserProfile messages to be saved, as a repeated field under tag 1. The Builder's
 * setter rejects lists holding null elements, and the message constructor stores the list through
 * Wire's immutableCopyOf so holders of the message cannot modify it. No field is required, so
 * build() runs no required-field check.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

public final class SaveUserProfileRequest extends Message {

  private static final long serialVersionUID = 0L;

  public static final List<UserProfile> DEFAULT_USERPROFILES = Collections.emptyList();

  /**
   * 用户档案
   */
  @ProtoField(tag = 1, messageType = UserProfile.class, label = REPEATED)
  public final List<UserProfile> userProfiles;

  public SaveUserProfileRequest(List<UserProfile> userProfiles) {
    this.userProfiles = immutableCopyOf(userProfiles);
  }

  private SaveUserProfileRequest(Builder builder) {
    this(builder.userProfiles);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SaveUserProfileRequest)) return false;
    SaveUserProfileRequest o = (SaveUserProfileRequest) other;
    return equals(userProfiles, o.userProfiles);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // An absent list hashes to 1 rather than 0, staying clear of the not-yet-computed marker; an
      // empty list also hashes to 1 under the List.hashCode contract.
      result = userProfiles != null ? userProfiles.hashCode() : 1;
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<SaveUserProfileRequest> {

    public List<UserProfile> userProfiles;

    public Builder() {
    }

    public Builder(SaveUserProfileRequest message) {
      super(message);
      if (message == null) return;
      this.userProfiles = copyOf(message.userProfiles);
    }

    public Builder userProfiles(List<UserProfile> userProfiles) {
      // checkForNulls throws if any element is null, so a null entry is caught when set rather
      // than later.
      this.userProfiles = checkForNulls(userProfiles);
      return this;
    }

    @Override
    public SaveUserProfileRequest build() {
      return new SaveUserProfileRequest(this);
    }
  }
}
