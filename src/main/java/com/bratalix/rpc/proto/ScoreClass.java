/*
 * Reports one class's standing as a Wire protobuf message: a required class name plus optional
 * integer ranking and score. The Builder gathers values, and build() refuses a null className
 * before constructing; the public constructor skips that check. Equality and the cached hash span
 * all three fields, so two entries with the same name but different scores are unequal.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class ScoreClass extends Message {

  public static final String DEFAULT_CLASSNAME = "";
  /**
   * These zero defaults are not applied by the constructors; an unset ranking or score stays null,
   * so readers must handle null.
   */
  public static final Integer DEFAULT_RANKING = 0;
  public static final Integer DEFAULT_SCORE = 0;

  private static final long serialVersionUID = 0L;

  /**
   * class名称
   */
  @ProtoField(tag = 1, type = STRING, label = REQUIRED)
  public final String className;

  /**
   * ranking
   */
  @ProtoField(tag = 2, type = INT32)
  public final Integer ranking;

  /**
   * Class积分
   */
  @ProtoField(tag = 3, type = INT32)
  public final Integer score;

  public ScoreClass(String className, Integer ranking, Integer score) {
    this.className = className;
    this.ranking = ranking;
    this.score = score;
  }

  private ScoreClass(Builder builder) {
    this(builder.className, builder.ranking, builder.score);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ScoreClass)) return false;
    ScoreClass o = (ScoreClass) other;
    return equals(className, o.className)
        && equals(ranking, o.ranking)
        && equals(score, o.score);
  }

  @Override
  public int hashCode() {
    // Example: className null, ranking 3, score 10 gives 0, then 3, then 3*37+10=121, which is
    // cached.
    int result = hashCode;
    if (result == 0) {
      result = className != null ? className.hashCode() : 0;
      result = result * 37 + (ranking != null ? ranking.hashCode() : 0);
      result = result * 37 + (score != null ? score.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ScoreClass> {

    public String className;
    public Integer ranking;
    public Integer score;

    public Builder() {
    }

    public Builder(ScoreClass message) {
      super(message);
      if (message == null) return;
      this.className = message.className;
      this.ranking = message.ranking;
      this.score = message.score;
    }

    public Builder className(String className) {
      this.className = className;
      return this;
    }

    public Builder ranking(Integer ranking) {
      this.ranking = ranking;
      return this;
    }

    public Builder score(Integer score) {
      this.score = score;
      return this;
    }

    /**
     * Only className is required, so a missing ranking or score does not make build() throw.
     */
    @Override
    public ScoreClass build() {
      checkRequiredFields();
      return new ScoreClass(this);
    }
  }
}
