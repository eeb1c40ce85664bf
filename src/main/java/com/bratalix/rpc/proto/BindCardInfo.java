/*
 * Immutable Wire protobuf message that carries six optional card-binding values: a card code, a
 * nickname, a ParentType, an avatar string, and parent and child ids. Callers either pass all six
 * values to the public constructor, or fill the nested Builder through its chained setters and
 * call build(), which hands the Builder to the private constructor. equals and hashCode cover
 * exactly these six fields, and hashCode caches its result in the inherited hashCode field. No
 * field carries the REQUIRED label, so build() does no required-field check.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.ENUM;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;

public final class BindCardInfo
        extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Fallback values for absent fields. The constructors never apply them, so an unset field
     * stays null on the message, and a caller that wants a non-null value must substitute the
     * matching constant itself.
     */
    public static final String DEFAULT_CARDCODE = "";
    public static final String DEFAULT_NICKNAME = "";
    public static final ParentType DEFAULT_PARENTTYPE = ParentType.FATHER;
    public static final String DEFAULT_AVATAR = "";
    public static final Long DEFAULT_PARENTID = 0L;
    public static final Long DEFAULT_CHILDID = 0L;

    /**
     * Tags 1 to 6 fix each field's identity in the encoded form, so renumbering a field breaks
     * compatibility with data already written under the old tag.
     */
    @ProtoField(tag = 1, type = STRING)
    public final String cardCode;

    @ProtoField(tag = 2, type = STRING)
    public final String nickName;

    @ProtoField(tag = 3, type = ENUM)
    public final ParentType parentType;

    @ProtoField(tag = 4, type = STRING)
    public final String avatar;

    @ProtoField(tag = 5, type = INT64)
    public final Long parentId;

    @ProtoField(tag = 6, type = INT64)
    public final Long childId;

    public BindCardInfo(String cardCode, String nickName, ParentType parentType, String avatar, Long parentId, Long childId) {
        this.cardCode = cardCode;
        this.nickName = nickName;
        this.parentType = parentType;
        this.avatar = avatar;
        this.parentId = parentId;
        this.childId = childId;
    }

    /**
     * Only build() calls this constructor. setBuilder runs after the fields are assigned and
     * passes the Builder to the Message base class.
     */
    private BindCardInfo(Builder builder) {
        this(builder.cardCode, builder.nickName, builder.parentType, builder.avatar, builder.parentId, builder.childId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof BindCardInfo)) return false;
        BindCardInfo o = (BindCardInfo) other;
        // The two-argument equals is the Message base helper for comparing field values that may
        // be null. The class is final, so the instanceof check keeps equality symmetric.
        return equals(cardCode, o.cardCode)
                && equals(nickName, o.nickName)
                && equals(parentType, o.parentType)
                && equals(avatar, o.avatar)
                && equals(parentId, o.parentId)
                && equals(childId, o.childId);
    }

    @Override
    public int hashCode() {
        // A cached value of 0 means the hash has not been computed yet. If every field is null the
        // hash is 0, so that message recomputes it on each call. The fields are final, so a
        // nonzero cached value never goes stale. Example: with only parentId = 3L set, the steps
        // give 0, 0, 0, 0, then 0*37+3 = 3, then 3*37+0 = 111.
        int result = hashCode;
        if (result == 0) {
            result = cardCode != null ? cardCode.hashCode() : 0;
            result = result * 37 + (nickName != null ? nickName.hashCode() : 0);
            result = result * 37 + (parentType != null ? parentType.hashCode() : 0);
            result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
            result = result * 37 + (parentId != null ? parentId.hashCode() : 0);
            result = result * 37 + (childId != null ? childId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<BindCardInfo> {

        public String cardCode;
        public String nickName;
        public ParentType parentType;
        public String avatar;
        public Long parentId;
        public Long childId;

        public Builder() {
        }

        /**
         * Copies the six field values from an existing message so they can be changed and rebuilt.
         * A null message leaves every field null.
         */
        public Builder(BindCardInfo message) {
            super(message);
            if (message == null) return;
            this.cardCode = message.cardCode;
            this.nickName = message.nickName;
            this.parentType = message.parentType;
            this.avatar = message.avatar;
            this.parentId = message.parentId;
            this.childId = message.childId;
        }

        /**
         * Each setter stores its argument as given, including null, and returns this for chaining.
         */
        public Builder cardCode(String cardCode) {
            this.cardCode = cardCode;
            return this;
        }

        public Builder nickName(String nickName) {
            this.nickName = nickName;
            return this;
        }

        public Builder parentType(ParentType parentType) {
            this.parentType = parentType;
            return this;
        }

        public Builder avatar(String avatar) {
            this.avatar = avatar;
            return this;
        }

        public Builder parentId(Long parentId) {
            this.parentId = parentId;
            return this;
        }

        public Builder childId(Long childId) {
            this.childId = childId;
            return this;
        }

        @Override
        public BindCardInfo build() {
            return new BindCardInfo(this);
        }
    }
}
