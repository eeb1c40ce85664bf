/*
 * A Wire protobuf message with no fields; because it holds no state, any two instances are equal
 * and all of them share hash 0.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class FetchCourseTypeRequest extends Message {

  private static final long serialVersionUID = 0;

  private FetchCourseTypeRequest(Builder builder) {
    setBuilder(builder);
  }

  public FetchCourseTypeRequest() {
  }

  @Override
  public boolean equals(Object o) {
    // instanceof alone decides equality because there are no fields to compare; it also returns
    // false for null.
    return o instanceof FetchCourseTypeRequest;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  public static final class Builder extends Message.Builder<FetchCourseTypeRequest> {

    public Builder() {
    }

    public Builder(FetchCourseTypeRequest message) {
      super(message);
    }

    @Override
    public FetchCourseTypeRequest build() {
      return new FetchCourseTypeRequest(this);
    }
  }
}
