/*
 * Wraps a repeated list of Expert messages as a Wire protobuf response that can be built directly
 * or through the nested Builder. The builder gathers the list, and build() hands it to the private
 * constructor, which delegates to the public one and then calls setBuilder so that state collected
 * by the builder travels with the message. No field is REQUIRED, so build() never checks for
 * missing values. Equality and the cached hash depend only on the experts list.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

public final class FetchRecommendExpertsResponse extends Message {
  private static final long serialVersionUID = 0L;

  public static final List<Expert> DEFAULT_EXPERTS = Collections.emptyList();

  /**
   *
   * 推荐专家
   */
  @ProtoField(tag = 1, label = REPEATED, messageType = Expert.class)
  public final List<Expert> experts;

  public FetchRecommendExpertsResponse(List<Expert> experts) {
    this.experts = immutableCopyOf(experts);
  }

  private FetchRecommendExpertsResponse(Builder builder) {
    this(builder.experts);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FetchRecommendExpertsResponse)) return false;
    return equals(experts, ((FetchRecommendExpertsResponse) other).experts);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero in the inherited hashCode field means not yet computed. A null list hashes to 1, the
    // same value an empty List returns.
    return result != 0 ? result : (hashCode = (experts != null ? experts.hashCode() : 1));
  }

  public static final class Builder extends Message.Builder<FetchRecommendExpertsResponse> {

    public List<Expert> experts;

    public Builder() {
    }

    public Builder(FetchRecommendExpertsResponse message) {
      super(message);
      if (message == null) return;
      this.experts = copyOf(message.experts);
    }

    public Builder experts(List<Expert> experts) {
      // checkForNulls throws for a list holding null elements, so a bad list fails at the setter.
      this.experts = checkForNulls(experts);
      return this;
    }

    @Override
    public FetchRecommendExpertsResponse build() {
      return new FetchRecommendExpertsResponse(this);
    }
  }
}
