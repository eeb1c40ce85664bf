/*
 * Holds one subscription's detail as an immutable Wire protobuf message, with eight tagged fields,
 * six of them marked REQUIRED. Instances come from the public constructor or from the nested
 * Builder, whose chained setters fill public fields until build() checks the required ones and
 * hands the builder to the private constructor. Field values are compared in equals, and hashCode
 * caches its result in the hashCode field inherited from Message. The Builder(message) constructor
 * copies an existing message so that a changed copy can be built from it.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class SubscriptionsDetail extends Message {

  /**
   * Neither the constructor nor the builder applies these DEFAULT_ constants, so an unset field
   * stays null and the constants only serve callers that need a fallback value.
   */
  public static final Long DEFAULT_ID = 0L;
  public static final String DEFAULT_NAME = "";
  public static final String DEFAULT_AVATAR = "";
  public static final Boolean DEFAULT_CONCERNED = false;
  public static final Integer DEFAULT_PERMISSIONS = 0;
  public static final String DEFAULT_DESCRIPTION = "";
  public static final Integer DEFAULT_NOREADING = 0;
  public static final Boolean DEFAULT_ALLOWFOLLOWED = false;

  private static final long serialVersionUID = 0L;

  @ProtoField(tag = 1, type = INT64, label = REQUIRED)
  public final Long id;

  @ProtoField(tag = 2, type = STRING, label = REQUIRED)
  public final String name;

  @ProtoField(tag = 3, type = STRING, label = REQUIRED)
  public final String avatar;

  @ProtoField(tag = 4, type = BOOL, label = REQUIRED)
  public final Boolean concerned;

  @ProtoField(tag = 5, type = INT32, label = REQUIRED)
  public final Integer permissions;

  /**
   * description and noReading are the only fields without REQUIRED, so build() accepts a builder
   * where either of them is null.
   */
  @ProtoField(tag = 6, type = STRING)
  public final String description;

  @ProtoField(tag = 7, type = INT32)
  public final Integer noReading;

  @ProtoField(tag = 8, type = BOOL, label = REQUIRED)
  public final Boolean allowFollowed;

  /**
   * This constructor checks nothing, so a message made here can hold null in a REQUIRED field,
   * which build() would refuse.
   */
  public SubscriptionsDetail(Long id, String name, String avatar, Boolean concerned, Integer permissions, String description, Integer noReading, Boolean allowFollowed) {
    this.id = id;
    this.name = name;
    this.avatar = avatar;
    this.concerned = concerned;
    this.permissions = permissions;
    this.description = description;
    this.noReading = noReading;
    this.allowFollowed = allowFollowed;
  }

  /**
   * Fields are assigned first, then setBuilder passes the builder to the Message base class so
   * that it can take over whatever the builder holds beyond these eight fields.
   */
  private SubscriptionsDetail(Builder builder) {
    this(builder.id, builder.name, builder.avatar, builder.concerned, builder.permissions, builder.description, builder.noReading, builder.allowFollowed);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SubscriptionsDetail)) return false;
    SubscriptionsDetail o = (SubscriptionsDetail) other;
    // Each field goes through Message's static equals helper, which compares in a null-tolerant
    // way, so two messages that both lack description are still equal.
    return equals(id, o.id)
        && equals(name, o.name)
        && equals(avatar, o.avatar)
        && equals(concerned, o.concerned)
        && equals(permissions, o.permissions)
        && equals(description, o.description)
        && equals(noReading, o.noReading)
        && equals(allowFollowed, o.allowFollowed);
  }

  @Override
  public int hashCode() {
    // Zero marks the cache as empty, so a message whose real hash works out to 0 is recomputed on
    // every call; the 37 multiplier folds the fields in declaration order, with a null field
    // adding 0.
    int result = hashCode;
    if (result == 0) {
      result = id != null ? id.hashCode() : 0;
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
      result = result * 37 + (concerned != null ? concerned.hashCode() : 0);
      result = result * 37 + (permissions != null ? permissions.hashCode() : 0);
      result = result * 37 + (description != null ? description.hashCode() : 0);
      result = result * 37 + (noReading != null ? noReading.hashCode() : 0);
      result = result * 37 + (allowFollowed != null ? allowFollowed.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<SubscriptionsDetail> {

    public Long id;
    public String name;
    public String avatar;
    public Boolean concerned;
    public Integer permissions;
    public String description;
    public Integer noReading;
    public Boolean allowFollowed;

    public Builder() {
    }

    /**
     * A null message leaves every field null; otherwise field references are copied as they are.
     */
    public Builder(SubscriptionsDetail message) {
      super(message);
      if (message == null) return;
      this.id = message.id;
      this.name = message.name;
      this.avatar = message.avatar;
      this.concerned = message.concerned;
      this.permissions = message.permissions;
      this.description = message.description;
      this.noReading = message.noReading;
      this.allowFollowed = message.allowFollowed;
    }

    public Builder id(Long id) {
      this.id = id;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder avatar(String avatar) {
      this.avatar = avatar;
      return this;
    }

    public Builder concerned(Boolean concerned) {
      this.concerned = concerned;
      return this;
    }

    public Builder permissions(Integer permissions) {
      this.permissions = permissions;
      return this;
    }

    public Builder description(String description) {
      this.description = description;
      return this;
    }

    public Builder noReading(Integer noReading) {
      this.noReading = noReading;
      return this;
    }

    public Builder allowFollowed(Boolean allowFollowed) {
      this.allowFollowed = allowFollowed;
      return this;
    }

    @Override
    public SubscriptionsDetail build() {
      // The call fails if any of the six REQUIRED fields is still null, so partial builders never
      // yield a message.
      checkRequiredFields();
      return new SubscriptionsDetail(this);
    }
  }
}
