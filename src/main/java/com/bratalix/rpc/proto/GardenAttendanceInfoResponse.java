/*
 * Wire protobuf reply holding a repeated list of GardenAttendanceInfo records under tag 1. The
 * constructor stores the list through Wire's immutableCopyOf. Builder copies the list back out
 * with copyOf when editing an existing message, and its setter rejects lists that contain null.
 * equals compares the lists, and hashCode caches the list's hash.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

public final class GardenAttendanceInfoResponse extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * A shared empty list offered as the fallback for an absent repeated field.
   */
  public static final List<GardenAttendanceInfo> DEFAULT_GAINFOS = Collections.emptyList();

  @ProtoField(label = REPEATED, messageType = GardenAttendanceInfo.class, tag = 1)
  public final List<GardenAttendanceInfo> gaInfos;

  public GardenAttendanceInfoResponse(List<GardenAttendanceInfo> gaInfos) {
    // immutableCopyOf stores an unmodifiable copy, so later edits to the caller's list do not
    // change this message.
    this.gaInfos = immutableCopyOf(gaInfos);
  }

  private GardenAttendanceInfoResponse(Builder builder) {
    this(builder.gaInfos);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GardenAttendanceInfoResponse)) return false;
    GardenAttendanceInfoResponse o = (GardenAttendanceInfoResponse) other;
    return equals(gaInfos, o.gaInfos);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null list hashes to 1, the same value an empty List gives, so null and empty hash alike;
      // one element with hash h gives 31+h.
      result = gaInfos != null ? gaInfos.hashCode() : 1;
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GardenAttendanceInfoResponse> {

    public List<GardenAttendanceInfo> gaInfos;

    public Builder() {
    }

    public Builder(GardenAttendanceInfoResponse GardenAttendanceInfoResponse) {
      super(GardenAttendanceInfoResponse);
      if (GardenAttendanceInfoResponse == null) return;
      // copyOf gives the builder its own list, so changing it cannot alter the source message.
      this.gaInfos = copyOf(GardenAttendanceInfoResponse.gaInfos);
    }

    public Builder gaInfos(List<GardenAttendanceInfo> gaInfos) {
      // checkForNulls throws on a null element, so every record stored through this setter is
      // non-null.
      this.gaInfos = checkForNulls(gaInfos);
      return this;
    }

    @Override
    public GardenAttendanceInfoResponse build() {
      return new GardenAttendanceInfoResponse(this);
    }
  }
}
