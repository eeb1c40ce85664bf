/*
 * Holds one check-in record as an immutable Wire protobuf message of nine fields, one of them a
 * nested Attach message, and pairs it with a mutable Builder. Callers set values through the
 * Builder's chained setters and then call build(). build() checks that cardCode, attach and
 * checkinTime are set, and the private constructor then copies every builder field into the final
 * fields. A Builder made from an existing Checkin starts with that message's values, so a changed
 * copy can be made without touching the original.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class Checkin extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * These are the protobuf default values. The constructors never fill them in, so an unset
     * field stays null, and readers must fall back to these constants themselves.
     */
    public static final Long DEFAULT_ID = 0L;
    public static final String DEFAULT_CARDCODE = "";
    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_CHECKINTIME = 0L;
    public static final Long DEFAULT_GARDENID = 0L;
    public static final String DEFAULT_USERNAME = "";
    public static final String DEFAULT_PARENTNAME = "";
    public static final String DEFAULT_CLASSNAME = "";

    @ProtoField(tag = 1, type = Datatype.INT64)
    public final Long id;

    /**
     * Tags 2, 3 and 5 are REQUIRED: build() refuses a Builder where any of cardCode, attach or
     * checkinTime is still null.
     */
    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String cardCode;

    @ProtoField(tag = 3, label = Label.REQUIRED)
    public final Attach attach;

    @ProtoField(tag = 4, type = Datatype.INT64)
    public final Long userId;

    @ProtoField(tag = 5, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long checkinTime;

    @ProtoField(tag = 6, type = Datatype.INT64)
    public final Long gardenId;

    @ProtoField(tag = 7, type = Datatype.STRING)
    public final String userName;

    @ProtoField(tag = 8, type = Datatype.STRING)
    public final String parentName;

    @ProtoField(tag = 9, type = Datatype.STRING)
    public final String className;

    /**
     * Assigns the arguments as given, with no required-field check, so a message made here may
     * hold null in cardCode, attach or checkinTime; only Builder.build() enforces them.
     */
    public Checkin(Long id, String cardCode, Attach attach, Long userId, Long checkinTime, Long gardenId, String userName, String parentName, String className) {
        this.id = id;
        this.cardCode = cardCode;
        this.attach = attach;
        this.userId = userId;
        this.checkinTime = checkinTime;
        this.gardenId = gardenId;
        this.userName = userName;
        this.parentName = parentName;
        this.className = className;
    }

    /**
     * Lets the public constructor copy the fields, then hands the builder to Wire's base class so
     * builder-held data such as unknown fields travels with the message.
     */
    private Checkin(Builder builder) {
        this(builder.id, builder.cardCode, builder.attach, builder.userId, builder.checkinTime, builder.gardenId, builder.userName, builder.parentName, builder.className);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof Checkin))
            return false;
        Checkin o = (Checkin) other;
        // Each field is compared with the null-safe helper from Message, so two messages that
        // leave the same fields null are still equal.
        return equals(id, o.id) && equals(cardCode, o.cardCode) && equals(attach, o.attach) && equals(userId, o.userId) && equals(checkinTime, o.checkinTime) && equals(gardenId, o.gardenId) && equals(userName, o.userName) && equals(parentName, o.parentName) && equals(className, o.className);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed. It
        // folds the nine field hashes left to right as h*37+next, using 0 for a null field, so a
        // message whose result is 0 is recomputed on every call.
        int result = hashCode;
        return result != 0 ? result : (hashCode = (((((((((id != null ? id.hashCode() : 0) * 37 + (cardCode != null ? cardCode.hashCode() : 0)) * 37 + (attach != null ? attach.hashCode() : 0)) * 37 + (userId != null ? userId.hashCode() : 0)) * 37 + (checkinTime != null ? checkinTime.hashCode() : 0)) * 37 + (gardenId != null ? gardenId.hashCode() : 0)) * 37 + (userName != null ? userName.hashCode() : 0)) * 37 + (parentName != null ? parentName.hashCode() : 0)) * 37 + (className != null ? className.hashCode() : 0)));
    }

    public static final class Builder extends Message.Builder<Checkin> {

        public Long id;
        public String cardCode;
        public Attach attach;
        public Long userId;
        public Long checkinTime;
        public Long gardenId;
        public String userName;
        public String parentName;
        public String className;

        public Builder() {
        }

        /**
         * Copies the message's current values, or leaves every field null when given null; the
         * nested attach reference is shared, not duplicated.
         */
        public Builder(Checkin message) {
            super(message);
            if (message == null)
                return;
            this.id = message.id;
            this.cardCode = message.cardCode;
            this.attach = message.attach;
            this.userId = message.userId;
            this.checkinTime = message.checkinTime;
            this.gardenId = message.gardenId;
            this.userName = message.userName;
            this.parentName = message.parentName;
            this.className = message.className;
        }

        public Builder id(Long id) {
            this.id = id;
            return this;
        }

        public Builder cardCode(String cardCode) {
            this.cardCode = cardCode;
            return this;
        }

        public Builder attach(Attach attach) {
            this.attach = attach;
            return this;
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public Builder checkinTime(Long checkinTime) {
            this.checkinTime = checkinTime;
            return this;
        }

        public Builder gardenId(Long gardenId) {
            this.gardenId = gardenId;
            return this;
        }

        public Builder userName(String userName) {
            this.userName = userName;
            return this;
        }

        public Builder parentName(String parentName) {
            this.parentName = parentName;
            return this;
        }

        public Builder className(String className) {
            this.className = className;
            return this;
        }

        @Override
        public Checkin build() {
            // Throws when a REQUIRED field is unset, so an incomplete Builder never yields a
            // Checkin.
            checkRequiredFields();
            return new Checkin(this);
        }
    }
}
