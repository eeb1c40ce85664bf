/*
 * Response carrying one page of Knowledge messages and a required hasMore flag. The constructor
 * keeps the list only through immutableCopyOf. The Builder rejects null list elements when the
 * list is set and checks for hasMore before building. Equality compares list then flag. The hash
 * seeds with the list's hash, or 1 when it is null, and is cached.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class FetchKnowledgesResponse extends Message {

  private static final long serialVersionUID = 0L;

  public static final List<Knowledge> DEFAULT_KNOWLEDGES = Collections.emptyList();
  public static final Boolean DEFAULT_HASMORE = false;

  /**
   * 知识列表
   */
  @ProtoField(label = Label.REPEATED, messageType = Knowledge.class, tag = 1)
  public final List<Knowledge> knowledges;

  /**
   * 是否更多
   */
  @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.BOOL)
  public final Boolean hasMore;

  public FetchKnowledgesResponse(List<Knowledge> knowledges, Boolean hasMore) {
    // The copy means later changes to the caller's list are not seen through this message.
    this.knowledges = immutableCopyOf(knowledges);
    this.hasMore = hasMore;
  }

  private FetchKnowledgesResponse(Builder builder) {
    this(builder.knowledges, builder.hasMore);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FetchKnowledgesResponse)) return false;
    FetchKnowledgesResponse other = (FetchKnowledgesResponse) o;
    return equals(knowledges, other.knowledges)
        && equals(hasMore, other.hasMore);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Seeding a null list with 1 matches an empty List's hash; with three elements the list's
      // own element-wise hash is used instead.
      result = knowledges != null ? knowledges.hashCode() : 1;
      result = result * 37 + (hasMore != null ? hasMore.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<FetchKnowledgesResponse> {

    public List<Knowledge> knowledges;
    public Boolean hasMore;

    public Builder() {
    }

    public Builder(FetchKnowledgesResponse message) {
      super(message);
      if (message == null) return;
      this.knowledges = copyOf(message.knowledges);
      this.hasMore = message.hasMore;
    }

    /**
     * 知识列表
     */
    public Builder knowledges(List<Knowledge> knowledges) {
      // A list containing a null entry is rejected here rather than failing later during encoding.
      this.knowledges = checkForNulls(knowledges);
      return this;
    }

    /**
     * 是否更多
     */
    public Builder hasMore(Boolean hasMore) {
      this.hasMore = hasMore;
      return this;
    }

    @Override
    public FetchKnowledgesResponse build() {
      // Only hasMore is REQUIRED, so an unset knowledges list does not stop build().
      checkRequiredFields();
      return new FetchKnowledgesResponse(this);
    }
  }
}
