/*
 * Holds one department photo record as an immutable Wire protobuf message: an id, a file key, a
 * creation time and an optional attachment type. Callers either pass all four values to the public
 * constructor or fill a Builder and call build, which first checks the three required fields.
 * Equality and hashing compare all four fields. The hash is cached in the field inherited from
 * Message.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DepartmentPhoto extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * These are defaults for readers of absent fields. Neither constructor applies them, so an unset
   * field stays null.
   */
  public static final Long DEFAULT_ID = 0L;
  public static final String DEFAULT_FILEKEY = "";
  public static final Long DEFAULT_CREATEON = 0L;
  public static final AttachType DEFAULT_ATTACHTYPE = AttachType.PIC;

  @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
  public final Long id;

  @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.STRING)
  public final String fileKey;

  @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.INT64)
  public final Long createOn;

  @ProtoField(tag = 4, type = Message.Datatype.ENUM)
  public final AttachType attachType;

  /**
   * Stores the values as given and skips the required-field check that build performs, so nulls
   * pass through here.
   */
  public DepartmentPhoto(Long id, String fileKey, Long createOn, AttachType attachType) {
    this.id = id;
    this.fileKey = fileKey;
    this.createOn = createOn;
    this.attachType = attachType;
  }

  private DepartmentPhoto(Builder builder) {
    this(builder.id, builder.fileKey, builder.createOn, builder.attachType);
    // Runs after the fields are set so the builder's unknown fields carry over into the finished
    // message.
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DepartmentPhoto)) return false;
    DepartmentPhoto o = (DepartmentPhoto) other;
    return equals(id, o.id)
        && equals(fileKey, o.fileKey)
        && equals(createOn, o.createOn)
        && equals(attachType, o.attachType);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero means the hash is not yet computed, and a real hash of 0 is recomputed on each call.
    // For example, id 1 with the other fields null gives 1, then 37, then 1369, then 50653, which
    // is stored.
    if (result == 0) {
      result = id != null ? id.hashCode() : 0;
      result = result * 37 + (fileKey != null ? fileKey.hashCode() : 0);
      result = result * 37 + (createOn != null ? createOn.hashCode() : 0);
      result = result * 37 + (attachType != null ? attachType.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<DepartmentPhoto> {

    public Long id;
    public String fileKey;
    public Long createOn;
    public AttachType attachType;

    public Builder() {
    }

    public Builder(DepartmentPhoto message) {
      super(message);
      if (message == null) return;
      this.id = message.id;
      this.fileKey = message.fileKey;
      this.createOn = message.createOn;
      this.attachType = message.attachType;
    }

    public Builder id(Long id) {
      this.id = id;
      return this;
    }

    public Builder fileKey(String fileKey) {
      this.fileKey = fileKey;
      return this;
    }

    public Builder createOn(Long createOn) {
      this.createOn = createOn;
      return this;
    }

    public Builder attachType(AttachType attachType) {
      this.attachType = attachType;
      return this;
    }

    @Override
    public DepartmentPhoto build() {
      checkRequiredFields();
      return new DepartmentPhoto(this);
    }
  }
}
