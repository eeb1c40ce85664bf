/*
 * Protobuf response returning teacher leave records as a repeated TeacherLeave list (tag 1) with a
 * required hasMore paging flag (tag 2). The Builder's leaves setter rejects null elements. The
 * constructor keeps an unmodifiable copy of the list. build() requires hasMore before it creates
 * the message.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class TeacherFetchLeaveResponse extends Message {
  private static final long serialVersionUID = 0L;

  public static final List<TeacherLeave> DEFAULT_LEAVES = Collections.emptyList();
  public static final Boolean DEFAULT_HASMORE = false;

  /**
   * 老师请假记录
   */
  @ProtoField(tag = 1, messageType = TeacherLeave.class, label = REPEATED)
  public final List<TeacherLeave> leaves;

  /**
   *  翻页判断
   */
  @ProtoField(tag = 2, type = BOOL, label = REQUIRED)
  public final Boolean hasMore;

  public TeacherFetchLeaveResponse(List<TeacherLeave> leaves, Boolean hasMore) {
    // The copy keeps the message unchanged if the builder's list is edited after build().
    this.leaves = immutableCopyOf(leaves);
    this.hasMore = hasMore;
  }

  private TeacherFetchLeaveResponse(Builder builder) {
    this(builder.leaves, builder.hasMore);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TeacherFetchLeaveResponse)) return false;
    TeacherFetchLeaveResponse o = (TeacherFetchLeaveResponse) other;
    return equals(leaves, o.leaves)
        && equals(hasMore, o.hasMore);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Null leaves seed the hash with 1 rather than 0. With hasMore true (1231) the result is 1 *
      // 37 + 1231 = 1268.
      result = leaves != null ? leaves.hashCode() : 1;
      result = result * 37 + (hasMore != null ? hasMore.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<TeacherFetchLeaveResponse> {

    public List<TeacherLeave> leaves;
    public Boolean hasMore;

    public Builder() {
    }

    public Builder(TeacherFetchLeaveResponse message) {
      super(message);
      if (message == null) return;
      // The builder gets its own list, separate from the source message's list.
      this.leaves = copyOf(message.leaves);
      this.hasMore = message.hasMore;
    }

    /**
     * 老师请假记录
     */
    public Builder leaves(List<TeacherLeave> leaves) {
      // Throws if any element is null; a null list itself is accepted.
      this.leaves = checkForNulls(leaves);
      return this;
    }

    /**
     * 老师请假翻页判断
     */
    public Builder hasMore(Boolean hasMore) {
      this.hasMore = hasMore;
      return this;
    }

    @Override
    public TeacherFetchLeaveResponse build() {
      // hasMore must be set; leaves may be left unset.
      checkRequiredFields();
      return new TeacherFetchLeaveResponse(this);
    }
  }
}
