/*
 * Wire request with three INT64 fields: a required maxId under tag 1, and optional sinceId and
 * sinceTime under tags 2 and 3. Callers fill a Builder, whose build checks that maxId is set, or
 * call the public constructor, which takes the values as given with no checks. Equality compares
 * all three fields, and the hash, cached in the base class, combines them in field order.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FetchCommunionMessageRequest extends Message {

    /**
     * The constructor does not apply these 0 defaults, so an unset optional field stays null
     * rather than becoming 0.
     */
    public static final Long DEFAULT_MAXID = 0L;
    public static final Long DEFAULT_SINCEID = 0L;
    public static final Long DEFAULT_SINCETIME = 0L;
    private static final long serialVersionUID = 0L;
    @ProtoField(
        tag = 1,
        type = Message.Datatype.INT64,
        label = Message.Label.REQUIRED
    )
    public final Long maxId;
    @ProtoField(
        tag = 2,
        type = Message.Datatype.INT64
    )
    public final Long sinceId;
    @ProtoField(
        tag = 3,
        type = Message.Datatype.INT64
    )
    public final Long sinceTime;

    public FetchCommunionMessageRequest(Long maxId, Long sinceId, Long sinceTime) {
        this.maxId = maxId;
        this.sinceId = sinceId;
        this.sinceTime = sinceTime;
    }

    private FetchCommunionMessageRequest(FetchCommunionMessageRequest.Builder builder) {
        this(builder.maxId, builder.sinceId, builder.sinceTime);
        setBuilder(builder);
    }

    public boolean equals(Object other) {
        boolean isEqual = true;
        if (other == this) {
            return true;
        } else if (!(other instanceof FetchCommunionMessageRequest)) {
            isEqual = false;
        } else {
            FetchCommunionMessageRequest that = (FetchCommunionMessageRequest) other;
            if (!this.equals(this.maxId, that.maxId) || !this.equals(this.sinceId, that.sinceId) || !this.equals(this.sinceTime, that.sinceTime)) {
                isEqual = false;
            }
        }
        return isEqual;
    }

    public int hashCode() {
        // Example: maxId 100 with both optional fields null gives (100*37+0)*37+0 = 136900,
        // because Long hashes a small non-negative value to itself. Swapping the values of sinceId
        // and sinceTime changes the result, since each is multiplied by 37 a different number of
        // times.
        int result = this.hashCode;
        if (result == 0) {
            if (this.maxId != null) {
                result = this.maxId.hashCode();
            } else {
                result = 0;
            }
            result = (result * 37 + (this.sinceId != null ? this.sinceId.hashCode() : 0)) * 37 + (this.sinceTime != null ? this.sinceTime.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FetchCommunionMessageRequest> {

        public Long maxId;
        public Long sinceId;
        public Long sinceTime;

        public Builder() {
        }

        /**
         * Copies each field from the message; a null message leaves every field null.
         */
        public Builder(FetchCommunionMessageRequest message) {
            super(message);
            if (message != null) {
                this.maxId = message.maxId;
                this.sinceId = message.sinceId;
                this.sinceTime = message.sinceTime;
            }
        }

        public FetchCommunionMessageRequest.Builder maxId(Long maxId) {
            this.maxId = maxId;
            return this;
        }

        public FetchCommunionMessageRequest.Builder sinceId(Long sinceId) {
            this.sinceId = sinceId;
            return this;
        }

        public FetchCommunionMessageRequest.Builder sinceTime(Long sinceTime) {
            this.sinceTime = sinceTime;
            return this;
        }

        public FetchCommunionMessageRequest build() {
            // Only maxId is REQUIRED, so build fails only when maxId is null; the optional fields
            // may be left unset.
            this.checkRequiredFields();
            return new FetchCommunionMessageRequest(this);
        }
    }
}
