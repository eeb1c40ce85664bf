/*
 * Immutable protobuf reply to a garden list fetch, carrying one repeated field of Department
 * messages. The Builder gathers the list, with checkForNulls rejecting null elements. build()
 * passes the list on to the public constructor, which stores it through immutableCopyOf.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class FetchGardenListResponse extends Message {

  private static final long serialVersionUID = 0L;

  public static final List<Department> DEFAULT_GARDEN = Collections.emptyList();

  @ProtoField(tag = 1, label = Label.REPEATED, messageType = Department.class)
  public final List<Department> garden;

  public FetchGardenListResponse(List<Department> garden) {
    this.garden = immutableCopyOf(garden);
  }

  private FetchGardenListResponse(Builder builder) {
    this(builder.garden);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FetchGardenListResponse)) return false;
    return equals(garden, ((FetchGardenListResponse) other).garden);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Returns the cached hash when it is non-zero. Otherwise it computes the hash from the list,
    // or uses 1 if the list is null, and stores it in the same expression.
    return result != 0 ? result : (hashCode = garden != null ? garden.hashCode() : 1);
  }

  public static final class Builder extends Message.Builder<FetchGardenListResponse> {

    public List<Department> garden;

    public Builder() {
    }

    public Builder(FetchGardenListResponse message) {
      super(message);
      if (message == null) return;
      // Takes the list with copyOf; a null message leaves the builder empty.
      this.garden = copyOf(message.garden);
    }

    public Builder garden(List<Department> garden) {
      this.garden = checkForNulls(garden);
      return this;
    }

    @Override
    public FetchGardenListResponse build() {
      return new FetchGardenListResponse(this);
    }
  }
}
