/*
 * Fieldless Wire reply message. equals holds for any instance of this class and hashCode is always
 * 0, which keeps the two consistent. build() just passes the builder to the private constructor,
 * which hands it to the Message base via setBuilder.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class UpdateQuestionResponse extends com.squareup.wire.Message {

  private static final long serialVersionUID = 0L;

  public UpdateQuestionResponse() {
  }

  private UpdateQuestionResponse(Builder builder) {
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof UpdateQuestionResponse;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  public static final class Builder extends Message.Builder<UpdateQuestionResponse> {

    public Builder() {
    }

    public Builder(UpdateQuestionResponse message) {
      super(message);
    }

    @Override
    public UpdateQuestionResponse build() {
      return new UpdateQuestionResponse(this);
    }
  }
}
