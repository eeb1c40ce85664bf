/*
 * Immutable Wire protobuf message carrying a paging request: an optional 64-bit gardenId (tag 1)
 * and required 32-bit currentPage and pageSize (tags 2 and 3). Callers fill the nested Builder
 * through chained setters. build() checks the required fields before the private constructor
 * copies the builder's values into final fields. equals compares all three fields, and hashCode
 * folds them with a multiplier of 37 and caches the result in the inherited hashCode field.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class ClassActiveRequest extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * Defaults are the protobuf zero values, but the constructors do not apply them, so an unset
   * field stays null in the message.
   */
  public static final Long DEFAULT_GARDENID = 0L;
  public static final Integer DEFAULT_CURRENTPAGE = 0;
  public static final Integer DEFAULT_PAGESIZE = 0;

  @ProtoField(tag = 1, type = INT64)
  public final Long gardenId;

  @ProtoField(tag = 2, type = INT32, label = REQUIRED)
  public final Integer currentPage;

  @ProtoField(tag = 3, type = INT32, label = REQUIRED)
  public final Integer pageSize;

  public ClassActiveRequest(Long gardenId, Integer currentPage, Integer pageSize) {
    this.gardenId = gardenId;
    this.currentPage = currentPage;
    this.pageSize = pageSize;
  }

  private ClassActiveRequest(Builder builder) {
    this(builder.gardenId, builder.currentPage, builder.pageSize);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClassActiveRequest)) return false;
    ClassActiveRequest o = (ClassActiveRequest) other;
    return equals(gardenId, o.gardenId)
        && equals(currentPage, o.currentPage)
        && equals(pageSize, o.pageSize);
  }

  @Override
  public int hashCode() {
    // A cached value of 0 means not yet computed. For example, gardenId 5, currentPage 1 and
    // pageSize 20 give 5, then 5*37+1=186, then 186*37+20=6902, which is stored; a combination
    // that truly hashes to 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = gardenId != null ? gardenId.hashCode() : 0;
      result = result * 37 + (currentPage != null ? currentPage.hashCode() : 0);
      result = result * 37 + (pageSize != null ? pageSize.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ClassActiveRequest> {

    public Long gardenId;
    public Integer currentPage;
    public Integer pageSize;

    public Builder() {
    }

    public Builder(ClassActiveRequest message) {
      super(message);
      if (message == null) return;
      this.gardenId = message.gardenId;
      this.currentPage = message.currentPage;
      this.pageSize = message.pageSize;
    }

    public Builder gardenId(Long gardenId) {
      this.gardenId = gardenId;
      return this;
    }

    public Builder currentPage(Integer currentPage) {
      this.currentPage = currentPage;
      return this;
    }

    public Builder pageSize(Integer pageSize) {
      this.pageSize = pageSize;
      return this;
    }

    @Override
    public ClassActiveRequest build() {
      // Runs before construction, so a builder missing currentPage or pageSize fails here rather
      // than producing a message with null required fields; gardenId is optional and may stay
      // null.
      checkRequiredFields();
      return new ClassActiveRequest(this);
    }
  }
}
