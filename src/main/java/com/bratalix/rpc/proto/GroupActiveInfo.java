/*
 * Wire message for one garden's activity entry, with activeValue and totalValue as int32, gardenId
 * as int64, and gardenName and principalName as strings, all required. GroupActiveResponse holds a
 * list of these. Builder collects the five values and build rejects any null. Equality compares
 * all five fields, and the hash combines them in the same order and is cached after first use.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class GroupActiveInfo extends Message {

    public static final Integer DEFAULT_ACTIVEVALUE = 0;
    public static final Integer DEFAULT_TOTALVALUE = 0;
    public static final Long DEFAULT_GARDENID = 0L;
    public static final String DEFAULT_GARDENNAME = "";
    public static final String DEFAULT_PRINCIPALNAME = "";

    private static final long serialVersionUID = 0L;
    /**
     * 活跃值
     */
    @ProtoField(tag = 1, type = INT32, label = REQUIRED)
    public final Integer activeValue;
    /**
     * 总值
     */
    @ProtoField(tag = 2, type = INT32, label = REQUIRED)
    public final Integer totalValue;
    /**
     * 园所Id
     */
    @ProtoField(tag = 3, type = INT64, label = REQUIRED)
    public final Long gardenId;
    /**
     * 园所名
     */
    @ProtoField(tag = 4, type = STRING, label = REQUIRED)
    public final String gardenName;
    /**
     * 负责人名称
     */
    @ProtoField(tag = 5, type = STRING, label = REQUIRED)
    public final String principalName;

    /**
     * Direct construction skips the required checks, so nulls stay as given.
     */
    public GroupActiveInfo(Integer activeValue, Integer totalValue, Long gardenId, String gardenName, String principalName) {
        this.activeValue = activeValue;
        this.totalValue = totalValue;
        this.gardenId = gardenId;
        this.gardenName = gardenName;
        this.principalName = principalName;
    }

    private GroupActiveInfo(Builder builder) {
        // Argument order must match the five-argument constructor; swapping the two Integers would
        // still compile but swap activeValue and totalValue.
        this(builder.activeValue, builder.totalValue, builder.gardenId, builder.gardenName, builder.principalName);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GroupActiveInfo)) return false;
        GroupActiveInfo o1 = (GroupActiveInfo) o;
        // Field-by-field comparison; a difference in activeValue ends the check early.
        return equals(activeValue, o1.activeValue)
                && equals(totalValue, o1.totalValue)
                && equals(gardenId, o1.gardenId)
                && equals(gardenName, o1.gardenName)
                && equals(principalName, o1.principalName);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Multiplier 37 in declaration order, with null as 0: activeValue 2 and totalValue 3 with
        // the rest null give (((2*37+3)*37)*37)*37 = 3900281. Reordering the terms changes every
        // hash but not equality, and a zero result is left uncached.
        return result != 0 ? result : (hashCode = ((((((activeValue != null ? activeValue.hashCode() : 0) * 37
                + (totalValue != null ? totalValue.hashCode() : 0)) * 37
                + (gardenId != null ? gardenId.hashCode() : 0)) * 37
                + (gardenName != null ? gardenName.hashCode() : 0)) * 37
                + (principalName != null ? principalName.hashCode() : 0))));
    }

    public static final class Builder extends Message.Builder<GroupActiveInfo> {

        public Integer activeValue;
        public Integer totalValue;
        public Long gardenId;
        public String gardenName;
        public String principalName;

        public Builder() { }

        /**
         * Snapshot of an existing entry; a null message leaves all five fields null, so build
         * fails until each is set.
         */
        public Builder(GroupActiveInfo message) {
            super(message);
            if (message == null) return;
            this.activeValue = message.activeValue;
            this.totalValue = message.totalValue;
            this.gardenId = message.gardenId;
            this.gardenName = message.gardenName;
            this.principalName = message.principalName;
        }

        /**
         * 活跃值
         */
        public Builder activeValue(Integer activeValue) {
            // Each setter stores its value unchecked and returns this for chaining, for example
            // new Builder().activeValue(2).totalValue(3); validation waits until build.
            this.activeValue = activeValue;
            return this;
        }

        /**
         * 总值
         */
        public Builder totalValue(Integer totalValue) {
            this.totalValue = totalValue;
            return this;
        }

        /**
         * 园所Id
         */
        public Builder gardenId(Long gardenId) {
            this.gardenId = gardenId;
            return this;
        }

        /**
         * 园所名
         */
        public Builder gardenName(String gardenName) {
            this.gardenName = gardenName;
            return this;
        }

        /**
         * 负责人名称
         */
        public Builder principalName(String principalName) {
            this.principalName = principalName;
            return this;
        }

        @Override
        public GroupActiveInfo build() {
            // Throws when any of the five fields is null, so a half-filled entry never becomes a
            // message.
            checkRequiredFields();
            return new GroupActiveInfo(this);
        }
    }
}
