/*
 * Carries a request to ask a question as a Wire protobuf message: a required tag id, title and
 * content, an optional expert id and anonymity flag, and a repeated list of Attach items.
 * Instances come from the nested Builder, whose build checks the required fields before handing
 * its values to the public constructor. equals and a lazily cached hashCode compare every field.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class AskQuestionRequest extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * Default values for readers of unset fields; the constructors don't substitute them, so an
   * unset optional field stays null.
   */
  public static final Long DEFAULT_TAGID = 0L;
  public static final Long DEFAULT_EXPERTID = 0L;
  public static final String DEFAULT_TITLE = "";
  public static final String DEFAULT_CONTENT = "";
  public static final Boolean DEFAULT_ANONYMOUS = false;
  public static final List<Attach> DEFAULT_ATTACHES = Collections.emptyList();

  /**
   * Proto tags 1 to 6 fix the wire encoding; renumbering a field breaks compatibility with peers
   * already using these tags.
   */
  @ProtoField(tag = 1, type = INT64, label = REQUIRED)
  public final Long tagId;

  @ProtoField(tag = 2, type = INT64)
  public final Long expertId;

  @ProtoField(tag = 3, type = STRING, label = REQUIRED)
  public final String title;

  @ProtoField(tag = 4, type = STRING, label = REQUIRED)
  public final String content;

  @ProtoField(tag = 5, type = BOOL)
  public final Boolean anonymous;

  @ProtoField(tag = 6, messageType = Attach.class, label = REPEATED)
  public final List<Attach> attaches;

  public AskQuestionRequest(Long tagId, Long expertId, String title, String content, Boolean anonymous, List<Attach> attaches) {
    this.tagId = tagId;
    this.expertId = expertId;
    this.title = title;
    this.content = content;
    this.anonymous = anonymous;
    // Only the list goes through immutableCopyOf; the scalar fields are stored as given.
    this.attaches = immutableCopyOf(attaches);
  }

  private AskQuestionRequest(Builder builder) {
    this(builder.tagId, builder.expertId, builder.title, builder.content, builder.anonymous, builder.attaches);
    // setBuilder runs after the fields are set and hands the builder's remaining state, such as
    // unknown fields, to the message.
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AskQuestionRequest)) return false;
    AskQuestionRequest o = (AskQuestionRequest) other;
    // Uses the base class's null-safe equals helper, so two null fields count as equal.
    return equals(tagId, o.tagId)
        && equals(expertId, o.expertId)
        && equals(title, o.title)
        && equals(content, o.content)
        && equals(anonymous, o.anonymous)
        && equals(attaches, o.attaches);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, and 0 means not yet computed, so a
    // message whose hash really is 0 recomputes on every call.
    int result = hashCode;
    if (result == 0) {
      result = tagId != null ? tagId.hashCode() : 0;
      result = result * 37 + (expertId != null ? expertId.hashCode() : 0);
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + (content != null ? content.hashCode() : 0);
      result = result * 37 + (anonymous != null ? anonymous.hashCode() : 0);
      // A null list contributes 1 rather than 0; with every field null the first five steps give
      // 0, then 0*37+1 = 1.
      result = result * 37 + (attaches != null ? attaches.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<AskQuestionRequest> {

    public Long tagId;
    public Long expertId;
    public String title;
    public String content;
    public Boolean anonymous;
    public List<Attach> attaches;

    public Builder() {
    }

    public Builder(AskQuestionRequest message) {
      super(message);
      if (message == null) return;
      this.tagId = message.tagId;
      this.expertId = message.expertId;
      this.title = message.title;
      this.content = message.content;
      this.anonymous = message.anonymous;
      this.attaches = copyOf(message.attaches);
    }

    public Builder tagId(Long tagId) {
      this.tagId = tagId;
      return this;
    }

    public Builder expertId(Long expertId) {
      this.expertId = expertId;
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

    public Builder anonymous(Boolean anonymous) {
      this.anonymous = anonymous;
      return this;
    }

    public Builder attaches(List<Attach> attaches) {
      // checkForNulls rejects a list that contains null elements.
      this.attaches = checkForNulls(attaches);
      return this;
    }

    @Override
    public AskQuestionRequest build() {
      // Fails when tagId, title or content is still null; expertId, anonymous and attaches may be
      // left unset.
      checkRequiredFields();
      return new AskQuestionRequest(this);
    }
  }
}
