/*
 * Immutable Wire protobuf request that names a card code and a user id, plus an optional child id.
 * The nested Builder gathers values through chained setters, and build() rejects it when cardCode
 * or userId is unset, since both are labelled REQUIRED, before the private constructor copies the
 * values. The public three-argument constructor skips that check, so it can produce a message
 * whose required fields are null.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class BindCardRequest
        extends Message {

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_CARDCODE = "";
    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_CHILDID = 0L;

    @ProtoField(label = REQUIRED, tag = 1, type = STRING)
    public final String cardCode;

    @ProtoField(label = REQUIRED, tag = 2, type = INT64)
    public final Long userId;

    @ProtoField(tag = 3, type = INT64)
    public final Long childId;

    public BindCardRequest(String cardCode, Long userId, Long childId) {
        this.cardCode = cardCode;
        this.userId = userId;
        this.childId = childId;
    }

    private BindCardRequest(Builder builder) {
        this(builder.cardCode, builder.userId, builder.childId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof BindCardRequest)) return false;
        BindCardRequest o = (BindCardRequest) other;
        // All three fields take part in equality, including the optional childId, so a request
        // with a null childId does not equal one whose childId is 0L.
        return equals(cardCode, o.cardCode)
                && equals(userId, o.userId)
                && equals(childId, o.childId);
    }

    @Override
    public int hashCode() {
        // Example: cardCode null, userId 5L and childId null give 0, then 0*37+5 = 5, then 5*37+0
        // = 185. That value is nonzero, so it is cached.
        int result = hashCode;
        if (result == 0) {
            result = cardCode != null ? cardCode.hashCode() : 0;
            result = result * 37 + (userId != null ? userId.hashCode() : 0);
            result = result * 37 + (childId != null ? childId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<BindCardRequest> {

        public String cardCode;
        public Long userId;
        public Long childId;

        public Builder() {
        }

        public Builder(BindCardRequest message) {
            super(message);
            if (message == null) return;
            this.cardCode = message.cardCode;
            this.userId = message.userId;
            this.childId = message.childId;
        }

        public Builder cardCode(String cardCode) {
            this.cardCode = cardCode;
            return this;
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public Builder childId(Long childId) {
            this.childId = childId;
            return this;
        }

        @Override
        public BindCardRequest build() {
            // Runs before the message is created, so a failed check produces no message. It checks
            // only cardCode and userId, the REQUIRED-labelled fields.
            checkRequiredFields();
            return new BindCardRequest(this);
        }
    }
}
