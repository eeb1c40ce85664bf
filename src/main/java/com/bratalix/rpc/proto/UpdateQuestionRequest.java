/*
 * Wire message pairing a required INT64 id and two required strings with a repeated list of Attach
 * messages. Building goes through Builder.build(), which runs checkRequiredFields and then the
 * private constructor. That constructor delegates to the public one, so the attaches list always
 * passes through immutableCopyOf on either path. equals compares all four fields in order, and
 * hashCode folds them with a multiplier of 37 and caches the result.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class UpdateQuestionRequest extends com.squareup.wire.Message {

  /**
   * Public per-field defaults. Neither constructor applies them, so a scalar field left unset on
   * the builder reaches the message as null.
   */
  public static final Long DEFAULT_QUESTIONID = 0L;
  public static final String DEFAULT_TITLE = "";
  public static final String DEFAULT_CONTENT = "";
  public static final List<Attach> DEFAULT_ATTACHES = Collections.emptyList();

  private static final long serialVersionUID = 0L;

  @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
  public final Long questionId;

  @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
  public final String title;

  @ProtoField(tag = 3, type = Datatype.STRING, label = Label.REQUIRED)
  public final String content;

  @ProtoField(tag = 4, messageType = Attach.class, label = Label.REPEATED)
  public final List<Attach> attaches;

  public UpdateQuestionRequest(Long questionId, String title, String content, List<Attach> attaches) {
    this.questionId = questionId;
    this.title = title;
    this.content = content;
    this.attaches = immutableCopyOf(attaches);
  }

  private UpdateQuestionRequest(Builder builder) {
    this(builder.questionId, builder.title, builder.content, builder.attaches);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpdateQuestionRequest)) return false;
    UpdateQuestionRequest o = (UpdateQuestionRequest) other;
    return equals(questionId, o.questionId)
        && equals(title, o.title)
        && equals(content, o.content)
        && equals(attaches, o.attaches);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = questionId != null ? questionId.hashCode() : 0;
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + (content != null ? content.hashCode() : 0);
      // A null list contributes 1 instead of 0. With every field null the result is
      // ((0*37+0)*37+0)*37+1 = 1, which is nonzero and therefore cached.
      result = result * 37 + (attaches != null ? attaches.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<UpdateQuestionRequest> {

    public Long questionId;
    public String title;
    public String content;
    public List<Attach> attaches;

    public Builder() {
    }

    public Builder(UpdateQuestionRequest message) {
      super(message);
      // A null message leaves all four builder fields null.
      if (message == null) return;
      this.questionId = message.questionId;
      this.title = message.title;
      this.content = message.content;
      // Lists taken from an existing message go through copyOf here, whereas the attaches setter
      // runs checkForNulls instead.
      this.attaches = copyOf(message.attaches);
    }

    public Builder questionId(Long questionId) {
      this.questionId = questionId;
      return this;
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder content(String content) {
      this.content = content;
      return this;
    }

    public Builder attaches(List<Attach> attaches) {
      this.attaches = checkForNulls(attaches);
      return this;
    }

    @Override
    public UpdateQuestionRequest build() {
      checkRequiredFields();
      return new UpdateQuestionRequest(this);
    }
  }
}
