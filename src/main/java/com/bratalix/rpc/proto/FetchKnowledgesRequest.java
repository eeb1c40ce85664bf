/*
 * Query for a list of knowledge entries, optionally narrowed by tag id and author id and carrying
 * two further int64 values, maxId and sinceId. Every field is optional, so build() constructs
 * straight from the builder and accepts any combination, including all null. Equality compares the
 * four fields in declaration order. The hash folds them with multiplier 37 and is cached.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FetchKnowledgesRequest extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * The constructor stores arguments as given, so an unset field remains null rather than taking
   * one of these zeros.
   */
  public static final Long DEFAULT_TAGID = 0L;
  public static final Long DEFAULT_AUTHORID = 0L;
  public static final Long DEFAULT_MAXID = 0L;
  public static final Long DEFAULT_SINCEID = 0L;

  /**
   * 标签id
   */
  @ProtoField(tag = 1, type = Datatype.INT64)
  public final Long tagId;

  /**
   * 作者id
   */
  @ProtoField(tag = 2, type = Datatype.INT64)
  public final Long authorId;

  /**
   * maxId and sinceId sit at tags 3 and 4; all four tag numbers fix the wire layout and must stay
   * stable.
   */
  @ProtoField(tag = 3, type = Datatype.INT64)
  public final Long maxId;

  @ProtoField(tag = 4, type = Datatype.INT64)
  public final Long sinceId;

  public FetchKnowledgesRequest(Long tagId, Long authorId, Long maxId, Long sinceId) {
    this.tagId = tagId;
    this.authorId = authorId;
    this.maxId = maxId;
    this.sinceId = sinceId;
  }

  private FetchKnowledgesRequest(Builder builder) {
    this(builder.tagId, builder.authorId, builder.maxId, builder.sinceId);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FetchKnowledgesRequest)) return false;
    FetchKnowledgesRequest other = (FetchKnowledgesRequest) o;
    return equals(tagId, other.tagId)
        && equals(authorId, other.authorId)
        && equals(maxId, other.maxId)
        && equals(sinceId, other.sinceId);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // With tagId 5 and the rest null the steps give 5, 185, 6845 and finally 253265, each null
      // field adding 0 after the multiply by 37.
      result = tagId != null ? tagId.hashCode() : 0;
      result = result * 37 + (authorId != null ? authorId.hashCode() : 0);
      result = result * 37 + (maxId != null ? maxId.hashCode() : 0);
      result = result * 37 + (sinceId != null ? sinceId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<FetchKnowledgesRequest> {

    public Long tagId;
    public Long authorId;
    public Long maxId;
    public Long sinceId;

    public Builder() {
    }

    /**
     * A null message leaves all four fields null, which build() still accepts because none is
     * required.
     */
    public Builder(FetchKnowledgesRequest message) {
      super(message);
      if (message == null) return;
      this.tagId = message.tagId;
      this.authorId = message.authorId;
      this.maxId = message.maxId;
      this.sinceId = message.sinceId;
    }

    /**
     * 标签id
     */
    public Builder tagId(Long tagId) {
      this.tagId = tagId;
      return this;
    }

    /**
     * 作者id
     */
    public Builder authorId(Long authorId) {
      this.authorId = authorId;
      return this;
    }

    public Builder maxId(Long maxId) {
      this.maxId = maxId;
      return this;
    }

    public Builder sinceId(Long sinceId) {
      this.sinceId = sinceId;
      return this;
    }

    @Override
    public FetchKnowledgesRequest build() {
      // No required-field check, since none of the four fields is marked REQUIRED.
      return new FetchKnowledgesRequest(this);
    }
  }
}
