/*
 * Asks for a card to be reported lost, carrying one required cardCode string in a Wire protobuf
 * message; Builder.build() will not create the message while cardCode is null.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ReportLossCardRequest extends Message {

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_CARDCODE = "";

  @ProtoField(tag = 1, type = Datatype.STRING, label = Label.REQUIRED)
  public final String cardCode;

  /**
   * The public constructor skips the required-field check, so it can create a message with a null
   * cardCode that build() would reject.
   */
  public ReportLossCardRequest(String cardCode) {
    this.cardCode = cardCode;
  }

  private ReportLossCardRequest(Builder builder) {
    this(builder.cardCode);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ReportLossCardRequest)) return false;
    ReportLossCardRequest o = (ReportLossCardRequest) other;
    return equals(cardCode, o.cardCode);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // The hash is the string's own hash, for example "A" gives 65; it is stored in the inherited
      // cache unless it is 0.
      result = cardCode != null ? cardCode.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ReportLossCardRequest> {

    public String cardCode;

    public Builder() {
    }

    public Builder(ReportLossCardRequest message) {
      super(message);
      // A null source returns an empty builder whose cardCode must still be set before build().
      if (message == null) return;
      this.cardCode = message.cardCode;
    }

    public Builder cardCode(String cardCode) {
      this.cardCode = cardCode;
      return this;
    }

    @Override
    public ReportLossCardRequest build() {
      checkRequiredFields();
      return new ReportLossCardRequest(this);
    }
  }
}
