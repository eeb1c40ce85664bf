/*
 * An immutable Wire message that pairs a required string item (tag 1) with a required int32 count
 * (tag 2). Instances come either from the public constructor, which does no checks, or from
 * Builder.build(), which checks both fields first. equals compares item and count, and hashCode
 * combines them and caches the result in the inherited hashCode field.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class Counter extends Message {
    /**
     * These defaults are never assigned here, so unset fields stay null.
     */
    public static final  String DEFAULT_ITEM    = "";
    public static final  Integer DEFAULT_COUNT    = 0;
    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final  String item;
    @ProtoField(tag = 2, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final  Integer count;
    public Counter(  String item,  Integer count) {
        this.item = item;
        this.count = count;
    }
    private Counter(Builder builder) {
        this(builder.item, builder.count);
        setBuilder(builder);
    }
    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Counter)) return false;
        Counter o = (Counter) other;
        return equals(item, o.item) && equals(count, o.count);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // For example, item "a" and count 2 give 97*37+2=3591. Item "" with count 0 gives 0, which
        // is never cached and is recomputed on each call.
        if (result == 0) {
            result  = (item != null ? item.hashCode() : 0);
            result = result * 37 + (count != null ? count.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<Counter> {

        public  String item;
        public  Integer count;
        public Builder() {
        }
        public Builder(Counter message) {
            super(message);
            // A null source leaves item and count null.
            if (message == null) return;
            this.item = message.item;
            this.count = message.count;
        }

        public Builder item(  String item) {
            this.item = item;
            return this;
        }

        public Builder count(  Integer count) {
            this.count = count;
            return this;
        }
        @Override
        public Counter build() {
            // Throws when item or count is null, so a Counter made by build() always has both
            // fields set.
            checkRequiredFields();
            return new Counter(this);
        }
    }
}
