/*
 * Answers a scan-code check-in with a message that has no fields; any two instances are equal,
 * each hashes to the constant 0, and the Builder carries only unknown fields from parsing.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class ScanCodeCheckinResponse extends Message {

  private static final long serialVersionUID = 0L;

  public ScanCodeCheckinResponse() {
  }

  private ScanCodeCheckinResponse(Builder builder) {
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof ScanCodeCheckinResponse;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  public static final class Builder extends Message.Builder<ScanCodeCheckinResponse> {

    public Builder() {
    }

    public Builder(ScanCodeCheckinResponse message) {
      super(message);
    }

    @Override
    public ScanCodeCheckinResponse build() {
      return new ScanCodeCheckinResponse(this);
    }
  }
}
