/*
 * Wraps one REQUIRED keyword name string as an immutable Wire message, used as the element type of
 * the keyword list response. Its Builder's build() refuses a null name.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class SubscriptionsSearchKeyWord extends Message {

  public static final String DEFAULT_NAME = "";

  private static final long serialVersionUID = 0L;

  @ProtoField(tag = 1, type = STRING, label = REQUIRED)
  public final String name;

  public SubscriptionsSearchKeyWord(String name) {
    this.name = name;
  }

  private SubscriptionsSearchKeyWord(Builder builder) {
    this(builder.name);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SubscriptionsSearchKeyWord)) return false;
    SubscriptionsSearchKeyWord o = (SubscriptionsSearchKeyWord) other;
    return equals(name, o.name);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // String's hash is used directly, so an empty name hashes to 0 and its cache is recomputed
      // on each call.
      result = name != null ? name.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<SubscriptionsSearchKeyWord> {

    public String name;

    public Builder() {
    }

    public Builder(SubscriptionsSearchKeyWord message) {
      super(message);
      if (message == null) return;
      this.name = message.name;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    @Override
    public SubscriptionsSearchKeyWord build() {
      // The name is the only REQUIRED field, so this fails only when name() was never set or was
      // set to null.
      checkRequiredFields();
      return new SubscriptionsSearchKeyWord(this);
    }
  }
}
