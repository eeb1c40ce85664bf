/*
 * Empty acknowledgement for a favorite or unfavorite request; it has no fields.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class FavoriteKnowledgeResponse extends Message {

  private static final long serialVersionUID = 0L;

  public FavoriteKnowledgeResponse() {
  }

  private FavoriteKnowledgeResponse(Builder builder) {
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    // Any two instances compare equal, which is why hashCode is the constant 0.
    return (other instanceof FavoriteKnowledgeResponse);
  }

  @Override
  public int hashCode() {
    return 0;
  }

  public static final class Builder extends Message.Builder<FavoriteKnowledgeResponse> {

    public Builder() {
    }

    public Builder(FavoriteKnowledgeResponse message) {
      // Only the message's unknown fields can carry over, since there are no declared fields.
      super(message);
    }

    @Override
    public FavoriteKnowledgeResponse build() {
      return new FavoriteKnowledgeResponse(this);
    }
  }
}
