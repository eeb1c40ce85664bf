/*
 * Answers a comment send with the comment's id and an optional bonus, as an immutable Wire
 * protobuf message. A Builder collects both values. Its build() requires commentId, the one
 * REQUIRED field, and equals and hashCode compare both fields.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class SendCommentResponse extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_COMMENTID = 0L;
    /**
     * Not applied by the constructor. A response built without bonus carries null rather than 0.
     */
    public static final Integer DEFAULT_BONUS = 0;

    @ProtoField(tag = 1, type = INT64, label = REQUIRED)
    public final Long commentId;

    @ProtoField(tag = 2, type = INT32)
    public final Integer bonus;

    public SendCommentResponse(Long commentId, Integer bonus) {
        this.commentId = commentId;
        this.bonus = bonus;
    }

    private SendCommentResponse(Builder builder) {
        this(builder.commentId, builder.bonus);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SendCommentResponse)) return false;
        SendCommentResponse o = (SendCommentResponse) other;
        return equals(commentId, o.commentId)
            && equals(bonus, o.bonus);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: commentId 5 and bonus null give 5*37+0 = 185. A commentId of 0 with no
            // bonus hashes to 0, which is never cached, so it is recomputed on each call.
            result = commentId != null ? commentId.hashCode() : 0;
            result = result * 37 + (bonus != null ? bonus.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SendCommentResponse> {

        public Long commentId;
        public Integer bonus;

        public Builder() {
        }

        public Builder(SendCommentResponse message) {
            super(message);
            if (message == null) return;
            this.commentId = message.commentId;
            this.bonus = message.bonus;
        }

        public Builder commentId(Long commentId) {
            this.commentId = commentId;
            return this;
        }

        public Builder bonus(Integer bonus) {
            this.bonus = bonus;
            return this;
        }

        @Override
        public SendCommentResponse build() {
            // Rejects the build while commentId is null. bonus may stay unset.
            checkRequiredFields();
            return new SendCommentResponse(this);
        }
    }

}
