/*
 * Immutable Wire protobuf message carrying three required numbers: a target type (int32, tag 1), a
 * target id and an accusation type (both int64, tags 2 and 3). Callers fill the nested Builder
 * through its chained setters and call build, which checks that all three fields are set before
 * the private constructor stores them. The public constructor skips that check. equals compares
 * the three fields by value, and hashCode caches its result in the base class's hashCode field.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AccusationRequest extends Message {
    private static final long serialVersionUID = 0L;
    /**
     * The DEFAULT_ constants are not applied by the constructors here, so a field left unset stays
     * null.
     */
    public static final Integer DEFAULT_TARGETTYPE = Integer.valueOf(0);
    public static final Long DEFAULT_TARGETID = Long.valueOf(0L);
    public static final Long DEFAULT_ACCUSATIONTYPE = Long.valueOf(0L);

    @ProtoField(tag = 1, type = Datatype.INT32, label = Label.REQUIRED)
    public final Integer targetType;
    @ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long targetId;
    @ProtoField(tag = 3, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long accusationType;

    public AccusationRequest(Integer targetType, Long targetId, Long accusationType) {
        this.targetType = targetType;
        this.targetId = targetId;
        this.accusationType = accusationType;
    }

    private AccusationRequest(Builder builder) {
        this(builder.targetType, builder.targetId, builder.accusationType);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof AccusationRequest))
            return false;
        AccusationRequest o = (AccusationRequest) other;
        return equals(targetType, o.targetType) && equals(targetId, o.targetId)
                && equals(accusationType, o.accusationType);
    }

    @Override
    public int hashCode() {
        // A cached 0 means "not yet computed", so a message whose hash really is 0 recomputes it
        // on every call. Example: targetType 1, targetId 2 and accusationType 3 give 1, then
        // 1*37+2=39, then 39*37+3=1446.
        int result = hashCode;
        if (result == 0) {
            result = targetType != null ? targetType.hashCode() : 0;
            result = result * 37 + (targetId != null ? targetId.hashCode() : 0);
            result = result * 37 + (accusationType != null ? accusationType.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<AccusationRequest> {

        public Integer targetType;
        public Long targetId;
        public Long accusationType;

        public Builder() {
            super();
        }

        /**
         * Copying builder: a null message yields an empty builder instead of failing.
         */
        public Builder(AccusationRequest message) {
            super(message);
            if (message == null) {
                return;
            }
            this.targetType = message.targetType;
            this.targetId = message.targetId;
            this.accusationType = message.accusationType;
        }

        public Builder targetType(Integer targetType) {
            this.targetType = targetType;
            return this;
        }

        public Builder targetId(Long targetId) {
            this.targetId = targetId;
            return this;
        }

        public Builder accusationType(Long accusationType) {
            this.accusationType = accusationType;
            return this;
        }

        @Override
        public AccusationRequest build() {
            // Must run before construction, so that a missing required field fails here rather
            // than producing a message with null fields.
            checkRequiredFields();
            return new AccusationRequest(this);
        }
    }

}
