/*
 * Wire protobuf message reporting a child id and name with two counts, totalCount and curCount,
 * all optional. The Builder's build() returns an instance without any required-field check, so
 * every field may be null. The constructors do not fill in the DEFAULT_ constants. equals and the
 * cached hashCode compare all four fields.
 */
package com.bratalix.app.gateway.brand.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;

public final class SyncChild extends Message {

  public static final Long DEFAULT_CHILDID = 0L;
  public static final String DEFAULT_CHILDNAME = "";
  public static final Integer DEFAULT_TOTALCOUNT = 0;
  public static final Integer DEFAULT_CURCOUNT = 0;

  private static final long serialVersionUID = 0L;

  @ProtoField(tag = 1, type = INT64)
  public final Long childId;

  @ProtoField(tag = 2, type = STRING)
  public final String childName;

  /**
   * Plain INT32 fields: nothing here ties curCount to totalCount, so any pair of values, negatives
   * included, is accepted.
   */
  @ProtoField(tag = 3, type = INT32)
  public final Integer totalCount;

  @ProtoField(tag = 4, type = INT32)
  public final Integer curCount;

  public SyncChild(Long childId, String childName, Integer totalCount, Integer curCount) {
    this.childId = childId;
    this.childName = childName;
    this.totalCount = totalCount;
    this.curCount = curCount;
  }

  private SyncChild(Builder builder) {
    this(builder.childId, builder.childName, builder.totalCount, builder.curCount);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SyncChild)) return false;
    SyncChild o = (SyncChild) other;
    return equals(childId, o.childId)
        && equals(childName, o.childName)
        && equals(totalCount, o.totalCount)
        && equals(curCount, o.curCount);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Example: childId 3 with the rest null gives 3, then 111, 4107, 151959.
    if (result == 0) {
      result = childId != null ? childId.hashCode() : 0;
      result = result * 37 + (childName != null ? childName.hashCode() : 0);
      result = result * 37 + (totalCount != null ? totalCount.hashCode() : 0);
      result = result * 37 + (curCount != null ? curCount.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<SyncChild> {

    public Long childId;
    public String childName;
    public Integer totalCount;
    public Integer curCount;

    public Builder() {
    }

    public Builder(SyncChild message) {
      // super(message) copies the unknown fields, and the lines below copy the declared fields. A
      // null message leaves all of them null.
      super(message);
      if (message == null) return;
      this.childId = message.childId;
      this.childName = message.childName;
      this.totalCount = message.totalCount;
      this.curCount = message.curCount;
    }

    public Builder childId(Long childId) {
      this.childId = childId;
      return this;
    }

    public Builder childName(String childName) {
      this.childName = childName;
      return this;
    }

    public Builder totalCount(Integer totalCount) {
      this.totalCount = totalCount;
      return this;
    }

    public Builder curCount(Integer curCount) {
      this.curCount = curCount;
      return this;
    }

    @Override
    public SyncChild build() {
      // Returns straight away, since SyncChild declares no required fields.
      return new SyncChild(this);
    }
  }
}
