/*
 * Request naming a single knowledge entry by its required int64 id. The Builder copies or sets the
 * id, and build() fails while knowledgeId is still null. Equality and the cached hash both depend
 * on knowledgeId alone.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FetchKnowledgeDetailRequest extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * The constructor stores its argument as given, so an unset knowledgeId stays null instead of
   * taking this zero.
   */
  public static final Long DEFAULT_KNOWLEDGEID = 0L;

  @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT64)
  public final Long knowledgeId;

  public FetchKnowledgeDetailRequest(Long knowledgeId) {
    this.knowledgeId = knowledgeId;
  }

  private FetchKnowledgeDetailRequest(Builder builder) {
    this(builder.knowledgeId);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FetchKnowledgeDetailRequest)) return false;
    return equals(knowledgeId, ((FetchKnowledgeDetailRequest) o).knowledgeId);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Long.hashCode folds the high and low 32 bits, so knowledgeId 7 hashes to 7; a null id yields
    // 0, which is also the not-yet-computed marker, so that case is recomputed each call.
    return result != 0 ? result : (hashCode = knowledgeId != null ? knowledgeId.hashCode() : 0);
  }

  public static final class Builder extends Message.Builder<FetchKnowledgeDetailRequest> {

    public Long knowledgeId;

    public Builder() {
    }

    public Builder(FetchKnowledgeDetailRequest message) {
      super(message);
      if (message == null) return;
      this.knowledgeId = message.knowledgeId;
    }

    public Builder knowledgeId(Long knowledgeId) {
      this.knowledgeId = knowledgeId;
      return this;
    }

    @Override
    public FetchKnowledgeDetailRequest build() {
      checkRequiredFields();
      return new FetchKnowledgeDetailRequest(this);
    }
  }
}
