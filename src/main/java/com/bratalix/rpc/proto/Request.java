/*
 * Wraps a call in a Wire protobuf envelope that holds a url string, an opaque bytes body, a token,
 * and version, OS name and OS version strings. No field is labeled REQUIRED, so any mix of nulls
 * makes a valid message, and Builder.build() goes straight to the private constructor. equals
 * compares all six fields, and hashCode folds them in tag order with factor 37, caching the result
 * in the field inherited from Message.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class Request extends Message {

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_URL = "";
  /**
   * ByteString.EMPTY is okio's shared zero-length value; like the string defaults, it is not
   * placed into fields left unset, which stay null.
   */
  public static final ByteString DEFAULT_BODY = ByteString.EMPTY;
  public static final String DEFAULT_TOKEN = "";
  public static final String DEFAULT_VERSION = "";
  public static final String DEFAULT_OSNAME = "";
  public static final String DEFAULT_OSVERSION = "";

  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String url;

  /**
   * body holds raw bytes; okio ByteString is immutable, so the builder and the message can share
   * one instance without copying it.
   */
  @ProtoField(tag = 2, type = Datatype.BYTES)
  public final ByteString body;

  @ProtoField(tag = 3, type = Datatype.STRING)
  public final String token;

  @ProtoField(tag = 4, type = Datatype.STRING)
  public final String version;

  @ProtoField(tag = 5, type = Datatype.STRING)
  public final String osName;

  @ProtoField(tag = 6, type = Datatype.STRING)
  public final String osVersion;

  public Request(String url, ByteString body, String token, String version, String osName, String osVersion) {
    this.url = url;
    this.body = body;
    this.token = token;
    this.version = version;
    this.osName = osName;
    this.osVersion = osVersion;
  }

  private Request(Builder builder) {
    this(builder.url, builder.body, builder.token, builder.version, builder.osName, builder.osVersion);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Request)) return false;
    Request o = (Request) other;
    return equals(url, o.url)
        && equals(body, o.body)
        && equals(token, o.token)
        && equals(version, o.version)
        && equals(osName, o.osName)
        && equals(osVersion, o.osVersion);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = url != null ? url.hashCode() : 0;
      // ByteString hashes and compares by content, so two requests whose bodies hold the same
      // bytes in separate instances are equal and hash alike.
      result = result * 37 + (body != null ? body.hashCode() : 0);
      result = result * 37 + (token != null ? token.hashCode() : 0);
      result = result * 37 + (version != null ? version.hashCode() : 0);
      result = result * 37 + (osName != null ? osName.hashCode() : 0);
      result = result * 37 + (osVersion != null ? osVersion.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<Request> {

    public String url;
    public ByteString body;
    public String token;
    public String version;
    public String osName;
    public String osVersion;

    public Builder() {
    }

    public Builder(Request message) {
      super(message);
      // A null source returns a builder whose six fields all start as null.
      if (message == null) return;
      this.url = message.url;
      this.body = message.body;
      this.token = message.token;
      this.version = message.version;
      this.osName = message.osName;
      this.osVersion = message.osVersion;
    }

    public Builder url(String url) {
      this.url = url;
      return this;
    }

    public Builder body(ByteString body) {
      this.body = body;
      return this;
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public Builder version(String version) {
      this.version = version;
      return this;
    }

    public Builder osName(String osName) {
      this.osName = osName;
      return this;
    }

    public Builder osVersion(String osVersion) {
      this.osVersion = osVersion;
      return this;
    }

    @Override
    public Request build() {
      // No checkRequiredFields call is made here because none of the six fields is labeled
      // REQUIRED, so build() cannot fail on a missing value.
      return new Request(this);
    }
  }
}
