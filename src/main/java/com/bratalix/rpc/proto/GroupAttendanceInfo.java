/*
 * Wire message for one garden's attendance tally: an int64 gardenId, two int32 counts named
 * dutyYes and dutyNo, and a string gardenName. All four fields are optional, so build performs no
 * required-field check and any field may be null. Field tags run 1, 2, 3 and 5, and the encoded
 * tag, not the declaration order, identifies each value. equals compares the four fields, and
 * hashCode folds them with multiplier 37 and caches the result.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;

public final class GroupAttendanceInfo extends Message {

    public static final Long DEFAULT_GARDENID = 0L;
    public static final Integer DEFAULT_DUTYYES = 0;
    public static final Integer DEFAULT_DUTYNO = 0;
    public static final String DEFAULT_GARDENNAME = "";

    private static final long serialVersionUID = 0L;
    /**
     * 园所Id
     */
    @ProtoField(tag = 1, type = INT64)
    public final Long gardenId;
    /**
     * 已打卡人数
     */
    @ProtoField(tag = 2, type = INT32)
    public final Integer dutyYes;
    /**
     * 未打卡人数
     */
    @ProtoField(tag = 3, type = INT32)
    public final Integer dutyNo;
    /**
     * 园所名称
     */
    @ProtoField(tag = 5, type = STRING)
    public final String gardenName;

    /**
     * Stores the values as given; because every field is optional, null is an ordinary value
     * meaning "not set".
     */
    public GroupAttendanceInfo(Long gardenId, Integer dutyYes, Integer dutyNo, String gardenName) {
        this.gardenId = gardenId;
        this.dutyYes = dutyYes;
        this.dutyNo = dutyNo;
        this.gardenName = gardenName;
    }

    private GroupAttendanceInfo(Builder builder) {
        this(builder.gardenId, builder.dutyYes, builder.dutyNo, builder.gardenName);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GroupAttendanceInfo)) return false;
        GroupAttendanceInfo o1 = (GroupAttendanceInfo) o;
        // Compares the fields in declaration order, with null matching only null.
        return equals(gardenId, o1.gardenId)
                && equals(dutyYes, o1.dutyYes)
                && equals(dutyNo, o1.dutyNo)
                && equals(gardenName, o1.gardenName);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Folds as ((h(gardenId)*37 + h(dutyYes))*37 + h(dutyNo))*37 + h(gardenName), with null as
        // 0; gardenId 1, dutyYes 2, dutyNo 3 and no name give ((1*37+2)*37+3)*37 = 53502.
        return result != 0 ? result : (hashCode = ((((((gardenId != null ? gardenId.hashCode() : 0) * 37
                + (dutyYes != null ? dutyYes.hashCode() : 0)) * 37
                + (dutyNo != null ? dutyNo.hashCode() : 0)) * 37
                + (gardenName != null ? gardenName.hashCode() : 0)))));
    }

    public static final class Builder extends Message.Builder<GroupAttendanceInfo> {

        public Long gardenId;
        public Integer dutyYes;
        public Integer dutyNo;
        public String gardenName;

        public Builder() { }

        /**
         * Copies all four fields so a single count can be updated and rebuilt.
         */
        public Builder(GroupAttendanceInfo message) {
            super(message);
            if (message == null) return;
            this.gardenId = message.gardenId;
            this.dutyYes = message.dutyYes;
            this.dutyNo = message.dutyNo;
            this.gardenName = message.gardenName;
        }

        /**
         * 园所Id
         */
        public Builder gardenId(Long gardenId) {
            this.gardenId = gardenId;
            return this;
        }

        /**
         * 已打卡人数
         */
        public Builder dutyYes(Integer dutyYes) {
            this.dutyYes = dutyYes;
            return this;
        }

        /**
         * 未打卡人数
         */
        public Builder dutyNo(Integer dutyNo) {
            this.dutyNo = dutyNo;
            return this;
        }

        /**
         * 园所名称
         */
        public Builder gardenName(String gardenName) {
            this.gardenName = gardenName;
            return this;
        }

        @Override
        public GroupAttendanceInfo build() {
            // There is no checkRequiredFields call, so a builder with nothing set still yields an
            // instance whose fields are all null.
            return new GroupAttendanceInfo(this);
        }
    }
}
