/*
 * Holds a repeated list of SubscriptionsSearchKeyWord as an immutable Wire message. The Builder's
 * setter checks the list for null elements, and build() has no required field to check. The
 * constructor stores the list through immutableCopyOf, so the message's list cannot be changed
 * after construction.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

public final class SubscriptionsKeyWordListResponse extends Message {

  public static final List<SubscriptionsSearchKeyWord> DEFAULT_KEYWORDS = Collections.emptyList();

  private static final long serialVersionUID = 0L;

  @ProtoField(tag = 1, label = REPEATED, messageType = SubscriptionsSearchKeyWord.class)
  public final List<SubscriptionsSearchKeyWord> keyWords;

  public SubscriptionsKeyWordListResponse(List<SubscriptionsSearchKeyWord> keyWords) {
    // immutableCopyOf keeps later edits to the caller's list from reaching this message.
    this.keyWords = immutableCopyOf(keyWords);
  }

  private SubscriptionsKeyWordListResponse(Builder builder) {
    this(builder.keyWords);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SubscriptionsKeyWordListResponse)) return false;
    SubscriptionsKeyWordListResponse o = (SubscriptionsKeyWordListResponse) other;
    return equals(keyWords, o.keyWords);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // An empty java.util.List hashes to 1, so using 1 for null makes a null list and an empty
      // list give the same hash.
      result = keyWords != null ? keyWords.hashCode() : 1;
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<SubscriptionsKeyWordListResponse> {

    public List<SubscriptionsSearchKeyWord> keyWords;

    public Builder() {
    }

    public Builder(SubscriptionsKeyWordListResponse message) {
      super(message);
      if (message == null) return;
      this.keyWords = copyOf(message.keyWords);
    }

    public Builder keyWords(List<SubscriptionsSearchKeyWord> keyWords) {
      // checkForNulls rejects a list that holds null elements when it is set, before build() is
      // reached.
      this.keyWords = checkForNulls(keyWords);
      return this;
    }

    @Override
    public SubscriptionsKeyWordListResponse build() {
      return new SubscriptionsKeyWordListResponse(this);
    }
  }
}
