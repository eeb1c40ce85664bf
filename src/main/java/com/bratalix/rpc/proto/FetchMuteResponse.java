/*
 * Response carrying a repeated list of int64 child user ids and nothing else. The constructor
 * keeps an immutableCopyOf the list; the Builder rejects lists containing null ids. With no
 * required field, build() constructs without checks. Equality and the cached hash rest on the list
 * alone.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class FetchMuteResponse extends Message {

  private static final long serialVersionUID = 0L;

  public static final List<Long> DEFAULT_CHILDUSERIDS = Collections.emptyList();

  @ProtoField(label = Label.REPEATED, tag = 1, type = Datatype.INT64)
  public final List<Long> childUserIds;

  public FetchMuteResponse(List<Long> childUserIds) {
    // The message keeps the list only through immutableCopyOf, never the caller's own list object.
    this.childUserIds = immutableCopyOf(childUserIds);
  }

  private FetchMuteResponse(Builder builder) {
    this(builder.childUserIds);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FetchMuteResponse)) return false;
    return equals(childUserIds, ((FetchMuteResponse) o).childUserIds);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // A null list hashes to 1, equal to an empty list, so the cache is never left at its zero
    // marker for that case.
    return result != 0 ? result : (hashCode = childUserIds != null ? childUserIds.hashCode() : 1);
  }

  public static final class Builder extends Message.Builder<FetchMuteResponse> {

    public List<Long> childUserIds;

    public Builder() {
    }

    public Builder(FetchMuteResponse message) {
      super(message);
      if (message == null) return;
      this.childUserIds = copyOf(message.childUserIds);
    }

    public Builder childUserIds(List<Long> childUserIds) {
      // A list holding a null Long is rejected here, since each element must encode as an int64.
      this.childUserIds = checkForNulls(childUserIds);
      return this;
    }

    @Override
    public FetchMuteResponse build() {
      // No required-field check because childUserIds is REPEATED, not REQUIRED.
      return new FetchMuteResponse(this);
    }
  }
}
