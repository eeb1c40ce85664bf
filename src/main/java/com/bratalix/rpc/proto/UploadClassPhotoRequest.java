/*
 * Wire message pairing a required INT64 class id with a repeated list of Attach messages. It is
 * built either directly or via Builder.build(), which checks required fields first. The private
 * constructor delegates to the public one, so the list always goes through immutableCopyOf. equals
 * and hashCode cover both fields, and the hash is cached in the inherited field.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class UploadClassPhotoRequest extends Message {

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_CLASSID = 0L;
  public static final List<Attach> DEFAULT_ATTACHES = Collections.emptyList();

  @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
  public final Long classId;

  @ProtoField(tag = 2, messageType = Attach.class, label = Label.REPEATED)
  public final List<Attach> attaches;

  public UploadClassPhotoRequest(Long classId, List<Attach> attaches) {
    this.classId = classId;
    this.attaches = immutableCopyOf(attaches);
  }

  private UploadClassPhotoRequest(Builder builder) {
    this(builder.classId, builder.attaches);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UploadClassPhotoRequest)) return false;
    UploadClassPhotoRequest o = (UploadClassPhotoRequest) other;
    return equals(classId, o.classId)
        && equals(attaches, o.attaches);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = classId != null ? classId.hashCode() : 0;
      // A null list adds 1 rather than 0, so a message with both fields null hashes to 0*37+1 = 1,
      // and that value is cached.
      result = result * 37 + (attaches != null ? attaches.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<UploadClassPhotoRequest> {

    public Long classId;
    public List<Attach> attaches;

    public Builder() {
    }

    public Builder(UploadClassPhotoRequest message) {
      super(message);
      if (message == null) return;
      this.classId = message.classId;
      this.attaches = copyOf(message.attaches);
    }

    public Builder classId(Long classId) {
      this.classId = classId;
      return this;
    }

    public Builder attaches(List<Attach> attaches) {
      // This setter runs checkForNulls on the list, while the copy constructor above takes an
      // existing message's list through copyOf instead.
      this.attaches = checkForNulls(attaches);
      return this;
    }

    @Override
    public UploadClassPhotoRequest build() {
      checkRequiredFields();
      return new UploadClassPhotoRequest(this);
    }
  }
}
