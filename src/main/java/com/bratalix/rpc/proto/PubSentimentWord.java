/*
 * Wire protobuf message for one word entry: a REQUIRED string plus an optional INT64 creation time
 * and an optional INT64 id. Its Builder sets the fields, verifies the required string in build(),
 * then constructs through the private constructor. equals compares all three fields, and hashCode
 * caches its result.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class PubSentimentWord extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * Declared defaults are not applied by the constructors, so an unset createOn or sentimentWordId
   * remains null.
   */
  public static final String DEFAULT_PUBSENTIMENTWORD = "";
  public static final Long DEFAULT_CREATEON = 0L;
  public static final Long DEFAULT_SENTIMENTWORDID = 0L;

  /**
   * This is the only REQUIRED field, so build() fails while it is null; an empty string passes.
   */
  @ProtoField(tag = 1, type = STRING, label = REQUIRED)
  public final String pubSentimentWord;

  @ProtoField(tag = 2, type = INT64)
  public final Long createOn;

  @ProtoField(tag = 3, type = INT64)
  public final Long sentimentWordId;

  /**
   * Skips the required-field check, so callers using this constructor directly must supply
   * pubSentimentWord themselves.
   */
  public PubSentimentWord(String pubSentimentWord, Long createOn, Long sentimentWordId) {
    this.pubSentimentWord = pubSentimentWord;
    this.createOn = createOn;
    this.sentimentWordId = sentimentWordId;
  }

  private PubSentimentWord(Builder builder) {
    this(builder.pubSentimentWord, builder.createOn, builder.sentimentWordId);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PubSentimentWord)) return false;
    PubSentimentWord o = (PubSentimentWord) other;
    return equals(pubSentimentWord, o.pubSentimentWord)
        && equals(createOn, o.createOn)
        && equals(sentimentWordId, o.sentimentWordId);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Null fields add 0, and the running value is multiplied by 37 before each later field. A
      // computed hash of 0 is recomputed on every call, since 0 marks the cache as empty.
      result = pubSentimentWord != null ? pubSentimentWord.hashCode() : 0;
      result = result * 37 + (createOn != null ? createOn.hashCode() : 0);
      result = result * 37 + (sentimentWordId != null ? sentimentWordId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PubSentimentWord> {

    public String pubSentimentWord;
    public Long createOn;
    public Long sentimentWordId;

    public Builder() {
    }

    public Builder(PubSentimentWord message) {
      super(message);
      if (message == null) return;
      this.pubSentimentWord = message.pubSentimentWord;
      this.createOn = message.createOn;
      this.sentimentWordId = message.sentimentWordId;
    }

    public Builder pubSentimentWord(String pubSentimentWord) {
      this.pubSentimentWord = pubSentimentWord;
      return this;
    }

    public Builder createOn(Long createOn) {
      this.createOn = createOn;
      return this;
    }

    public Builder sentimentWordId(Long sentimentWordId) {
      this.sentimentWordId = sentimentWordId;
      return this;
    }

    @Override
    public PubSentimentWord build() {
      // createOn and sentimentWordId are optional and may stay null.
      checkRequiredFields();
      return new PubSentimentWord(this);
    }
  }
}
