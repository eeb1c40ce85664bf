/*
 * Holds one notification-style record as a Wire protobuf message: ids for the receiver, the object
 * and the acting user, the object type and action, text fields, a creation value and an optional
 * reference id. It can also embed a referenced Question and QuestionAnswer as nested messages. A
 * Builder collects sixteen fields, build checks the nine REQUIRED ones, and the private
 * constructor copies them into final fields. equals and hashCode visit all sixteen fields in
 * declaration order, delegating to the nested messages' own equals and hashCode, and the hash is
 * cached after its first computation.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CommunionMessage extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * The constructors never apply these schema defaults, so unset fields stay null; the enum
   * defaults are T_QUESTION and A_ANSWER, both wire value 1, and CHILD.
   */
  public static final Long DEFAULT_ID = 0L;
  public static final Long DEFAULT_TOUSERID = 0L;
  public static final Long DEFAULT_OBJID = 0L;
  public static final CommunionObjType DEFAULT_OBJTYPE = CommunionObjType.T_QUESTION;
  public static final CommunionAction DEFAULT_ACTION = CommunionAction.A_ANSWER;
  public static final Long DEFAULT_OPTUSERID = 0L;
  public static final UserType DEFAULT_OPTUSERTYPE = UserType.CHILD;
  public static final String DEFAULT_OPTUSERNAME = "";
  public static final String DEFAULT_OPTUSERTITLE = "";
  public static final String DEFAULT_TITLE = "";
  public static final String DEFAULT_CONTENT = "";
  public static final Long DEFAULT_CREATEON = 0L;
  public static final Long DEFAULT_REFID = 0L;
  public static final String DEFAULT_OPTUSERAVATER = "";

  /**
   * Tags fix each field's identity in the encoded bytes, so renumbering one or changing a REQUIRED
   * label breaks exchange with peers using the same schema.
   */
  @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long id;

  @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long toUserId;

  @ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long objId;

  @ProtoField(tag = 4, type = Message.Datatype.ENUM, label = Message.Label.REQUIRED)
  public final CommunionObjType objType;

  @ProtoField(tag = 5, type = Message.Datatype.ENUM, label = Message.Label.REQUIRED)
  public final CommunionAction action;

  @ProtoField(tag = 6, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long optUserId;

  @ProtoField(tag = 7, type = Message.Datatype.ENUM, label = Message.Label.REQUIRED)
  public final UserType optUserType;

  @ProtoField(tag = 8, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
  public final String optUserName;

  /**
   * Unlabelled fields such as this one are optional and may be null after build.
   */
  @ProtoField(tag = 9, type = Message.Datatype.STRING)
  public final String optUserTitle;

  @ProtoField(tag = 10, type = Message.Datatype.STRING)
  public final String title;

  @ProtoField(tag = 11, type = Message.Datatype.STRING)
  public final String content;

  @ProtoField(tag = 12, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long createOn;

  @ProtoField(tag = 13, type = Message.Datatype.INT64)
  public final Long refId;

  @ProtoField(tag = 14, type = Message.Datatype.STRING)
  public final String optUserAvater;

  /**
   * With no datatype given, the field is encoded as a nested message of the Java field's type,
   * Question. It is optional and has no DEFAULT_ constant.
   */
  @ProtoField(tag = 15)
  public final Question refQuestion;

  /**
   * A nested QuestionAnswer message, also optional and null when absent.
   */
  @ProtoField(tag = 16)
  public final QuestionAnswer refAnswer;

  /**
   * This constructor validates nothing, so it can create a message with null required fields.
   */
  public CommunionMessage(Long id, Long toUserId, Long objId, CommunionObjType objType, CommunionAction action, Long optUserId, UserType optUserType, String optUserName, String optUserTitle, String title, String content, Long createOn, Long refId, String optUserAvater, Question refQuestion, QuestionAnswer refAnswer) {
    this.id = id;
    this.toUserId = toUserId;
    this.objId = objId;
    this.objType = objType;
    this.action = action;
    this.optUserId = optUserId;
    this.optUserType = optUserType;
    this.optUserName = optUserName;
    this.optUserTitle = optUserTitle;
    this.title = title;
    this.content = content;
    this.createOn = createOn;
    this.refId = refId;
    this.optUserAvater = optUserAvater;
    this.refQuestion = refQuestion;
    this.refAnswer = refAnswer;
  }

  private CommunionMessage(Builder builder) {
    this(builder.id, builder.toUserId, builder.objId, builder.objType, builder.action, builder.optUserId, builder.optUserType, builder.optUserName, builder.optUserTitle, builder.title, builder.content, builder.createOn, builder.refId, builder.optUserAvater, builder.refQuestion, builder.refAnswer);
    // setBuilder lets the base Message take builder-held state such as unknown fields kept from
    // parsing.
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    // instanceof also rejects null, so equals(null) is false.
    if (!(other instanceof CommunionMessage)) return false;
    CommunionMessage o = (CommunionMessage) other;
    // The inherited two-argument equals treats two nulls as equal and defers to the field's own
    // equals otherwise, so refQuestion and refAnswer are compared by content, not identity.
    return equals(id, o.id)
        && equals(toUserId, o.toUserId)
        && equals(objId, o.objId)
        && equals(objType, o.objType)
        && equals(action, o.action)
        && equals(optUserId, o.optUserId)
        && equals(optUserType, o.optUserType)
        && equals(optUserName, o.optUserName)
        && equals(optUserTitle, o.optUserTitle)
        && equals(title, o.title)
        && equals(content, o.content)
        && equals(createOn, o.createOn)
        && equals(refId, o.refId)
        && equals(optUserAvater, o.optUserAvater)
        && equals(refQuestion, o.refQuestion)
        && equals(refAnswer, o.refAnswer);
  }

  @Override
  public int hashCode() {
    // A stored 0 means the hash has not been computed yet.
    int result = hashCode;
    if (result == 0) {
      // Each following step is result*37 plus the next field's hash, with null counting as 0; for
      // id 1 and toUserId 3 the value after the next line is 1*37+3 = 40. The int arithmetic wraps
      // on overflow.
      result = id != null ? id.hashCode() : 0;
      result = result * 37 + (toUserId != null ? toUserId.hashCode() : 0);
      result = result * 37 + (objId != null ? objId.hashCode() : 0);
      result = result * 37 + (objType != null ? objType.hashCode() : 0);
      result = result * 37 + (action != null ? action.hashCode() : 0);
      result = result * 37 + (optUserId != null ? optUserId.hashCode() : 0);
      result = result * 37 + (optUserType != null ? optUserType.hashCode() : 0);
      result = result * 37 + (optUserName != null ? optUserName.hashCode() : 0);
      result = result * 37 + (optUserTitle != null ? optUserTitle.hashCode() : 0);
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + (content != null ? content.hashCode() : 0);
      result = result * 37 + (createOn != null ? createOn.hashCode() : 0);
      result = result * 37 + (refId != null ? refId.hashCode() : 0);
      result = result * 37 + (optUserAvater != null ? optUserAvater.hashCode() : 0);
      // The nested messages contribute their own hashCode, which in turn caches on their instance.
      result = result * 37 + (refQuestion != null ? refQuestion.hashCode() : 0);
      result = result * 37 + (refAnswer != null ? refAnswer.hashCode() : 0);
      // Caching relies on every field being final; a message whose folded value is exactly 0
      // recomputes on each call.
      hashCode = result;
    }
    return result;
  }

  /**
   * A mutable collector; fields can be assigned directly or through the chaining setters, and
   * nothing is checked until build.
   */
  public static final class Builder extends Message.Builder<CommunionMessage> {

    public Long id;
    public Long toUserId;
    public Long objId;
    public CommunionObjType objType;
    public CommunionAction action;
    public Long optUserId;
    public UserType optUserType;
    public String optUserName;
    public String optUserTitle;
    public String title;
    public String content;
    public Long createOn;
    public Long refId;
    public String optUserAvater;
    public Question refQuestion;
    public QuestionAnswer refAnswer;

    public Builder() {
    }

    public Builder(CommunionMessage message) {
      // super copies base state such as unknown fields; a null message leaves the builder empty.
      super(message);
      if (message == null) return;
      this.id = message.id;
      this.toUserId = message.toUserId;
      this.objId = message.objId;
      this.objType = message.objType;
      this.action = message.action;
      this.optUserId = message.optUserId;
      this.optUserType = message.optUserType;
      this.optUserName = message.optUserName;
      this.optUserTitle = message.optUserTitle;
      this.title = message.title;
      this.content = message.content;
      this.createOn = message.createOn;
      this.refId = message.refId;
      this.optUserAvater = message.optUserAvater;
      // Nested messages are shared by reference here, which works because Wire messages have final
      // fields.
      this.refQuestion = message.refQuestion;
      this.refAnswer = message.refAnswer;
    }

    public Builder id(Long id) {
      this.id = id;
      return this;
    }

    public Builder toUserId(Long toUserId) {
      this.toUserId = toUserId;
      return this;
    }

    public Builder objId(Long objId) {
      this.objId = objId;
      return this;
    }

    public Builder objType(CommunionObjType objType) {
      this.objType = objType;
      return this;
    }

    public Builder action(CommunionAction action) {
      this.action = action;
      return this;
    }

    public Builder optUserId(Long optUserId) {
      this.optUserId = optUserId;
      return this;
    }

    public Builder optUserType(UserType optUserType) {
      this.optUserType = optUserType;
      return this;
    }

    public Builder optUserName(String optUserName) {
      this.optUserName = optUserName;
      return this;
    }

    public Builder optUserTitle(String optUserTitle) {
      this.optUserTitle = optUserTitle;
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

    public Builder createOn(Long createOn) {
      this.createOn = createOn;
      return this;
    }

    public Builder refId(Long refId) {
      this.refId = refId;
      return this;
    }

    public Builder optUserAvater(String optUserAvater) {
      this.optUserAvater = optUserAvater;
      return this;
    }

    public Builder refQuestion(Question refQuestion) {
      this.refQuestion = refQuestion;
      return this;
    }

    public Builder refAnswer(QuestionAnswer refAnswer) {
      this.refAnswer = refAnswer;
      return this;
    }

    @Override
    public CommunionMessage build() {
      // Throws when any of the nine REQUIRED fields (id, toUserId, objId, objType, action,
      // optUserId, optUserType, optUserName, createOn) is null; the nested messages and other
      // optional fields may stay null.
      checkRequiredFields();
      return new CommunionMessage(this);
    }
  }
}
