/*
 * Protobuf response returning a single required 32-bit score. build() refuses to construct the
 * message while score is unset, and equals and hashCode depend only on that value.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ShareGetScoreResponse extends Message {
    private static final long serialVersionUID = 0L;
    /**
     * The default 0 is declared but not applied; an unset score stays null.
     */
    public static final Integer DEFAULT_SCORE = Integer.valueOf(0);
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT32)
    public final Integer score;

    public ShareGetScoreResponse(Integer score) {
        this.score = score;
    }

    private ShareGetScoreResponse(ShareGetScoreResponse.Builder builder) {
        this(builder.score);
        this.setBuilder(builder);
    }

    public boolean equals(Object other) {
        return other == this?true:(!(other instanceof ShareGetScoreResponse)?false:this.equals(this.score, ((ShareGetScoreResponse)other).score));
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // An Integer hashes to its own value, so a score of 15 caches 15. A score of 0 or null
            // yields 0, which is recomputed on each call.
            result = this.score != null?this.score.hashCode():0;
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<ShareGetScoreResponse> {
        public Integer score;

        public Builder() {
        }

        public Builder(ShareGetScoreResponse message) {
            super(message);
            if (message != null) {
                this.score = message.score;
            }

        }

        public ShareGetScoreResponse.Builder score(Integer score) {
            this.score = score;
            return this;
        }

        public ShareGetScoreResponse build() {
            // Throws when score is null, so every message from the builder carries a score.
            this.checkRequiredFields();
            return new ShareGetScoreResponse(this);
        }
    }
}
