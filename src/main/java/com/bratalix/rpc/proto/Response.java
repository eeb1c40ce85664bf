/*
 * Wraps a generic RPC reply as a Wire protobuf message: a required integer status, optional status
 * text and an optional raw byte body under tags 1 to 3. The body is an okio ByteString, which is
 * immutable like the rest of the message. Messages come from the Builder, whose build() requires
 * status, or from the public constructor, which checks nothing.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

import static com.squareup.wire.Message.Datatype.BYTES;
import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class Response extends Message {

  public static final Integer DEFAULT_STATUS = 0;
  public static final String DEFAULT_STATUSTXT = "";
  /**
   * ByteString.EMPTY is the zero-length default for an absent body; the body field itself stays
   * null when unset.
   */
  public static final ByteString DEFAULT_BODY = ByteString.EMPTY;

  private static final long serialVersionUID = 0L;

  @ProtoField(tag = 1, type = INT32, label = REQUIRED)
  public final Integer status;

  @ProtoField(tag = 2, type = STRING)
  public final String statusTxt;

  @ProtoField(tag = 3, type = BYTES)
  public final ByteString body;

  public Response(Integer status, String statusTxt, ByteString body) {
    this.status = status;
    this.statusTxt = statusTxt;
    this.body = body;
  }

  private Response(Builder builder) {
    this(builder.status, builder.statusTxt, builder.body);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Response)) return false;
    Response o = (Response) other;
    return equals(status, o.status)
        && equals(statusTxt, o.statusTxt)
        && equals(body, o.body);
  }

  @Override
  public int hashCode() {
    // Edge case: status 0 with statusTxt and body null hashes to 0, which matches the
    // not-yet-computed marker, so that message recomputes its hash on every call.
    int result = hashCode;
    if (result == 0) {
      result = status != null ? status.hashCode() : 0;
      result = result * 37 + (statusTxt != null ? statusTxt.hashCode() : 0);
      result = result * 37 + (body != null ? body.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<Response> {

    public Integer status;
    public String statusTxt;
    public ByteString body;

    public Builder() {
    }

    public Builder(Response message) {
      super(message);
      if (message == null) return;
      this.status = message.status;
      this.statusTxt = message.statusTxt;
      this.body = message.body;
    }

    public Builder status(Integer status) {
      this.status = status;
      return this;
    }

    public Builder statusTxt(String statusTxt) {
      this.statusTxt = statusTxt;
      return this;
    }

    public Builder body(ByteString body) {
      this.body = body;
      return this;
    }

    /**
     * Throws when status is null; statusTxt and body may be left unset.
     */
    @Override
    public Response build() {
      checkRequiredFields();
      return new Response(this);
    }
  }
}
