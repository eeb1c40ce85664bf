/*
 * Describes an expert profile as an immutable Wire protobuf message. It holds identity and display
 * text, a repeated list of Tag specialities, an ExpertType, four required counters, and an
 * optional rank, banner, signature and followed flag. Instances come from the 15-argument
 * constructor or from Builder, whose build checks the seven required fields (id, name, type and
 * the four counts) before handing its values to that constructor. The list field is treated
 * differently from the scalars at each step: it is wrapped by immutableCopyOf on construction,
 * passed through copyOf when a builder is seeded, and passed through checkForNulls when set.
 * equals and hashCode cover all fifteen fields.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 专家信息
 */
public final class Expert extends Message {

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_ID = 0L;
  public static final String DEFAULT_NAME = "";
  public static final String DEFAULT_TITLE = "";
  public static final String DEFAULT_AVATAR = "";
  public static final String DEFAULT_DESCRIPTION = "";
  /**
   * Shared empty-list default. It is only published here and is not applied by any constructor.
   */
  public static final List<Tag> DEFAULT_SPECIALITIES = Collections.emptyList();
  /**
   * The default type is ALL_TIME, the enum constant with wire number 0.
   */
  public static final ExpertType DEFAULT_TYPE = ExpertType.ALL_TIME;
  public static final Integer DEFAULT_FOLLOWNUM = 0;
  public static final Integer DEFAULT_THANKNUM = 0;
  public static final Integer DEFAULT_ANSWERNUM = 0;
  public static final Integer DEFAULT_KNOWLEDGENUM = 0;
  public static final Long DEFAULT_RANK = 0L;
  public static final String DEFAULT_RANKBANNER = "";
  public static final String DEFAULT_SIGN = "";
  /**
   * Boolean default of false; hasFollowed itself is optional and may still be null.
   */
  public static final Boolean DEFAULT_HASFOLLOWED = false;

  /**
   * 专家的id
   */
  @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
  public final Long id;

