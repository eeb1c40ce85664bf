/*
 * Wire message returning one required int32 score for a reward request. It is made either through
 * the public constructor or through Builder, whose build checks that score is set. Equality and
 * the cached hash depend on score alone.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class GetRewardResponse extends Message {

    public static final Integer DEFAULT_SCORE = 0;

    private static final long serialVersionUID = 0L;
    /**
     * 积分
     */
    @ProtoField(tag = 1, type = INT32, label = REQUIRED)
    public final Integer score;

    public GetRewardResponse(Integer score) {
        this.score = score;
    }

    private GetRewardResponse(Builder builder) {
        this(builder.score);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GetRewardResponse)) return false;
        return equals(score, ((GetRewardResponse) o).score);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // 0 stands for "not yet computed", so a score of 0 or null is hashed anew on each call,
        // while score 12 is stored after the first call.
        return result != 0 ? result : (hashCode = (score != null ? score.hashCode() : 0));
    }

    public static final class Builder extends Message.Builder<GetRewardResponse> {

        public Integer score;

        public Builder() { }

        public Builder(GetRewardResponse message) {
            super(message);
            // With a null message the builder keeps score null, so build fails until score is set.
            if (message == null) return;
            this.score = message.score;
        }

        /**
         * 积分
         */
        public Builder score(Integer score) {
            this.score = score;
            return this;
        }

        @Override
        public GetRewardResponse build() {
            // Throws before construction when score is null.
            checkRequiredFields();
            return new GetRewardResponse(this);
        }
    }
}
