/*
 * Immutable Wire protobuf request holding a ParentType, a child user id, a birthday stored as a
 * 64-bit number, a guarder string and an optional SexType. Values flow from the Builder's setters
 * into build(), which checks the four REQUIRED fields before the private constructor assigns them
 * and passes the Builder to the base class. Equality and the cached hash both range over all five
 * fields in declaration order.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.ENUM;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class BindChildRequest
        extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Defaults for absent fields. The constructor never falls back to them, so a null parentType
     * stays null rather than becoming FATHER.
     */
    public static final ParentType DEFAULT_PARENTTYPE = ParentType.FATHER;
    public static final Long DEFAULT_CHILDUSERID = 0L;
    public static final Long DEFAULT_BIRTHDAY = 0L;
    public static final String DEFAULT_GUARDER = "";
    public static final SexType DEFAULT_SEXTYPE = SexType.FEMALE;

    @ProtoField(label = REQUIRED, tag = 1, type = ENUM)
    public final ParentType parentType;

    @ProtoField(label = REQUIRED, tag = 2, type = INT64)
    public final Long childUserId;

    /**
     * Stored as a plain INT64; this class enforces no unit, range or date rule on it.
     */
    @ProtoField(label = REQUIRED, tag = 3, type = INT64)
    public final Long birthday;

    @ProtoField(label = REQUIRED, tag = 4, type = STRING)
    public final String guarder;

    /**
     * The only optional field. Leaving it null still passes checkRequiredFields, and a null
     * sexType does not equal FEMALE even though FEMALE is the declared default.
     */
    @ProtoField(tag = 5, type = ENUM)
    public final SexType sexType;

    /**
     * Assigns the arguments as given, with no required-field or null check. Use the Builder when
     * the REQUIRED labels must be enforced.
     */
    public BindChildRequest(ParentType parentType, Long childUserId, Long birthday, String guarder, SexType sexType) {
        this.parentType = parentType;
        this.childUserId = childUserId;
        this.birthday = birthday;
        this.guarder = guarder;
        this.sexType = sexType;
    }

    private BindChildRequest(Builder builder) {
        this(builder.parentType, builder.childUserId, builder.birthday, builder.guarder, builder.sexType);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof BindChildRequest)) return false;
        BindChildRequest o = (BindChildRequest) other;
        return equals(parentType, o.parentType)
                && equals(childUserId, o.childUserId)
                && equals(birthday, o.birthday)
                && equals(guarder, o.guarder)
                && equals(sexType, o.sexType);
    }

    @Override
    public int hashCode() {
        // The order of the terms matters, because swapping two fields' positions changes the hash.
        // Example: with only childUserId = 2L set, the steps give 0, 2, 74, 2738, then 101306.
        int result = hashCode;
        if (result == 0) {
            result = parentType != null ? parentType.hashCode() : 0;
            result = result * 37 + (childUserId != null ? childUserId.hashCode() : 0);
            result = result * 37 + (birthday != null ? birthday.hashCode() : 0);
            result = result * 37 + (guarder != null ? guarder.hashCode() : 0);
            result = result * 37 + (sexType != null ? sexType.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<BindChildRequest> {

        public ParentType parentType;
        public Long childUserId;
        public Long birthday;
        public String guarder;
        public SexType sexType;

        public Builder() {
        }

        /**
         * Copies all five values from a message for editing. With a null message the fields stay
         * null, so build() would then fail its required-field check.
         */
        public Builder(BindChildRequest message) {
            super(message);
            if (message == null) return;
            this.parentType = message.parentType;
            this.childUserId = message.childUserId;
            this.birthday = message.birthday;
            this.guarder = message.guarder;
            this.sexType = message.sexType;
        }

        public Builder parentType(ParentType parentType) {
            this.parentType = parentType;
            return this;
        }

        public Builder childUserId(Long childUserId) {
            this.childUserId = childUserId;
            return this;
        }

        public Builder birthday(Long birthday) {
            this.birthday = birthday;
            return this;
        }

        public Builder guarder(String guarder) {
            this.guarder = guarder;
            return this;
        }

        public Builder sexType(SexType sexType) {
            this.sexType = sexType;
            return this;
        }

        @Override
        public BindChildRequest build() {
            // Checks parentType, childUserId, birthday and guarder. sexType may be left null.
            checkRequiredFields();
            return new BindChildRequest(this);
        }
    }
}
