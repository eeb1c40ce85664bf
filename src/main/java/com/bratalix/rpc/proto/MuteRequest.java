/*
 * Immutable request message that asks for members of a department to be muted, built through the
 * nested Builder or the public constructor. The Builder collects the department id, a list of user
 * ids, a mute type and a cover flag. build() checks the required department id, then hands the
 * builder to a private constructor that delegates to the public one. equals and hashCode compare
 * all four fields, and hashCode caches its result in the Message base.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class MuteRequest extends Message {

    /**
     * These defaults are not applied by the constructors: a field that was never set stays null on
     * the built message, so readers must fall back to the matching DEFAULT_ value themselves.
     */
    public static final Long DEFAULT_DEPARTMENTID = 0L;
    public static final List<Long> DEFAULT_CHILDUSERIDS = Collections.emptyList();
    public static final MuteType DEFAULT_TYPE = MuteType.MUTE_CHAT;
    public static final Boolean DEFAULT_COVER = false;

    private static final long serialVersionUID = 0L;

    /**
     * Marked REQUIRED, but only Builder.build() runs checkRequiredFields; calling the public
     * constructor directly accepts a null departmentId.
     */
    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long departmentId;

    @ProtoField(tag = 2, type = Datatype.INT64, label = Label.REPEATED)
    public final List<Long> childUserIds;

    /**
     * 禁言类型
     */
    @ProtoField(tag = 3, type = Datatype.ENUM)
    public final MuteType type;

    /**
     * 是否覆盖被禁言列表
     */
    @ProtoField(tag = 4, type = Datatype.BOOL)
    public final Boolean cover;

    public MuteRequest(Long departmentId, List<Long> childUserIds, MuteType type, Boolean cover) {
        this.departmentId = departmentId;
        // Only the list field passes through immutableCopyOf; the scalar fields are stored as
        // given.
        this.childUserIds = immutableCopyOf(childUserIds);
        this.type = type;
        this.cover = cover;
    }

    private MuteRequest(Builder builder) {
        this(builder.departmentId, builder.childUserIds, builder.type, builder.cover);
        // Runs after this(...) so that the builder's base-class state, such as unknown fields, is
        // attached to a fully initialised message.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MuteRequest)) return false;
        MuteRequest o = (MuteRequest) other;
        return equals(departmentId, o.departmentId)
                && equals(childUserIds, o.childUserIds)
                && equals(type, o.type)
                && equals(cover, o.cover);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field holds 0 until it is computed, so a message whose hash works
        // out to 0 recomputes it on every call.
        int result = hashCode;
        if (result == 0) {
            result = departmentId != null ? departmentId.hashCode() : 0;
            // A null list adds 1 rather than 0; an empty list also hashes to 1. For example,
            // departmentId 3 with an empty list gives 3*37+1=112 before type and cover are folded
            // in. The enum's hash is identity-based, so the final value can differ between JVM
            // runs.
            result = result * 37 + (childUserIds != null ? childUserIds.hashCode() : 1);
            result = result * 37 + (type != null ? type.hashCode() : 0);
            result = result * 37 + (cover != null ? cover.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MuteRequest> {

        public Long departmentId;
        public List<Long> childUserIds;
        public MuteType type;
        public Boolean cover;

        public Builder() {
            super();
        }

        /**
         * A null message leaves every field null, the same as the no-arg constructor; the list is
         * taken through copyOf rather than shared with the source message.
         */
        public Builder(MuteRequest message) {
            super(message);
            if (message == null) return;
            this.departmentId = message.departmentId;
            this.childUserIds = copyOf(message.childUserIds);
            this.type = message.type;
            this.cover = message.cover;
        }

        public Builder departmentId(Long departmentId) {
            this.departmentId = departmentId;
            return this;
        }

        public Builder childUserIds(List<Long> childUserIds) {
            // checkForNulls rejects a list that holds null elements, so the bad input fails here
            // instead of at build time.
            this.childUserIds = checkForNulls(childUserIds);
            return this;
        }

        public Builder type(MuteType type) {
            this.type = type;
            return this;
        }

        public Builder cover(Boolean cover) {
            this.cover = cover;
            return this;
        }

        @Override
        public MuteRequest build() {
            // Fails when departmentId is still null, which is the only REQUIRED field here.
            checkRequiredFields();
            return new MuteRequest(this);
        }
    }

}
