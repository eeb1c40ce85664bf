/*
 * Wire protocol buffer message carrying one required int32 level for a reward request. Callers
 * either use the public constructor or fill a Builder and call build, which checks the required
 * field first. equals and hashCode look only at level, and the hash is cached in the inherited
 * hashCode field.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class GetRewardRequest extends Message {

    public static final Integer DEFAULT_LEVEL = 0;

    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = INT32, label = REQUIRED)
    public final Integer level;

    public GetRewardRequest(Integer level) {
        this.level = level;
    }

    private GetRewardRequest(Builder builder) {
        this(builder.level);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GetRewardRequest)) return false;
        return equals(level, ((GetRewardRequest) o).level);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // A cached 0 means "not yet computed", so a null level or a level of 0 (Integer hash 0) is
        // recomputed on every call, while level 7 is cached as 7.
        return result != 0 ? result : (hashCode = (level != null ? level.hashCode() : 0));
    }

    public static final class Builder extends Message.Builder<GetRewardRequest> {

        public Integer level;

        public Builder() { }

        public Builder(GetRewardRequest message) {
            super(message);
            // A null source leaves level null, so build will fail until level is set.
            if (message == null) return;
            this.level = message.level;
        }

        public Builder level(Integer level) {
            this.level = level;
            return this;
        }

        @Override
        public GetRewardRequest build() {
            // Fails here when level is still null, before any message is created.
            checkRequiredFields();
            return new GetRewardRequest(this);
        }
    }
}
