/*
 * Requests that one knowledge item be favorited or unfavorited, carrying the item's id and a
 * Boolean flag, both required. It is an immutable Wire message made by the public constructor or
 * by Builder, whose build refuses a missing id or flag. Equality and the cached hash cover both
 * fields.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 收藏或者取消收藏知识
 */
public final class FavoriteKnowledgeRequest extends Message {

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_KNOWLEDGEID = 0L;
  /**
   * Default of false. The constructor does not apply it, so a null flag stays null.
   */
  public static final Boolean DEFAULT_ISFAVORITE = false;

  /**
   * 知识id
   */
  @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
  public final Long knowledgeId;

  /**
   * true-收藏，false-取消收藏
   */
  @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.BOOL)
  public final Boolean isFavorite;

  public FavoriteKnowledgeRequest(Long knowledgeId, Boolean isFavorite) {
    this.knowledgeId = knowledgeId;
    this.isFavorite = isFavorite;
  }

  private FavoriteKnowledgeRequest(Builder builder) {
    this(builder.knowledgeId, builder.isFavorite);
    // Moves the builder's unknown fields onto the new message after both values are stored.
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FavoriteKnowledgeRequest)) return false;
    FavoriteKnowledgeRequest o = (FavoriteKnowledgeRequest) other;
    return equals(knowledgeId, o.knowledgeId)
        && equals(isFavorite, o.isFavorite);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Cached after first use. For example, knowledgeId 5 and isFavorite true give 5*37 + 1231 =
    // 1416.
    if (result == 0) {
      result = knowledgeId != null ? knowledgeId.hashCode() : 0;
      result = result * 37 + (isFavorite != null ? isFavorite.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<FavoriteKnowledgeRequest> {

    public Long knowledgeId;
    public Boolean isFavorite;

    public Builder() {
    }

    public Builder(FavoriteKnowledgeRequest message) {
      super(message);
      if (message == null) return;
      this.knowledgeId = message.knowledgeId;
      this.isFavorite = message.isFavorite;
    }

    /**
     * 知识id
     */
    public Builder knowledgeId(Long knowledgeId) {
      this.knowledgeId = knowledgeId;
      return this;
    }

    /**
     * true-收藏，false-取消收藏
     */
    public Builder isFavorite(Boolean isFavorite) {
      this.isFavorite = isFavorite;
      return this;
    }

    @Override
    public FavoriteKnowledgeRequest build() {
      // Fails when knowledgeId or isFavorite is null, so a builder seeded from null must have both
      // set.
      checkRequiredFields();
      return new FavoriteKnowledgeRequest(this);
    }
  }
}
