/*
 * Carries an edit to an existing course comment: the comment's id plus a new score and new text,
 * all three required. It is an immutable Wire message built either directly through the public
 * constructor or through Builder, whose build checks the required fields before handing the
 * builder's values in. equals and hashCode cover all three fields.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class EditCourseCommentRequest extends Message {

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_COMMENTID = 0L;
  /**
   * Zero and the empty string are only published defaults. No constructor substitutes them for a
   * null.
   */
  public static final Integer DEFAULT_SCORE = 0;
  public static final String DEFAULT_CONTENT = "";

  /**
   * 点评的id
   */
  @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
  public final Long commentId;

  @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.INT32)
  public final Integer score;

  @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.STRING)
  public final String content;

  /**
   * Unlike build, this constructor performs no required-field check.
   */
  public EditCourseCommentRequest(Long commentId, Integer score, String content) {
    this.commentId = commentId;
    this.score = score;
    this.content = content;
  }

  private EditCourseCommentRequest(Builder builder) {
    this(builder.commentId, builder.score, builder.content);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EditCourseCommentRequest)) return false;
    EditCourseCommentRequest o = (EditCourseCommentRequest) other;
    return equals(commentId, o.commentId)
        && equals(score, o.score)
        && equals(content, o.content);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Computed once and cached in the inherited hashCode field. For example, commentId 2, score 3
    // and content null give 2, then 77, then 2849.
    if (result == 0) {
      result = commentId != null ? commentId.hashCode() : 0;
      result = result * 37 + (score != null ? score.hashCode() : 0);
      result = result * 37 + (content != null ? content.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<EditCourseCommentRequest> {

    public Long commentId;
    public Integer score;
    public String content;

    public Builder() {
    }

    /**
     * Starts from an existing message so it can be modified. Passing null leaves every field null.
     */
    public Builder(EditCourseCommentRequest message) {
      super(message);
      if (message == null) return;
      this.commentId = message.commentId;
      this.score = message.score;
      this.content = message.content;
    }

    /**
     * 点评的id
     */
    public Builder commentId(Long commentId) {
      this.commentId = commentId;
      return this;
    }

    public Builder score(Integer score) {
      this.score = score;
      return this;
    }

    public Builder content(String content) {
      this.content = content;
      return this;
    }

    @Override
    public EditCourseCommentRequest build() {
      // Fails if commentId, score or content is still null.
      checkRequiredFields();
      return new EditCourseCommentRequest(this);
    }
  }
}
