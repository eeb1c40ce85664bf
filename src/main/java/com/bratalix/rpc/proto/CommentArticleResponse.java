/*
 * An empty Wire message with no fields, returned as a reply. Any two instances are equal and all
 * hash to 0, because there is no state to tell them apart.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class CommentArticleResponse extends Message {

  private static final long serialVersionUID = 0L;

  public CommentArticleResponse() {
  }

  private CommentArticleResponse(Builder builder) {
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    // The type check alone decides equality; null fails instanceof.
    return other instanceof CommentArticleResponse;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  public static final class Builder extends Message.Builder<CommentArticleResponse> {

    public Builder() {
    }

    public Builder(CommentArticleResponse message) {
      super(message);
    }

    @Override
    public CommentArticleResponse build() {
      return new CommentArticleResponse(this);
    }
  }
}
