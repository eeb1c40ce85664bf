/*
 * Wire protobuf response holding a repeated list of PubSentimentWord entries and a REQUIRED
 * hasMore flag. The Builder gathers both fields, verifies hasMore in build(), and passes them
 * through the private constructor. equals compares both fields, and hashCode caches the combined
 * result.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class PubSentimentWordResponse extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * The empty-list and false defaults are declared only; the constructors leave unset fields as
   * the builder holds them.
   */
  public static final List<PubSentimentWord> DEFAULT_PUBSENTIMENTWORDLIST = Collections.emptyList();
  public static final Boolean DEFAULT_HASMORE = false;

  /**
   * Each element is encoded as an embedded PubSentimentWord, so every entry carries its own
   * REQUIRED word field.
   */
  @ProtoField(tag = 1, messageType = PubSentimentWord.class, label = REPEATED)
  public final List<PubSentimentWord> pubSentimentWordList;

  @ProtoField(tag = 2, type = BOOL, label = REQUIRED)
  public final Boolean hasMore;

  public PubSentimentWordResponse(List<PubSentimentWord> pubSentimentWordList, Boolean hasMore) {
    this.pubSentimentWordList = immutableCopyOf(pubSentimentWordList);
    this.hasMore = hasMore;
  }

  private PubSentimentWordResponse(Builder builder) {
    this(builder.pubSentimentWordList, builder.hasMore);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PubSentimentWordResponse)) return false;
    PubSentimentWordResponse o = (PubSentimentWordResponse) other;
    return equals(pubSentimentWordList, o.pubSentimentWordList)
        && equals(hasMore, o.hasMore);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null list contributes 1, while a null hasMore contributes 0. For example, a null list
      // and hasMore false give 1*37 + 1237 = 1274.
      result = pubSentimentWordList != null ? pubSentimentWordList.hashCode() : 1;
      result = result * 37 + (hasMore != null ? hasMore.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PubSentimentWordResponse> {

    public List<PubSentimentWord> pubSentimentWordList;
    public Boolean hasMore;

    public Builder() {
    }

    public Builder(PubSentimentWordResponse message) {
      super(message);
      if (message == null) return;
      // The list passes through copyOf, while hasMore is taken as is.
      this.pubSentimentWordList = copyOf(message.pubSentimentWordList);
      this.hasMore = message.hasMore;
    }

    public Builder pubSentimentWordList(List<PubSentimentWord> pubSentimentWordList) {
      // checkForNulls rejects null elements, so a list with null gaps cannot be stored.
      this.pubSentimentWordList = checkForNulls(pubSentimentWordList);
      return this;
    }

    public Builder hasMore(Boolean hasMore) {
      this.hasMore = hasMore;
      return this;
    }

    @Override
    public PubSentimentWordResponse build() {
      checkRequiredFields();
      return new PubSentimentWordResponse(this);
    }
  }
}
