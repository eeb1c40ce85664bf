/*
 * Response wrapping one optional Knowledge message. With no required field, build() skips the
 * required-field check and can produce a response whose knowledge is null. Equality and the cached
 * hash delegate to the contained Knowledge.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FetchKnowledgeDetailResponse extends Message {

  private static final long serialVersionUID = 0L;

  @ProtoField(tag = 1)
  public final Knowledge knowledge;

  public FetchKnowledgeDetailResponse(Knowledge knowledge) {
    this.knowledge = knowledge;
  }

  private FetchKnowledgeDetailResponse(Builder builder) {
    this(builder.knowledge);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FetchKnowledgeDetailResponse)) return false;
    return equals(knowledge, ((FetchKnowledgeDetailResponse) o).knowledge);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // A null knowledge hashes to 0, the same value that marks the cache as empty, so that case is
    // recomputed on each call.
    return result != 0 ? result : (hashCode = knowledge != null ? knowledge.hashCode() : 0);
  }

  public static final class Builder extends Message.Builder<FetchKnowledgeDetailResponse> {

    public Knowledge knowledge;

    public Builder() {
    }

    public Builder(FetchKnowledgeDetailResponse message) {
      super(message);
      if (message == null) return;
      this.knowledge = message.knowledge;
    }

    public Builder knowledge(Knowledge knowledge) {
      this.knowledge = knowledge;
      return this;
    }

    @Override
    public FetchKnowledgeDetailResponse build() {
      // No checkRequiredFields call, since no field here is marked REQUIRED.
      return new FetchKnowledgeDetailResponse(this);
    }
  }
}
