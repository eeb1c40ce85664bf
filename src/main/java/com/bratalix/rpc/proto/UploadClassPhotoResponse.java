/*
 * Wire message with no fields, used as an empty response; its Builder returns a new instance on
 * every build call.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class UploadClassPhotoResponse extends Message {

  private static final long serialVersionUID = 0L;

  public UploadClassPhotoResponse() {
    super();
  }

  private UploadClassPhotoResponse(UploadClassPhotoResponse.Builder builder) {
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
      // With no fields to compare, any two instances are equal.
      return (other instanceof UploadClassPhotoResponse);
  }

  @Override
  public int hashCode() {
    // A constant zero keeps hashCode consistent with the equals above.
    int hashCode = 0;
    return hashCode;
  }

  public static final class Builder extends Message.Builder<UploadClassPhotoResponse> {

    public Builder() {
    }

    public Builder(UploadClassPhotoResponse message) {
      super(message);
    }

    @Override
    public UploadClassPhotoResponse build() {
      return new UploadClassPhotoResponse(this);
    }
  }

}
