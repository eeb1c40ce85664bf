/*
 * Carries the PubSentimentWord returned from a save as an optional nested message under tag 1.
 * Nothing here is required, so build() constructs directly without a required-field check and a
 * response with a null word is valid.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SavePubSentimentWordResponse extends Message {

  private static final long serialVersionUID = 0L;

  @ProtoField(tag = 1)
  public final PubSentimentWord pubSentimentWord;

  public SavePubSentimentWordResponse(PubSentimentWord pubSentimentWord) {
    this.pubSentimentWord = pubSentimentWord;
  }

  private SavePubSentimentWordResponse(Builder builder) {
    this(builder.pubSentimentWord);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SavePubSentimentWordResponse)) return false;
    SavePubSentimentWordResponse o = (SavePubSentimentWordResponse) other;
    return equals(pubSentimentWord, o.pubSentimentWord);
  }

  @Override
  public int hashCode() {
    // A null word hashes to 0, the same as the not-yet-computed marker, so such a response
    // recomputes its hash each time.
    int result = hashCode;
    if (result == 0) {
      result = pubSentimentWord != null ? pubSentimentWord.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<SavePubSentimentWordResponse> {

    public PubSentimentWord pubSentimentWord;

    public Builder() {
    }

    public Builder(SavePubSentimentWordResponse message) {
      super(message);
      if (message == null) return;
      this.pubSentimentWord = message.pubSentimentWord;
    }

    public Builder pubSentimentWord(PubSentimentWord pubSentimentWord) {
      this.pubSentimentWord = pubSentimentWord;
      return this;
    }

    @Override
    public SavePubSentimentWordResponse build() {
      return new SavePubSentimentWordResponse(this);
    }
  }
}
