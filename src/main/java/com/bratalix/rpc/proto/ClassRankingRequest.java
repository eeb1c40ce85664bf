/*
 * Field-free Wire protobuf request message: any two instances are equal and all hash to 0, and its
 * Builder holds no state, so build() just makes a new instance.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class ClassRankingRequest extends Message {

  private static final long serialVersionUID = 0L;

  public ClassRankingRequest() {
  }

  private ClassRankingRequest(Builder builder) {
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    return (other instanceof ClassRankingRequest);
  }

  @Override
  public int hashCode() {
    return 0;
  }

  public static final class Builder extends Message.Builder<ClassRankingRequest> {

    public Builder() {
    }

    public Builder(ClassRankingRequest message) {
      super(message);
    }

    @Override
    public ClassRankingRequest build() {
      return new ClassRankingRequest(this);
    }
  }
}
