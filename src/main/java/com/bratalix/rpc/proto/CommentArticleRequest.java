/*
 * Carries an article id and text as a Wire protobuf request, both marked REQUIRED. A Builder
 * gathers the two values, and build checks them before the private constructor copies them into
 * final fields. equals compares both fields, and hashCode combines them and caches the result
 * after the first call.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CommentArticleRequest extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * The constructors never apply these defaults, so a field left unset stays null.
   */
  public static final Long DEFAULT_ARTICLEID = 0L;
  public static final String DEFAULT_CONTENT = "";

  /**
   * Both tags are REQUIRED, so build fails unless articleId and content are both non-null; the
   * public constructor accepts nulls.
   */
  @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long articleId;

  @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
  public final String content;

  public CommentArticleRequest(Long articleId, String content) {
    this.articleId = articleId;
    this.content = content;
  }

  private CommentArticleRequest(Builder builder) {
    this(builder.articleId, builder.content);
    // setBuilder passes builder-held state such as unknown fields to the base Message.
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CommentArticleRequest)) return false;
    CommentArticleRequest o = (CommentArticleRequest) other;
    return equals(articleId, o.articleId)
        && equals(content, o.content);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // For articleId 5 and null content: Long 5 hashes to 5, then 5*37+0 = 185, which is stored
      // for later calls.
      result = articleId != null ? articleId.hashCode() : 0;
      result = result * 37 + (content != null ? content.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<CommentArticleRequest> {

    public Long articleId;
    public String content;

    public Builder() {
    }

    public Builder(CommentArticleRequest message) {
      super(message);
      if (message == null) return;
      this.articleId = message.articleId;
      this.content = message.content;
    }

    public Builder articleId(Long articleId) {
      this.articleId = articleId;
      return this;
    }

    public Builder content(String content) {
      this.content = content;
      return this;
    }

    @Override
    public CommentArticleRequest build() {
      // Throws if articleId or content is null.
      checkRequiredFields();
      return new CommentArticleRequest(this);
    }
  }
}
