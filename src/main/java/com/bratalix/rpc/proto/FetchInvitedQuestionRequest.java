/*
 * Request message carrying one required int32 page number. It is built directly or through the
 * nested Builder, whose build() refuses to construct while pageNum is unset. Equality and hashing
 * depend on pageNum alone, and the hash is cached in the inherited hashCode field after first use.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FetchInvitedQuestionRequest extends Message {

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_PAGENUM = 0;

  /**
   * Tag 1 is pageNum's identity on the wire, so renumbering it breaks decoding of requests already
   * encoded.
   */
  @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT32)
  public final Integer pageNum;

  public FetchInvitedQuestionRequest(Integer pageNum) {
    this.pageNum = pageNum;
  }

  private FetchInvitedQuestionRequest(Builder builder) {
    this(builder.pageNum);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FetchInvitedQuestionRequest)) return false;
    return equals(pageNum, ((FetchInvitedQuestionRequest) o).pageNum);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // A cached value of zero means not yet computed, so a null pageNum, which hashes to 0, is
    // recomputed on every call.
    return result != 0 ? result : (hashCode = pageNum != null ? pageNum.hashCode() : 0);
  }

  public static final class Builder extends Message.Builder<FetchInvitedQuestionRequest> {

    public Integer pageNum;

    public Builder() {
    }

    public Builder(FetchInvitedQuestionRequest message) {
      super(message);
      if (message == null) return;
      this.pageNum = message.pageNum;
    }

    public Builder pageNum(Integer pageNum) {
      this.pageNum = pageNum;
      return this;
    }

    @Override
    public FetchInvitedQuestionRequest build() {
      checkRequiredFields();
      return new FetchInvitedQuestionRequest(this);
    }
  }
}
