/*
 * Empty protobuf request message with no fields; its Builder only creates or copies an instance.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class FetchHavingCourseRequest extends Message {

  private static final long serialVersionUID = 0L;

  public FetchHavingCourseRequest() {
  }

  private FetchHavingCourseRequest(Builder builder) {
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    // Any two instances compare equal and every hash is 0, since there is no field to tell them
    // apart.
    return other instanceof FetchHavingCourseRequest;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  public static final class Builder extends Message.Builder<FetchHavingCourseRequest> {

    public Builder() {
    }

    public Builder(FetchHavingCourseRequest message) {
      super(message);
    }

    @Override
    public FetchHavingCourseRequest build() {
      return new FetchHavingCourseRequest(this);
    }
  }
}
