/*
 * Holds the reply to a registration call as an immutable Wire protobuf message: two nested users,
 * a required token, a repeated list of user profiles and a waitActive flag on tag 29.
 * Builder.build() checks that the token is set, then hands the builder to the private constructor,
 * which copies the values and registers the builder with Message. equals and hashCode cover all
 * five fields, and the hash is cached after its first computation.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class RegisterResponse extends Message {

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_TOKEN = "";
  public static final List<UserProfile> DEFAULT_USERPROFILES = Collections.emptyList();
  public static final Boolean DEFAULT_WAITACTIVE = false;

  @ProtoField(tag = 1)
  public final User user;

  @ProtoField(tag = 2)
  public final User child;

  /**
   * token is the only field here labeled REQUIRED, so build() throws while it is null; the public
   * constructor does no such check.
   */
  @ProtoField(tag = 3, type = Datatype.STRING, label = Label.REQUIRED)
  public final String token;

  @ProtoField(tag = 4, messageType = UserProfile.class, label = Label.REPEATED)
  public final List<UserProfile> userProfiles;

  @ProtoField(tag = 29, type = Datatype.BOOL)
  public final Boolean waitActive;

  public RegisterResponse(User user, User child, String token, List<UserProfile> userProfiles, Boolean waitActive) {
    this.user = user;
    this.child = child;
    this.token = token;
    // The list passes through Wire's immutableCopyOf, so the message keeps an unmodifiable list of
    // its own instead of the caller's.
    this.userProfiles = immutableCopyOf(userProfiles);
    this.waitActive = waitActive;
  }

  private RegisterResponse(Builder builder) {
    this(builder.user, builder.child, builder.token, builder.userProfiles, builder.waitActive);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RegisterResponse)) return false;
    RegisterResponse o = (RegisterResponse) other;
    return equals(user, o.user)
        && equals(child, o.child)
        && equals(token, o.token)
        && equals(userProfiles, o.userProfiles)
        && equals(waitActive, o.waitActive);
  }

  @Override
  public int hashCode() {
    // hashCode is the cache field inherited from Message, and 0 means not yet computed, so a
    // message whose fields hash to exactly 0 recomputes on every call.
    int result = hashCode;
    if (result == 0) {
      result = user != null ? user.hashCode() : 0;
      result = result * 37 + (child != null ? child.hashCode() : 0);
      result = result * 37 + (token != null ? token.hashCode() : 0);
      // A null list adds 1, the value java.util.List defines as the hash of an empty list, while
      // the other null fields add 0.
      result = result * 37 + (userProfiles != null ? userProfiles.hashCode() : 1);
      result = result * 37 + (waitActive != null ? waitActive.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<RegisterResponse> {

    public User user;
    public User child;
    public String token;
    public List<UserProfile> userProfiles;
    public Boolean waitActive;

    public Builder() {
    }

    public Builder(RegisterResponse message) {
      super(message);
      if (message == null) return;
      this.user = message.user;
      this.child = message.child;
      this.token = message.token;
      this.userProfiles = copyOf(message.userProfiles);
      this.waitActive = message.waitActive;
    }

    public Builder user(User user) {
      this.user = user;
      return this;
    }

    public Builder child(User child) {
      this.child = child;
      return this;
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public Builder userProfiles(List<UserProfile> userProfiles) {
      // checkForNulls rejects a list that contains null elements when it is set; assigning the
      // public field directly skips that check.
      this.userProfiles = checkForNulls(userProfiles);
      return this;
    }

    public Builder waitActive(Boolean waitActive) {
      this.waitActive = waitActive;
      return this;
    }

    @Override
    public RegisterResponse build() {
      checkRequiredFields();
      return new RegisterResponse(this);
    }
  }
}
