/*
 * Request for mute data of one department, identified by a required int64 id, with an optional
 * MuteType. build() demands departmentId but lets type stay null. Equality and the cached hash
 * combine the two fields.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FetchMuteRequest extends Message {

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_DEPARTMENTID = 0L;
  /**
   * MUTE_CHAT is declared as the default type, but the constructor stores whatever it receives, so
   * an unset type stays null.
   */
  public static final MuteType DEFAULT_TYPE = MuteType.MUTE_CHAT;

  @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT64)
  public final Long departmentId;

  /**
   * Datatype.ENUM means the MuteType value is encoded on the wire as its enum number.
   */
  @ProtoField(tag = 2, type = Datatype.ENUM)
  public final MuteType type;

  public FetchMuteRequest(Long departmentId, MuteType type) {
    this.departmentId = departmentId;
    this.type = type;
  }

  private FetchMuteRequest(Builder builder) {
    this(builder.departmentId, builder.type);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FetchMuteRequest)) return false;
    FetchMuteRequest other = (FetchMuteRequest) o;
    return equals(departmentId, other.departmentId)
        && equals(type, other.type);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = departmentId != null ? departmentId.hashCode() : 0;
      // Enum hashCode is identity-based, so a hash that includes a non-null type can differ
      // between JVM runs; the cached value is only meaningful within one process.
      result = result * 37 + (type != null ? type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<FetchMuteRequest> {

    public Long departmentId;
    public MuteType type;

    public Builder() {
    }

    public Builder(FetchMuteRequest message) {
      super(message);
      if (message == null) return;
      this.departmentId = message.departmentId;
      this.type = message.type;
    }

    public Builder departmentId(Long departmentId) {
      this.departmentId = departmentId;
      return this;
    }

    public Builder type(MuteType type) {
      this.type = type;
      return this;
    }

    @Override
    public FetchMuteRequest build() {
      // Fails only for a missing departmentId, the one REQUIRED field.
      checkRequiredFields();
      return new FetchMuteRequest(this);
    }
  }
}
