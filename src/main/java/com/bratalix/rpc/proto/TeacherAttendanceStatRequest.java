/*
 * Protobuf request for one page of teacher attendance statistics for a kindergarten. gardenId (tag
 * 1) is required, while date (tag 2, the time the user is browsing) and currentPage (tag 3) are
 * optional. Callers fill the Builder and call build(), which checks only gardenId. Unset optional
 * fields stay null in the built message, because the DEFAULT_ constants are never applied here.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class TeacherAttendanceStatRequest extends Message {
  private static final long serialVersionUID = 0L;

  /**
   * Zero defaults for readers of unset fields; neither constructor nor build() puts them in place
   * of null.
   */
  public static final Long DEFAULT_GARDENID = 0L;
  public static final Long DEFAULT_DATE = 0L;
  public static final Integer DEFAULT_CURRENTPAGE = 0;

  /**
   * 幼儿园id
   */
  @ProtoField(tag = 1, type = INT64, label = REQUIRED)
  public final Long gardenId;

  /**
   * 用户浏览的时间
   */
  @ProtoField(tag = 2, type = INT64)
  public final Long date;

  /**
   * 当前的页面
   */
  @ProtoField(tag = 3, type = INT32)
  public final Integer currentPage;

  public TeacherAttendanceStatRequest(Long gardenId, Long date, Integer currentPage) {
    this.gardenId = gardenId;
    this.date = date;
    this.currentPage = currentPage;
  }

  private TeacherAttendanceStatRequest(Builder builder) {
    this(builder.gardenId, builder.date, builder.currentPage);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TeacherAttendanceStatRequest)) return false;
    TeacherAttendanceStatRequest o = (TeacherAttendanceStatRequest) other;
    // Wire's two-argument equals treats two nulls as equal, so an unset date matches another unset
    // date but not an explicit 0L.
    return equals(gardenId, o.gardenId)
        && equals(date, o.date)
        && equals(currentPage, o.currentPage);
  }

  @Override
  public int hashCode() {
    // Fields fold left to right with multiplier 37 and are cached like the other messages.
    // Example: gardenId 5, date null and currentPage 2 give (5 * 37 + 0) * 37 + 2 = 6847.
    int result = hashCode;
    if (result == 0) {
      result = gardenId != null ? gardenId.hashCode() : 0;
      result = result * 37 + (date != null ? date.hashCode() : 0);
      result = result * 37 + (currentPage != null ? currentPage.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<TeacherAttendanceStatRequest> {

    public Long gardenId;
    public Long date;
    public Integer currentPage;

    public Builder() {
    }

    /**
     * A null source gives an empty builder; otherwise all three values and the unknown fields are
     * copied.
     */
    public Builder(TeacherAttendanceStatRequest message) {
      super(message);
      if (message == null) return;
      this.gardenId = message.gardenId;
      this.date = message.date;
      this.currentPage = message.currentPage;
    }

    /**
     * 幼儿园id
     */
    public Builder gardenId(Long gardenId) {
      this.gardenId = gardenId;
      return this;
    }

    /**
     * 用户浏览的时间
     */
    public Builder date(Long date) {
      this.date = date;
      return this;
    }

    /**
     * 当前的页面
     */
    public Builder currentPage(Integer currentPage) {
      this.currentPage = currentPage;
      return this;
    }

    @Override
    public TeacherAttendanceStatRequest build() {
      // Only gardenId is REQUIRED, so date and currentPage may still be null after this.
      checkRequiredFields();
      return new TeacherAttendanceStatRequest(this);
    }
  }
}
