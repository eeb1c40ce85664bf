/*
 * Holds one medal entry as an immutable Wire message with a required name, an image URL, a count
 * and a flag for whether that count is shown. Callers either use the public constructor or fill a
 * Builder and call build(). build() rejects a missing name before the private constructor copies
 * the builder's fields into the message. equals and hashCode cover all four fields, and the hash
 * is cached after its first computation.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class ScoreMedal extends Message {
  private static final long serialVersionUID = 0L;

  /**
   * Values a reader should substitute when a field is null. Neither constructor applies them, so
   * an unset field stays null in the message.
   */
  public static final String DEFAULT_NAME = "";
  public static final String DEFAULT_IMGURL = "";
  public static final Integer DEFAULT_TIMES = 0;
  public static final Boolean DEFAULT_SHOWTIMES = false;

  @ProtoField(tag = 1, type = STRING, label = REQUIRED)
  public final String name;

  @ProtoField(tag = 2, type = STRING)
  public final String imgUrl;

  @ProtoField(tag = 3, type = INT32)
  public final Integer times;

  @ProtoField(tag = 4, type = BOOL)
  public final Boolean showTimes;

  public ScoreMedal(String name, String imgUrl, Integer times, Boolean showTimes) {
    this.name = name;
    this.imgUrl = imgUrl;
    this.times = times;
    this.showTimes = showTimes;
  }

  /**
   * Reached only through build(), after the required-field check has passed; setBuilder then hands
   * the builder's unknown fields to the message.
   */
  private ScoreMedal(Builder builder) {
    this(builder.name, builder.imgUrl, builder.times, builder.showTimes);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ScoreMedal)) return false;
    ScoreMedal o = (ScoreMedal) other;
    return equals(name, o.name)
        && equals(imgUrl, o.imgUrl)
        && equals(times, o.times)
        && equals(showTimes, o.showTimes);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed, so a
    // message whose fields hash to 0 recomputes on every call. Example: name "a" with the rest
    // null gives 97, then 3589, 132793 and finally 4913341.
    int result = hashCode;
    if (result == 0) {
      result = name != null ? name.hashCode() : 0;
      result = result * 37 + (imgUrl != null ? imgUrl.hashCode() : 0);
      result = result * 37 + (times != null ? times.hashCode() : 0);
      result = result * 37 + (showTimes != null ? showTimes.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ScoreMedal> {

    public String name;
    public String imgUrl;
    public Integer times;
    public Boolean showTimes;

    public Builder() {
    }

    public Builder(ScoreMedal message) {
      super(message);
      if (message == null) return;
      this.name = message.name;
      this.imgUrl = message.imgUrl;
      this.times = message.times;
      this.showTimes = message.showTimes;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder imgUrl(String imgUrl) {
      this.imgUrl = imgUrl;
      return this;
    }

    public Builder times(Integer times) {
      this.times = times;
      return this;
    }

    public Builder showTimes(Boolean showTimes) {
      this.showTimes = showTimes;
      return this;
    }

    @Override
    public ScoreMedal build() {
      // Fails when name is null, since it is the only required field; the other three may stay
      // unset.
      checkRequiredFields();
      return new ScoreMedal(this);
    }
  }
}
