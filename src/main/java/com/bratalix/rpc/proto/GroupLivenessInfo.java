/*
 * Immutable Wire protobuf message for one ranked garden entry: rank, garden id, garden name and
 * score, all four labelled REQUIRED. Instances come from the public constructor, which stores
 * arguments as given, or from Builder, whose chained setters fill public fields and whose build()
 * checks the required fields before calling the private constructor. Equality compares all four
 * fields, and the hash is computed once and then cached.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class GroupLivenessInfo extends Message {

  
  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants are not applied by either constructor, so a field left null stays null
   * in the message.
   */
  public static final Integer DEFAULT_RANKING = 0;
  public static final Long DEFAULT_GARDENID = 0L;
  public static final String DEFAULT_GARDENNAME = "";
  public static final Long DEFAULT_SCORE = 0L;

  @ProtoField(label = REQUIRED, type = INT32, tag = 1)
  public final Integer ranking;

  @ProtoField(label = REQUIRED, type = INT64, tag = 2)
  public final Long gardenId;

  @ProtoField(label = REQUIRED, type = STRING, tag = 3)
  public final String gardenName;

  @ProtoField(label = REQUIRED, type = INT64, tag = 4)
  public final Long score;

  /**
   * Stores arguments without checks; only Builder.build() enforces the REQUIRED labels.
   */
  public GroupLivenessInfo(Integer ranking, Long gardenId, String gardenName, Long score) {
    this.ranking = ranking;
    this.gardenId = gardenId;
    this.gardenName = gardenName;
    this.score = score;
  }

  private GroupLivenessInfo(Builder builder) {
    this(builder.ranking, builder.gardenId, builder.gardenName, builder.score);
    // Runs after every field is assigned and hands the builder to the Message base, which keeps
    // state the builder gathered, such as unknown fields from parsing.
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GroupLivenessInfo)) return false;
    GroupLivenessInfo o = (GroupLivenessInfo) other;
    return equals(ranking, o.ranking)
        && equals(gardenId, o.gardenId)
        && equals(gardenName, o.gardenName)
        && equals(score, o.score);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Polynomial hash with multiplier 37 in field order, null counting as 0; for example,
      // ranking 1 with the other three null gives 1, then 37, 1369, 50653. A result of 0 is
      // recomputed on each call, since 0 marks the cache as empty.
      result = ranking != null ? ranking.hashCode() : 0;
      result = result * 37 + (gardenId != null ? gardenId.hashCode() : 0);
      result = result * 37 + (gardenName != null ? gardenName.hashCode() : 0);
      result = result * 37 + (score != null ? score.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GroupLivenessInfo> {

    public Integer ranking;
    public Long gardenId;
    public String gardenName;
    public Long score;

    public Builder() {
    }

    /**
     * A null message leaves every field null; otherwise all four values are taken over, and all
     * are immutable types, so builder and message can share them.
     */
    public Builder(GroupLivenessInfo message) {
      super(message);
      if (message == null) return;
      this.ranking = message.ranking;
      this.gardenId = message.gardenId;
      this.gardenName = message.gardenName;
      this.score = message.score;
    }

    public Builder ranking(Integer ranking) {
      this.ranking = ranking;
      return this;
    }

    public Builder gardenId(Long gardenId) {
      this.gardenId = gardenId;
      return this;
    }

    public Builder gardenName(String gardenName) {
      this.gardenName = gardenName;
      return this;
    }

    public Builder score(Long score) {
      this.score = score;
      return this;
    }

    @Override
    public GroupLivenessInfo build() {
      // Fails before construction if any of the four required fields is unset.
      checkRequiredFields();
      return new GroupLivenessInfo(this);
    }
  }
}
