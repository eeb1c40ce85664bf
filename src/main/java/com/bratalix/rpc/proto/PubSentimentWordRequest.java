/*
 * Wire protobuf request carrying two REQUIRED INT32 paging values, a page number and a page size.
 * It is built through a Builder that verifies both values are set before constructing. equals and
 * the cached hashCode compare both fields.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class PubSentimentWordRequest extends Message {

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_CURRENTPAGE = 0;
  public static final Integer DEFAULT_PAGESIZE = 0;

  @ProtoField(tag = 1, type = INT32, label = REQUIRED)
  public final Integer currentPage;

  @ProtoField(tag = 2, type = INT32, label = REQUIRED)
  public final Integer pageSize;

  /**
   * Keeps both values as passed with no range check, so zero or negative page values are accepted
   * here.
   */
  public PubSentimentWordRequest(Integer currentPage, Integer pageSize) {
    this.currentPage = currentPage;
    this.pageSize = pageSize;
  }

  private PubSentimentWordRequest(Builder builder) {
    this(builder.currentPage, builder.pageSize);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PubSentimentWordRequest)) return false;
    PubSentimentWordRequest o = (PubSentimentWordRequest) other;
    return equals(currentPage, o.currentPage)
        && equals(pageSize, o.pageSize);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // For example, currentPage 2 and pageSize 10 give 2*37 + 10 = 84, because an Integer's hash
      // is its value.
      result = currentPage != null ? currentPage.hashCode() : 0;
      result = result * 37 + (pageSize != null ? pageSize.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PubSentimentWordRequest> {

    public Integer currentPage;
    public Integer pageSize;

    public Builder() {
    }

    /**
     * Seeds a builder from an existing request, or leaves both fields null when given null.
     */
    public Builder(PubSentimentWordRequest message) {
      super(message);
      if (message == null) return;
      this.currentPage = message.currentPage;
      this.pageSize = message.pageSize;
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
    public PubSentimentWordRequest build() {
      // Fails when either paging value is still null, so a Builder that received only one of them
      // cannot build.
      checkRequiredFields();
      return new PubSentimentWordRequest(this);
    }
  }
}
