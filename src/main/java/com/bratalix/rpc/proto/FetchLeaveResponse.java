/*
 * Response listing Leave messages with a required hasMore flag. The constructor stores the list
 * via immutableCopyOf. The Builder filters out lists containing nulls and build() demands hasMore.
 * Equality and the cached hash combine the list and the flag.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class FetchLeaveResponse extends Message {

  private static final long serialVersionUID = 0L;

  public static final List<Leave> DEFAULT_LEAVES = Collections.emptyList();
  public static final Boolean DEFAULT_HASMORE = false;

  @ProtoField(label = Label.REPEATED, messageType = Leave.class, tag = 1)
  public final List<Leave> leaves;

  @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.BOOL)
  public final Boolean hasMore;

  public FetchLeaveResponse(List<Leave> leaves, Boolean hasMore) {
    // Stored through immutableCopyOf, so the message does not hold the caller's own list.
    this.leaves = immutableCopyOf(leaves);
    this.hasMore = hasMore;
  }

  private FetchLeaveResponse(Builder builder) {
    this(builder.leaves, builder.hasMore);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FetchLeaveResponse)) return false;
    FetchLeaveResponse other = (FetchLeaveResponse) o;
    return equals(leaves, other.leaves)
        && equals(hasMore, other.hasMore);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null list seeds with 1, matching an empty list; with hasMore false the result is 1*37 +
      // 1237 = 1274.
      result = leaves != null ? leaves.hashCode() : 1;
      result = result * 37 + (hasMore != null ? hasMore.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<FetchLeaveResponse> {

    public List<Leave> leaves;
    public Boolean hasMore;

    public Builder() {
    }

    public Builder(FetchLeaveResponse message) {
      super(message);
      if (message == null) return;
      this.leaves = copyOf(message.leaves);
      this.hasMore = message.hasMore;
    }

    public Builder leaves(List<Leave> leaves) {
      // checkForNulls rejects any list with a null Leave entry before it reaches the builder
      // state.
      this.leaves = checkForNulls(leaves);
      return this;
    }

    public Builder hasMore(Boolean hasMore) {
      this.hasMore = hasMore;
      return this;
    }

    @Override
    public FetchLeaveResponse build() {
      // hasMore must be non-null here; leaves may be absent.
      checkRequiredFields();
      return new FetchLeaveResponse(this);
    }
  }
}
