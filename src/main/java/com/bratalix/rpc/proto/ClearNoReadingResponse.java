/*
 * Empty Wire protobuf reply with no fields: every instance equals every other, hashCode is the
 * constant 0, and build() needs no checks since there is nothing to set.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class ClearNoReadingResponse extends Message {

  private static final long serialVersionUID = 0L;

  public ClearNoReadingResponse() {
  }

  private ClearNoReadingResponse(Builder builder) {
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    return (other instanceof ClearNoReadingResponse);
  }

  @Override
  public int hashCode() {
    return 0;
  }

  public static final class Builder extends Message.Builder<ClearNoReadingResponse> {

    public Builder() {
    }

    /**
     * super(message) is the only step because there are no fields to copy.
     */
    public Builder(ClearNoReadingResponse message) {
      super(message);
    }

    @Override
    public ClearNoReadingResponse build() {
      return new ClearNoReadingResponse(this);
    }
  }
}
