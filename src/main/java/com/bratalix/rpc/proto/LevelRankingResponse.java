/*
 * Returns a ranked list of ScoreUser entries together with a required level as a Wire protobuf
 * message. build() enforces the required level, and the users() setter screens the list through
 * checkForNulls. equals compares both fields, and hashCode folds them into one cached int.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class LevelRankingResponse extends Message {

    private static final long serialVersionUID = 0L;

    public static final List<ScoreUser> DEFAULT_USERS = Collections.emptyList();
    public static final Integer DEFAULT_LEVEL = 0;

    /**
     * 同级内的排名情况
     */
    @ProtoField(tag=1, messageType=ScoreUser.class, label=Label.REPEATED)
    public final List<ScoreUser> users;

    /**
     * 级别
     */
    @ProtoField(tag=2, type=Datatype.INT32, label=Label.REQUIRED)
    public final Integer level;

    /**
     * The parameter name rankingList differs from the field it fills. It is stored in users
     * through immutableCopyOf, and no required-field check runs on this path.
     */
    public LevelRankingResponse(List<ScoreUser> rankingList, Integer level) {
        this.users = immutableCopyOf(rankingList);
        this.level = level;
    }

    private LevelRankingResponse(Builder builder) {
        this(builder.users, builder.level);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LevelRankingResponse)) return false;
        LevelRankingResponse other = (LevelRankingResponse) o;
        return equals(users, other.users)
            && equals(level, other.level);
    }

    /**
     * A null users list adds 1, the same as an empty list, so users empty and level 3 hash to
     * 1*37+3=40 either way. A result of 0 is never cached.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        return result != 0 ? result : (hashCode = (users != null ? users.hashCode() : 1) * 37 + (level != null ? level.hashCode() : 0));
    }

    public static final class Builder extends Message.Builder<LevelRankingResponse> {

        public List<ScoreUser> users;
        public Integer level;

        public Builder() {
        }

        public Builder(LevelRankingResponse message) {
            super(message);
            if (message == null) return;
            this.users = copyOf(message.users);
            this.level = message.level;
        }

        /**
         * A list holding any null entry is screened by checkForNulls before it is stored.
         */
        public Builder users(List<ScoreUser> rankingList) {
            this.users = checkForNulls(rankingList);
            return this;
        }

        public Builder level(Integer level) {
            this.level = level;
            return this;
        }

        @Override
        public LevelRankingResponse build() {
            checkRequiredFields();
            return new LevelRankingResponse(this);
        }
    }
}
