/*
 * Immutable Wire protobuf message holding one parent entry: a User record, its ParentType and an
 * isMaster flag. All three fields are REQUIRED, so build() checks that each is set before the
 * private constructor copies the Builder's values. Equality and the cached hash cover all three
 * fields.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.ENUM;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class BindingParentInfo
        extends Message {

    private static final long serialVersionUID = 0L;

    public static final ParentType DEFAULT_PARENTTYPE = ParentType.FATHER;
    /**
     * The default for isMaster is false, but the constructors never apply it, so a Boolean left
     * null stays null.
     */
    public static final Boolean DEFAULT_ISMASTER = false;

    @ProtoField(label = REQUIRED, tag = 1)
    public final User user;

    @ProtoField(label = REQUIRED, tag = 2, type = ENUM)
    public final ParentType parentType;

    /**
     * A boxed Boolean has three states, and equals treats null, false and true as distinct values.
     */
    @ProtoField(label = REQUIRED, tag = 3, type = BOOL)
    public final Boolean isMaster;

    public BindingParentInfo(User user, ParentType parentType, Boolean isMaster) {
        this.user = user;
        this.parentType = parentType;
        this.isMaster = isMaster;
    }

    private BindingParentInfo(Builder builder) {
        this(builder.user, builder.parentType, builder.isMaster);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof BindingParentInfo)) return false;
        BindingParentInfo o = (BindingParentInfo) other;
        return equals(user, o.user)
                && equals(parentType, o.parentType)
                && equals(isMaster, o.isMaster);
    }

    @Override
    public int hashCode() {
        // Example: user null, parentType null and isMaster true give 0, 0, then 0*37+1231 = 1231,
        // because Boolean.TRUE hashes to 1231.
        int result = hashCode;
        if (result == 0) {
            result = user != null ? user.hashCode() : 0;
            result = result * 37 + (parentType != null ? parentType.hashCode() : 0);
            result = result * 37 + (isMaster != null ? isMaster.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<BindingParentInfo> {

        public User user;
        public ParentType parentType;
        public Boolean isMaster;

        public Builder() {
        }

        public Builder(BindingParentInfo message) {
            super(message);
            if (message == null) return;
            this.user = message.user;
            this.parentType = message.parentType;
            this.isMaster = message.isMaster;
        }

        public Builder user(User user) {
            this.user = user;
            return this;
        }

        public Builder parentType(ParentType parentType) {
            this.parentType = parentType;
            return this;
        }

        public Builder isMaster(Boolean isMaster) {
            this.isMaster = isMaster;
            return this;
        }

        @Override
        public BindingParentInfo build() {
            // Fails if any of user, parentType or isMaster is null, so even a false flag must be
            // set explicitly.
            checkRequiredFields();
            return new BindingParentInfo(this);
        }
    }
}
