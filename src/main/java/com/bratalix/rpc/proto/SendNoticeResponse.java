/*
 * Immutable protobuf message, built on the Wire runtime, carrying a required 64-bit noticeId and
 * an optional 32-bit bonus. Instances come either from the public constructor or from Builder,
 * whose build() checks required fields before calling the private constructor. equals compares
 * both fields, and hashCode combines them and caches the result in the base class hashCode field.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SendNoticeResponse extends Message {
    private static final long serialVersionUID = 0L;
    /**
     * These defaults are declared for readers of the message; neither the constructor nor the
     * builder applies them, so an unset field stays null.
     */
    public static final Long DEFAULT_NOTICEID = 0L;
    public static final Integer DEFAULT_BONUS = 0;
    /**
     * Fields are identified on the wire by tag number, not by name, so changing tag 1 or 2 breaks
     * compatibility with peers using the same schema.
     */
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT64)
    public final Long noticeId;
    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer bonus;

    public SendNoticeResponse(Long noticeId, Integer bonus) {
        this.noticeId = noticeId;
        this.bonus = bonus;
    }

    private SendNoticeResponse(SendNoticeResponse.Builder builder) {
        this(builder.noticeId, builder.bonus);
        // setBuilder passes the builder to the Wire base class so it can keep builder-held data
        // such as unknown fields.
        this.setBuilder(builder);
    }

    public boolean equals(Object other) {
        boolean isEqual = true;
        if (other != this) {
            if (!(other instanceof SendNoticeResponse)) {
                isEqual = false;
            } else {
                SendNoticeResponse that = (SendNoticeResponse)other;
                if (!this.equals(this.noticeId, that.noticeId) || !this.equals(this.bonus, that.bonus)) {
                    isEqual = false;
                }
            }
        }

        return isEqual;
    }

    public int hashCode() {
        int zero = 0;
        int result = this.hashCode;
        // Zero means not yet computed. For noticeId 5 and bonus 2 the result is 5 * 37 + 2 = 187,
        // which is stored for later calls; a message whose hash really is 0 is recomputed on each
        // call.
        if (result == 0) {
            result = this.noticeId != null?this.noticeId.hashCode():0;
            result = result * 37 + (this.bonus != null?this.bonus.hashCode():zero);
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<SendNoticeResponse> {
        public Long noticeId;
        public Integer bonus;

        public Builder() {
        }

        public Builder(SendNoticeResponse message) {
            super(message);
            if (message != null) {
                this.noticeId = message.noticeId;
                this.bonus = message.bonus;
            }

        }

        public SendNoticeResponse.Builder noticeId(Long noticeId) {
            this.noticeId = noticeId;
            return this;
        }

        public SendNoticeResponse.Builder bonus(Integer bonus) {
            this.bonus = bonus;
            return this;
        }

        public SendNoticeResponse build() {
            // Throws while noticeId is still null; bonus may be left unset.
            this.checkRequiredFields();
            return new SendNoticeResponse(this);
        }
    }
}
