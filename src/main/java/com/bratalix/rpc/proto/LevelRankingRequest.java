/*
 * Carries a single required classId as a Wire protobuf request message for a level ranking. It is
 * made either with the public constructor or through Builder.build(), which checks that classId is
 * set before constructing. equals and hashCode depend on classId alone.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 积分等级排行榜
 *
 */
public final class LevelRankingRequest extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_CLASSID = 0L;

    @ProtoField(tag=1, type=Datatype.INT64, label=Label.REQUIRED)
    public final Long classId;

    /**
     * The public constructor does not enforce REQUIRED, so classId may be null here.
     */
    public LevelRankingRequest(Long classId) {
        this.classId = classId;
    }

    private LevelRankingRequest(Builder builder) {
        this(builder.classId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LevelRankingRequest)) return false;
        LevelRankingRequest other = (LevelRankingRequest) o;
        return equals(classId, other.classId);
    }

    /**
     * Caches the hash in the inherited hashCode field. classId=5L gives Long.hashCode 5, which is
     * stored once; classId=0L or null gives 0, which is never cached and is recomputed on every
     * call.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        return result != 0 ? result : (hashCode = classId != null ? classId.hashCode() : 0);
    }

    public static final class Builder extends Message.Builder<LevelRankingRequest> {

        public Long classId;

        public Builder() {
        }

        public Builder(LevelRankingRequest message) {
            super(message);
            if (message == null) return;
            this.classId = message.classId;
        }

        public Builder classId(Long classId) {
            this.classId = classId;
            return this;
        }

        @Override
        public LevelRankingRequest build() {
            checkRequiredFields();
            return new LevelRankingRequest(this);
        }
    }
}
