/*
 * Wraps one PubSentimentWord as the single required field of a save request message. The Builder
 * holds the word, and build() refuses to construct the request while it is null; the public
 * constructor accepts null without checking. Equality and the cached hash depend only on that one
 * field.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Label.REQUIRED;

public final class SavePubSentimentWordRequest extends Message {

  private static final long serialVersionUID = 0L;

  @ProtoField(tag = 1, label = REQUIRED)
  public final PubSentimentWord pubSentimentWord;

  public SavePubSentimentWordRequest(PubSentimentWord pubSentimentWord) {
    this.pubSentimentWord = pubSentimentWord;
  }

  private SavePubSentimentWordRequest(Builder builder) {
    this(builder.pubSentimentWord);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SavePubSentimentWordRequest)) return false;
    SavePubSentimentWordRequest o = (SavePubSentimentWordRequest) other;
    return equals(pubSentimentWord, o.pubSentimentWord);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null word yields 0 here, the same as the not-yet-computed marker, so such a request
      // recomputes its hash on each call.
      result = pubSentimentWord != null ? pubSentimentWord.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<SavePubSentimentWordRequest> {

    public PubSentimentWord pubSentimentWord;

    public Builder() {
    }

    public Builder(SavePubSentimentWordRequest message) {
      super(message);
      if (message == null) return;
      this.pubSentimentWord = message.pubSentimentWord;
    }

    public Builder pubSentimentWord(PubSentimentWord pubSentimentWord) {
      this.pubSentimentWord = pubSentimentWord;
      return this;
    }

    /**
     * checkRequiredFields enforces the REQUIRED label on tag 1, throwing when pubSentimentWord was
     * never set.
     */
    @Override
    public SavePubSentimentWordRequest build() {
      checkRequiredFields();
      return new SavePubSentimentWordRequest(this);
    }
  }
}