  /**
   * 名称
   */
  @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.STRING)
  public final String name;

  /**
   * 职称
   */
  @ProtoField(tag = 3, type = Message.Datatype.STRING)
  public final String title;

  /**
   * 头像
   */
  @ProtoField(tag = 4, type = Message.Datatype.STRING)
  public final String avatar;

  /**
   * 描述
   */
  @ProtoField(tag = 5, type = Message.Datatype.STRING)
  public final String description;

  /**
   * 擅长
   */
  @ProtoField(label = Message.Label.REPEATED, messageType = Tag.class, tag = 6)
  public final List<Tag> specialities;

  /**
   * 专家类型
   */
  @ProtoField(label = Message.Label.REQUIRED, tag = 7, type = Message.Datatype.ENUM)
  public final ExpertType type;

  /**
   * 关注数
   */
  @ProtoField(label = Message.Label.REQUIRED, tag = 8, type = Message.Datatype.INT32)
  public final Integer followNum;

  /**
   * 感谢数
   */
  @ProtoField(label = Message.Label.REQUIRED, tag = 9, type = Message.Datatype.INT32)
  public final Integer thankNum;

  /**
   * 回答次数
   */
  @ProtoField(label = Message.Label.REQUIRED, tag = 10, type = Message.Datatype.INT32)
  public final Integer answerNum;

  /**
   * 知识数
   */
  @ProtoField(label = Message.Label.REQUIRED, tag = 11, type = Message.Datatype.INT32)
  public final Integer knowledgeNum;

  /**
   * 排名
   */
  @ProtoField(tag = 12, type = Message.Datatype.INT64)
  public final Long rank;

  /**
   * 排名标签背景
   */
  @ProtoField(tag = 13, type = Message.Datatype.STRING)
  public final String rankBanner;

  /**
   * 个性签名
   */
  @ProtoField(tag = 14, type = Message.Datatype.STRING)
  public final String sign;

  /**
   * 是否关注
   */
  @ProtoField(tag = 15, type = Message.Datatype.BOOL)
  public final Boolean hasFollowed;

  /**
   * Parameters follow tag order 1 to 15. Like Builder, the constructor takes scalars as given with
   * no required-field check. Only specialities goes through immutableCopyOf instead of direct
   * assignment.
   */
  public Expert(Long id, String name, String title, String avatar, String description, List<Tag> specialities, ExpertType type, Integer followNum, Integer thankNum, Integer answerNum, Integer knowledgeNum, Long rank, String rankBanner, String sign, Boolean hasFollowed) {
    this.id = id;
    this.name = name;
    this.title = title;
    this.avatar = avatar;
    this.description = description;
    this.specialities = immutableCopyOf(specialities);
    this.type = type;
    this.followNum = followNum;
    this.thankNum = thankNum;
    this.answerNum = answerNum;
    this.knowledgeNum = knowledgeNum;
    this.rank = rank;
    this.rankBanner = rankBanner;
    this.sign = sign;
    this.hasFollowed = hasFollowed;
  }

  private Expert(Builder builder) {
    // Hands every builder field, in tag order, to the public constructor, so build and direct
    // construction store values the same way.
    this(builder.id, builder.name, builder.title, builder.avatar, builder.description, builder.specialities, builder.type, builder.followNum, builder.thankNum, builder.answerNum, builder.knowledgeNum, builder.rank, builder.rankBanner, builder.sign, builder.hasFollowed);
    // Attaches the builder's unknown fields once all fifteen values are stored.
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Expert)) return false;
    Expert o = (Expert) other;
    // Fields are compared in tag order with short-circuiting, so an id or name mismatch ends the
    // check before the list comparison runs.
    return equals(id, o.id)
        && equals(name, o.name)
        && equals(title, o.title)
        && equals(avatar, o.avatar)
        && equals(description, o.description)
        && equals(specialities, o.specialities)
        && equals(type, o.type)
        && equals(followNum, o.followNum)
        && equals(thankNum, o.thankNum)
        && equals(answerNum, o.answerNum)
        && equals(knowledgeNum, o.knowledgeNum)
        && equals(rank, o.rank)
        && equals(rankBanner, o.rankBanner)
        && equals(sign, o.sign)
        && equals(hasFollowed, o.hasFollowed);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Recomputes only while the cached value is zero. Each field folds in as result times 37 plus
    // its hash.
    if (result == 0) {
      result = id != null ? id.hashCode() : 0;
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
      result = result * 37 + (description != null ? description.hashCode() : 0);
      // A null list contributes 1, the same as an empty list's List.hashCode, so null and empty
      // specialities hash alike. For example, with only id 1 set, the value is 1874161 after the
      // first five fields, and this step gives 1874161*37+1 = 69343958.
      result = result * 37 + (specialities != null ? specialities.hashCode() : 1);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (followNum != null ? followNum.hashCode() : 0);
      result = result * 37 + (thankNum != null ? thankNum.hashCode() : 0);
      result = result * 37 + (answerNum != null ? answerNum.hashCode() : 0);
      result = result * 37 + (knowledgeNum != null ? knowledgeNum.hashCode() : 0);
      result = result * 37 + (rank != null ? rank.hashCode() : 0);
      result = result * 37 + (rankBanner != null ? rankBanner.hashCode() : 0);
      result = result * 37 + (sign != null ? sign.hashCode() : 0);
      // Boolean.hashCode gives 1231 for true and 1237 for false, so a false hasFollowed still
      // hashes differently from null.
      result = result * 37 + (hasFollowed != null ? hasFollowed.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Mutable staging area whose public fields mirror the message. Setters return this for chaining,
   * and only the list setter inspects its argument.
   */
  public static final class Builder extends Message.Builder<Expert> {

    public Long id;
    public String name;
    public String title;
    public String avatar;
    public String description;
    public List<Tag> specialities;
    public ExpertType type;
    public Integer followNum;
    public Integer thankNum;
    public Integer answerNum;
    public Integer knowledgeNum;
    public Long rank;
    public String rankBanner;
    public String sign;
    public Boolean hasFollowed;

    public Builder() {
    }

    /**
     * Seeds a builder from an existing expert, for example to change one counter and rebuild. A
     * null message leaves all fields null.
     */
    public Builder(Expert message) {
      super(message);
      if (message == null) return;
      this.id = message.id;
      this.name = message.name;
      this.title = message.title;
      this.avatar = message.avatar;
      this.description = message.description;
      // The list goes through copyOf rather than plain assignment, unlike every other field here.
      this.specialities = copyOf(message.specialities);
      this.type = message.type;
      this.followNum = message.followNum;
      this.thankNum = message.thankNum;
      this.answerNum = message.answerNum;
      this.knowledgeNum = message.knowledgeNum;
      this.rank = message.rank;
      this.rankBanner = message.rankBanner;
      this.sign = message.sign;
      this.hasFollowed = message.hasFollowed;
    }

    /**
     * 专家的id
     */
    public Builder id(Long id) {
      this.id = id;
      return this;
    }

    /**
     * 名称
     */
    public Builder name(String name) {
      this.name = name;
      return this;
    }

    /**
     * 职称
     */
    public Builder title(String title) {
      this.title = title;
      return this;
    }

    /**
     * 头像
     */
    public Builder avatar(String avatar) {
      this.avatar = avatar;
      return this;
    }

    /**
     * 描述
     */
    public Builder description(String description) {
      this.description = description;
      return this;
    }

    /**
     * 擅长
     */
    public Builder specialities(List<Tag> specialities) {
      // Passes the list through checkForNulls before storing it. This is the only setter that
      // inspects its argument.
      this.specialities = checkForNulls(specialities);
      return this;
    }

    /**
     * 专家类型
     */
    public Builder type(ExpertType type) {
      this.type = type;
      return this;
    }

    /**
     * 关注数
     */
    public Builder followNum(Integer followNum) {
      this.followNum = followNum;
      return this;
    }

    /**
     * 感谢数
     */
    public Builder thankNum(Integer thankNum) {
      this.thankNum = thankNum;
      return this;
    }

    /**
     * 回答次数
     */
    public Builder answerNum(Integer answerNum) {
      this.answerNum = answerNum;
      return this;
    }

    /**
     * 知识数
     */
    public Builder knowledgeNum(Integer knowledgeNum) {
      this.knowledgeNum = knowledgeNum;
      return this;
    }

    /**
     * 排名
     */
    public Builder rank(Long rank) {
      this.rank = rank;
      return this;
    }

    /**
     * 排名标签背景
     */
    public Builder rankBanner(String rankBanner) {
      this.rankBanner = rankBanner;
      return this;
    }

    /**
     * 个性签名
     */
    public Builder sign(String sign) {
      this.sign = sign;
      return this;
    }

    /**
     * 是否关注
     */
    public Builder hasFollowed(Boolean hasFollowed) {
      this.hasFollowed = hasFollowed;
      return this;
    }

    @Override
    public Expert build() {
      // Rejects the build when any of the seven required fields is still null. The optional title,
      // avatar, description, specialities, rank, rankBanner, sign and hasFollowed may be absent.
      checkRequiredFields();
      return new Expert(this);
    }
  }
}
