/*
 * Immutable protocol buffer request naming a department and a child user id, plus an optional
 * MuteType. Both ids are REQUIRED, so Builder.build throws while either is null, whereas the
 * public constructor accepts nulls. equals and hashCode cover the three fields, and the hash is
 * cached after its first non-zero value.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UnMuteRequest extends Message {

    public static final Long DEFAULT_DEPARTMENTID = 0L;
    public static final Long DEFAULT_CHILDUSERIDS = 0L;
    public static final MuteType DEFAULT_TYPE = MuteType.MUTE_CHAT;

    private static final long serialVersionUID = 0L;
    /**
     * departmentId and childUserIds must both be set before build succeeds. childUserIds holds a
     * single Long.
     */
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT64)
    public final Long departmentId;
    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.INT64)
    public final Long childUserIds;
    /**
     * type may stay null. DEFAULT_TYPE is not applied automatically here.
     */
    @ProtoField(tag = 3, type = Datatype.ENUM)
    public final MuteType type;

    /**
     * Does no checking. The argument order matches the private constructor's positional call.
     */
    public UnMuteRequest(Long departmentId, Long childUserIds, MuteType type) {
        this.departmentId = departmentId;
        this.childUserIds = childUserIds;
        this.type = type;
    }

    private UnMuteRequest(Builder builder) {
        this(builder.departmentId, builder.childUserIds, builder.type);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UnMuteRequest)) return false;
        UnMuteRequest o = (UnMuteRequest) other;
        return equals(departmentId, o.departmentId)
                && equals(childUserIds, o.childUserIds)
                && equals(type, o.type);
    }

    @Override
    public int hashCode() {
        // With 0 meaning not yet cached, the fields are folded with multiplier 37. For example,
        // departmentId 1L, childUserIds 2L and type null give 1, then 1*37+2 = 39, then 39*37+0 =
        // 1443.
        int result = hashCode;
        if (result == 0) {
            result = departmentId != null ? departmentId.hashCode() : 0;
            result = result * 37 + (childUserIds != null ? childUserIds.hashCode() : 0);
            result = result * 37 + (type != null ? type.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<UnMuteRequest> {

        public Long departmentId;
        public Long childUserIds;
        public MuteType type;

        public Builder() {
        }

        public Builder(UnMuteRequest message) {
            super(message);
            // A null message leaves all three fields null.
            if (message == null) return;
            this.departmentId = message.departmentId;
            this.childUserIds = message.childUserIds;
            this.type = message.type;
        }

        public Builder departmentId(Long departmentId) {
            this.departmentId = departmentId;
            return this;
        }

        public Builder childUserIds(Long childUserIds) {
            this.childUserIds = childUserIds;
            return this;
        }

        public Builder type(MuteType type) {
            this.type = type;
            return this;
        }

        @Override
        public UnMuteRequest build() {
            // Throws if departmentId or childUserIds is null. type is not checked.
            checkRequiredFields();
            return new UnMuteRequest(this);
        }
    }

}
