/*
 * Carries two optional INT64 bounds, maxId and sinceId, as a Wire request message. Either one may
 * be left null. Builder's build() makes no required-field check, because neither field is labelled
 * REQUIRED.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;

public final class FetchAttendanceRequest extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Defaults for the two bounds. The constructor never substitutes them, so an unset bound stays
     * null, not 0.
     */
    public static final Long DEFAULT_MAXID = 0L;
    public static final Long DEFAULT_SINCEID = 0L;

    /**
     * Having no label makes the field optional, so a null here still forms a valid message.
     */
    @ProtoField(type = INT64, tag = 1)
    public final Long maxId;

    @ProtoField(type = INT64, tag = 2)
    public final Long sinceId;

    public FetchAttendanceRequest(Long maxId, Long sinceId) {
        this.maxId = maxId;
        this.sinceId = sinceId;
    }

    private FetchAttendanceRequest(Builder builder) {
        this(builder.maxId, builder.sinceId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof FetchAttendanceRequest)) return false;
        FetchAttendanceRequest o = (FetchAttendanceRequest) other;
        return equals(maxId, o.maxId)
                && equals(sinceId, o.sinceId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Cached through the inherited field. maxId 3 and sinceId 1 give 3 * 37 + 1 = 112,
            // while both null give 0, which is recomputed on each call.
            result = maxId != null ? maxId.hashCode() : 0;
            result = result * 37 + (sinceId != null ? sinceId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FetchAttendanceRequest> {

        public Long maxId;
        public Long sinceId;

        public Builder() {
        }

        public Builder(FetchAttendanceRequest message) {
            super(message);
            // With a null message both fields stay null, matching a request with no bounds set.
            if (message == null) return;
            this.maxId = message.maxId;
            this.sinceId = message.sinceId;
        }

        public Builder maxId(Long maxId) {
            this.maxId = maxId;
            return this;
        }

        public Builder sinceId(Long sinceId) {
            this.sinceId = sinceId;
            return this;
        }

        @Override
        public FetchAttendanceRequest build() {
            // There is no checkRequiredFields call here, since none of the fields is REQUIRED.
            return new FetchAttendanceRequest(this);
        }
    }
}
