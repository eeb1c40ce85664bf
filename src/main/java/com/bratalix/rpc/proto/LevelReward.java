/*
 * Describes one level reward row as a Wire protobuf message with five required fields: level,
 * score, startScore and the flags isGet and isVip. Instances come from the public constructor,
 * which checks nothing, or from Builder.build(), which requires all five to be set first. equals
 * compares all five fields, and hashCode combines them in tag order with a multiplier of 37,
 * caching the result.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 积分升级条件和
 *
 */
public final class LevelReward extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * The constructor does not fill in these defaults, so a null argument stays null in the
     * message.
     */
    public static final Integer DEFAULT_LEVEL = 0;
    public static final Integer DEFAULT_SCORE = 0;
    public static final Integer DEFAULT_STARTSCORE = 0;
    public static final Boolean DEFAULT_ISGET = false;
    public static final Boolean DEFAULT_ISVIP = false;

    @ProtoField(tag=1, type=Datatype.INT32, label=Label.REQUIRED)
    public final Integer level;

    @ProtoField(tag=2, type=Datatype.INT32, label=Label.REQUIRED)
    public final Integer score;

    @ProtoField(tag=3, type=Datatype.INT32, label=Label.REQUIRED)
    public final Integer startScore;

    @ProtoField(tag=4, type=Datatype.BOOL, label=Label.REQUIRED)
    public final Boolean isGet;

    @ProtoField(tag=5, type=Datatype.BOOL, label=Label.REQUIRED)
    public final Boolean isVip;

    public LevelReward(Integer level, Integer score, Integer startScore, Boolean isGet, Boolean isVip) {
        this.level = level;
        this.score = score;
        this.startScore = startScore;
        this.isGet = isGet;
        this.isVip = isVip;
    }

    private LevelReward(Builder builder) {
        this(builder.level, builder.score, builder.startScore, builder.isGet, builder.isVip);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LevelReward)) return false;
        LevelReward other = (LevelReward) o;
        return equals(level, other.level)
            && equals(score, other.score)
            && equals(startScore, other.startScore)
            && equals(isGet, other.isGet)
            && equals(isVip, other.isVip);
    }

    /**
     * Worked example: level 2, score 100, startScore 50, isGet true and isVip false give 2, then
     * 174, then 6488. Next comes 6488*37+1231=241287, since Boolean true hashes to 1231. Finally
     * 241287*37+1237=8928856, with false hashing to 1237.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = level != null ? level.hashCode() : 0;
            result = result * 37 + (score != null ? score.hashCode() : 0);
            result = result * 37 + (startScore != null ? startScore.hashCode() : 0);
            result = result * 37 + (isGet != null ? isGet.hashCode() : 0);
            result = result * 37 + (isVip != null ? isVip.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Every field starts null. Because all five are REQUIRED, build() fails unless each one is
     * set, including both Boolean flags, which have no implicit false.
     */
    public static final class Builder extends Message.Builder<LevelReward> {

        public Integer level;
        public Integer score;
        public Integer startScore;
        public Boolean isGet;
        public Boolean isVip;

        public Builder() {
        }

        /**
         * A null message returns early after super(message), leaving all five fields null.
         */
        public Builder(LevelReward message) {
            super(message);
            if (message == null) return;
            this.level = message.level;
            this.score = message.score;
            this.startScore = message.startScore;
            this.isGet = message.isGet;
            this.isVip = message.isVip;
        }

        public Builder level(Integer level) {
            this.level = level;
            return this;
        }

        public Builder score(Integer score) {
            this.score = score;
            return this;
        }

        public Builder startScore(Integer startScore) {
            this.startScore = startScore;
            return this;
        }

        public Builder isGet(Boolean isGet) {
            this.isGet = isGet;
            return this;
        }

        public Builder isVip(Boolean isVip) {
            this.isVip = isVip;
            return this;
        }

        @Override
        public LevelReward build() {
            checkRequiredFields();
            return new LevelReward(this);
        }
    }
}
