/*
 * Wraps one required string, content, as a Wire protobuf message. Callers either call the public
 * constructor, which checks nothing, or fill a Builder whose build refuses a null content before
 * copying it into the immutable message. Equality and hashing look only at content, and the hash
 * is cached after its first computation.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CollectLogRequest extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * The constructors never substitute this default, so a message can hold null content; readers
   * must fall back to it themselves.
   */
  public static final String DEFAULT_CONTENT = "";

  /**
   * Tag 1 identifies the field in the encoded bytes, so changing it or its REQUIRED label breaks
   * exchange with peers using the same schema.
   */
  @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
  public final String content;

  public CollectLogRequest(String content) {
    this.content = content;
  }

  private CollectLogRequest(Builder builder) {
    this(builder.content);
    // setBuilder hands builder-held state, such as unknown fields kept from parsing, to the base
    // Message.
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CollectLogRequest)) return false;
    return equals(content, ((CollectLogRequest) other).content);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // A stored 0 means the hash has not been computed yet; for content "a" the result is
    // "a".hashCode(), 97, cached for later calls.
    return result != 0 ? result : (hashCode = content != null ? content.hashCode() : 0);
  }

  public static final class Builder extends Message.Builder<CollectLogRequest> {

    public String content;

    public Builder() {
    }

    public Builder(CollectLogRequest message) {
      super(message);
      if (message == null) return;
      this.content = message.content;
    }

    public Builder content(String content) {
      this.content = content;
      return this;
    }

    @Override
    public CollectLogRequest build() {
      // Throws if content is still null, so every message produced by build carries content.
      checkRequiredFields();
      return new CollectLogRequest(this);
    }
  }
}
