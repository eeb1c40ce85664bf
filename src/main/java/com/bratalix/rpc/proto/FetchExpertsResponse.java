/*
 * Holds a list of Expert messages at tag 1 and a required boolean hasMore at tag 2. The Builder
 * screens the list for null elements, build() rejects a missing hasMore, and the constructor
 * stores the list through immutableCopyOf. Equality and hashing combine both fields.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class FetchExpertsResponse extends Message {

    private static final long serialVersionUID = 0L;

    public static final List<Expert> DEFAULT_EXPERTS = Collections.emptyList();
    public static final Boolean DEFAULT_HASMORE = false;

    @ProtoField(label = Message.Label.REPEATED, messageType = Expert.class, tag = 1)
    public final List<Expert> experts;

    @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.BOOL, tag = 2)
    public final Boolean hasMore;

    /**
     * This public constructor performs no required-field check, so it accepts a null hasMore that
     * build() would refuse.
     */
    public FetchExpertsResponse(List<Expert> experts, Boolean hasMore) {
        this.experts = immutableCopyOf(experts);
        this.hasMore = hasMore;
    }

    private FetchExpertsResponse(Builder builder) {
        this(builder.experts, builder.hasMore);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof FetchExpertsResponse)) return false;
        FetchExpertsResponse o = (FetchExpertsResponse) other;
        return equals(experts, o.experts)
                && equals(hasMore, o.hasMore);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // An absent list counts as 1, the same as an empty list's hash, so an empty or null
            // list with hasMore true both give 1*37+1231=1268.
            result = experts != null ? experts.hashCode() : 1;
            result = result * 37 + (hasMore != null ? hasMore.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FetchExpertsResponse> {

        public List<Expert> experts;
        public Boolean hasMore;

        public Builder() {
        }

        public Builder(FetchExpertsResponse message) {
            super(message);
            if (message == null) return;
            this.experts = copyOf(message.experts);
            this.hasMore = message.hasMore;
        }

        public Builder experts(List<Expert> experts) {
            this.experts = checkForNulls(experts);
            return this;
        }

        public Builder hasMore(Boolean hasMore) {
            this.hasMore = hasMore;
            return this;
        }

        @Override
        public FetchExpertsResponse build() {
            checkRequiredFields();
            return new FetchExpertsResponse(this);
        }
    }

}
