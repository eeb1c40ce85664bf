/*
 * Wire protobuf response pairing a repeated list of PubSentimentMsg entries with a REQUIRED
 * hasMore flag, consistent with one page of results. The Builder collects both fields, checks that
 * hasMore is set, and builds through the private constructor. equals and the cached hashCode cover
 * both fields.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class PubSentimentMsgResponse extends Message {

  private static final long serialVersionUID = 0L;

  public static final List<PubSentimentMsg> DEFAULT_LISTPUBSENTIMENTMSG = Collections.emptyList();
  public static final Boolean DEFAULT_HASMORE = false;

  /**
   * This is a nested message field: messageType replaces type, so each element is encoded as an
   * embedded PubSentimentMsg.
   */
  @ProtoField(tag = 1, messageType = PubSentimentMsg.class, label = REPEATED)
  public final List<PubSentimentMsg> listPubSentimentMsg;

  @ProtoField(tag = 2, type = BOOL, label = REQUIRED)
  public final Boolean hasMore;

  /**
   * The list is routed through immutableCopyOf before storing, while hasMore is kept as passed,
   * null included.
   */
  public PubSentimentMsgResponse(List<PubSentimentMsg> listPubSentimentMsg, Boolean hasMore) {
    this.listPubSentimentMsg = immutableCopyOf(listPubSentimentMsg);
    this.hasMore = hasMore;
  }

  private PubSentimentMsgResponse(Builder builder) {
    this(builder.listPubSentimentMsg, builder.hasMore);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PubSentimentMsgResponse)) return false;
    PubSentimentMsgResponse o = (PubSentimentMsgResponse) other;
    return equals(listPubSentimentMsg, o.listPubSentimentMsg)
        && equals(hasMore, o.hasMore);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null list seeds the hash with 1, not 0. For example, a null list and hasMore true give
      // 1*37 + Boolean.TRUE.hashCode() = 37 + 1231 = 1268.
      result = listPubSentimentMsg != null ? listPubSentimentMsg.hashCode() : 1;
      result = result * 37 + (hasMore != null ? hasMore.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PubSentimentMsgResponse> {

    public List<PubSentimentMsg> listPubSentimentMsg;
    public Boolean hasMore;

    public Builder() {
    }

    public Builder(PubSentimentMsgResponse message) {
      super(message);
      if (message == null) return;
      this.listPubSentimentMsg = copyOf(message.listPubSentimentMsg);
      this.hasMore = message.hasMore;
    }

    public Builder listPubSentimentMsg(List<PubSentimentMsg> listPubSentimentMsg) {
      // checkForNulls rejects a list holding null elements, so every stored entry is a real
      // message.
      this.listPubSentimentMsg = checkForNulls(listPubSentimentMsg);
      return this;
    }

    public Builder hasMore(Boolean hasMore) {
      this.hasMore = hasMore;
      return this;
    }

    @Override
    public PubSentimentMsgResponse build() {
      // Only hasMore is REQUIRED, so an empty or unset list still builds.
      checkRequiredFields();
      return new PubSentimentMsgResponse(this);
    }
  }
}
