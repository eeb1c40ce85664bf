/*
 * A Wire message that summarises one entry in nine fields at tags 1 to 9. Of these, id, name and
 * description are REQUIRED and the rest are optional. Builder's fluent setters fill public fields.
 * build checks the three required ones and hands the builder to the private constructor, which
 * delegates to the public nine-argument constructor. Equality compares all nine fields by value,
 * and the hash folds them in declaration order, caching the result.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Label.REQUIRED;

public final class SubscriptionsAbstract extends Message {

    /**
     * The constructors do not apply any of these defaults: optional fields left unset are null,
     * not these values.
     */
    public static final Long DEFAULT_ID = 0L;
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_AVATAR = "";
    public static final Boolean DEFAULT_CONCERNED = false;
    public static final String DEFAULT_DESCRIPTION = "";
    public static final Integer DEFAULT_NOREADING = 0;
    public static final String DEFAULT_ARTICLETITLE = "";
    public static final Long DEFAULT_TIMESTAMP = 0L;
    public static final String DEFAULT_FIRSTLATTER = "";
    private static final long serialVersionUID = 0L;

    /**
     * id, name and description are the only REQUIRED fields and so the only ones
     * checkRequiredFields enforces at build time; the public constructor accepts null for them.
     */
    @ProtoField(label = REQUIRED, tag = 1, type = Message.Datatype.INT64)
    public final Long id;

    @ProtoField(label = REQUIRED, tag = 2, type = Message.Datatype.STRING)
    public final String name;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String avatar;

    @ProtoField(tag = 4, type = Message.Datatype.BOOL)
    public final Boolean concerned;

    @ProtoField(label = REQUIRED, tag = 5, type = Message.Datatype.STRING)
    public final String description;

    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public final Integer noReading;

    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public final String articleTitle;

    @ProtoField(tag = 8, type = Message.Datatype.INT64)
    public final Long timestamp;

    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public final String firstLatter;

    /**
     * The arguments are positional, and several share a type, so swapping two String arguments
     * such as name and description compiles without error. Builder avoids that by naming each
     * field.
     */
    public SubscriptionsAbstract(Long id, String name, String avatar, Boolean concerned, String description, Integer noReading, String articleTitle, Long timestamp, String firstLatter) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
        this.concerned = concerned;
        this.description = description;
        this.noReading = noReading;
        this.articleTitle = articleTitle;
        this.timestamp = timestamp;
        this.firstLatter = firstLatter;
    }

    private SubscriptionsAbstract(Builder builder) {
        this(builder.id, builder.name, builder.avatar, builder.concerned, builder.description, builder.noReading, builder.articleTitle, builder.timestamp, builder.firstLatter);
        setBuilder(builder);
    }

    /**
     * Each field is compared through Message.equals, which treats two nulls as equal. A concerned
     * value of null and one of false therefore differ, and so do the messages.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof SubscriptionsAbstract))
            return false;
        SubscriptionsAbstract o = (SubscriptionsAbstract) other;
        return equals(id, o.id) && equals(name, o.name) && equals(avatar, o.avatar) && equals(concerned, o.concerned)
                && equals(description, o.description) && equals(noReading, o.noReading) && equals(articleTitle, o.articleTitle)
                && equals(timestamp, o.timestamp) && equals(firstLatter, o.firstLatter);
    }

    /**
     * Folds nine terms with multiplier 37 in field order. The eight multiplications can overflow
     * int and wrap, which only scrambles the bits. A timestamp contributes Long.hashCode, the high
     * 32 bits XOR the low 32 bits. The cached value lives in the inherited hashCode field, where 0
     * means not yet computed.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = (id != null ? id.hashCode() : 0);
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
            result = result * 37 + (concerned != null ? concerned.hashCode() : 0);
            result = result * 37 + (description != null ? description.hashCode() : 0);
            result = result * 37 + (noReading != null ? noReading.hashCode() : 0);
            result = result * 37 + (articleTitle != null ? articleTitle.hashCode() : 0);
            result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
            result = result * 37 + (firstLatter != null ? firstLatter.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SubscriptionsAbstract> {

        public Long id;
        public String name;
        public String avatar;
        public Boolean concerned;
        public String description;
        public Integer noReading;
        public String articleTitle;
        public Long timestamp;
        public String firstLatter;

        public Builder() {
        }

        /**
         * Seeds all nine builder fields from an existing message for partial edits. A null message
         * leaves them all null, so build would then fail on the required ones.
         */
        public Builder(SubscriptionsAbstract message) {
            super(message);
            if (message == null)
                return;
            this.id = message.id;
            this.name = message.name;
            this.avatar = message.avatar;
            this.concerned = message.concerned;
            this.description = message.description;
            this.noReading = message.noReading;
            this.articleTitle = message.articleTitle;
            this.timestamp = message.timestamp;
            this.firstLatter = message.firstLatter;
        }

        public Builder id(Long id) {
            this.id = id;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder avatar(String avatar) {
            this.avatar = avatar;
            return this;
        }

        public Builder concerned(Boolean concerned) {
            this.concerned = concerned;
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public Builder noReading(Integer noReading) {
            this.noReading = noReading;
            return this;
        }

        public Builder articleTitle(String articleTitle) {
            this.articleTitle = articleTitle;
            return this;
        }

        public Builder timestamp(Long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder firstLatter(String firstLatter) {
            this.firstLatter = firstLatter;
            return this;
        }

        /**
         * Validation happens here rather than in the setters, so fields may be set in any order
         * and are checked once, just before the message is constructed.
         */
        @Override
        public SubscriptionsAbstract build() {
            checkRequiredFields();
            return new SubscriptionsAbstract(this);
        }
    }
}
