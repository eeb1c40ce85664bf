/*
 * Wire protobuf request with three REQUIRED fields: a 64-bit id plus an INT32 page number and page
 * size. Its Builder's build() checks the required fields before the private constructor takes them
 * in. equals and hashCode cover all three fields, and the hash is cached after first use.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class PubSentimentMsgRequest extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * Defaults are declared but never applied by the constructors, so an unset field stays null
   * until build() checks it.
   */
  public static final Long DEFAULT_GARDENID = 0L;
  public static final Integer DEFAULT_CURRENTPAGE = 0;
  public static final Integer DEFAULT_PAGESIZE = 0;

  @ProtoField(tag = 1, type = INT64, label = REQUIRED)
  public final Long gardenId;

  @ProtoField(tag = 2, type = INT32, label = REQUIRED)
  public final Integer currentPage;

  @ProtoField(tag = 3, type = INT32, label = REQUIRED)
  public final Integer pageSize;

  /**
   * The public constructor performs no required-field check, so it can create a message with null
   * fields.
   */
  public PubSentimentMsgRequest(Long gardenId, Integer currentPage, Integer pageSize) {
    this.gardenId = gardenId;
    this.currentPage = currentPage;
    this.pageSize = pageSize;
  }

  private PubSentimentMsgRequest(Builder builder) {
    this(builder.gardenId, builder.currentPage, builder.pageSize);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PubSentimentMsgRequest)) return false;
    PubSentimentMsgRequest o = (PubSentimentMsgRequest) other;
    return equals(gardenId, o.gardenId)
        && equals(currentPage, o.currentPage)
        && equals(pageSize, o.pageSize);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // For example, gardenId 5, currentPage 1 and pageSize 20 give 5, then 5*37+1 = 186, then
      // 186*37+20 = 6902.
      result = gardenId != null ? gardenId.hashCode() : 0;
      result = result * 37 + (currentPage != null ? currentPage.hashCode() : 0);
      result = result * 37 + (pageSize != null ? pageSize.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PubSentimentMsgRequest> {

    public Long gardenId;
    public Integer currentPage;
    public Integer pageSize;

    public Builder() {
    }

    public Builder(PubSentimentMsgRequest message) {
      super(message);
      if (message == null) return;
      this.gardenId = message.gardenId;
      this.currentPage = message.currentPage;
      this.pageSize = message.pageSize;
    }

    public Builder gardenId(Long gardenId) {
      this.gardenId = gardenId;
      return this;
    }

    public Builder currentPage(Integer currentPage) {
      this.currentPage = currentPage;
      return this;
    }

    public Builder pageSize(Integer pageSize) {
      this.pageSize = pageSize;
      return this;
    }

    @Override
    public PubSentimentMsgRequest build() {
      // Must run before construction so that a builder missing gardenId, currentPage or pageSize
      // fails here instead of yielding an incomplete message.
      checkRequiredFields();
      return new PubSentimentMsgRequest(this);
    }
  }
}
