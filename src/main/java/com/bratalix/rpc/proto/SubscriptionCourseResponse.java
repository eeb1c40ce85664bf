/*
 * A Wire response message carrying a repeated list of Course messages at tag 1 and a REQUIRED
 * hasMore flag at tag 2. The public constructor passes the list through immutableCopyOf. Builder's
 * course setter screens elements with checkForNulls, and build checks that hasMore is present
 * before constructing. Equality compares the lists in order element by element, together with the
 * flag.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class SubscriptionCourseResponse extends Message {

    /**
     * These defaults are not applied by the constructors; an unset hasMore is null rather than
     * false.
     */
    public static final List<Course> DEFAULT_COURSE = Collections.emptyList();
    public static final Boolean DEFAULT_HASMORE = false;
    private static final long serialVersionUID = 0L;

    @ProtoField(label = REPEATED, messageType = Course.class, tag = 1)
    public final List<Course> course;

    @ProtoField(label = REQUIRED, tag = 2, type = Message.Datatype.BOOL)
    public final Boolean hasMore;

    public SubscriptionCourseResponse(List<Course> course, Boolean hasMore) {
        this.course = immutableCopyOf(course);
        this.hasMore = hasMore;
    }

    private SubscriptionCourseResponse(Builder builder) {
        this(builder.course, builder.hasMore);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof SubscriptionCourseResponse))
            return false;
        SubscriptionCourseResponse o = (SubscriptionCourseResponse) other;
        return equals(course, o.course) && equals(hasMore, o.hasMore);
    }

    @Override
    public int hashCode() {
        // A null course list contributes 1, matching List.hashCode for an empty list, so the two
        // cases hash the same: with hasMore true, either gives 1*37 + 1231 = 1268. The result is
        // kept in the inherited hashCode field for later calls.
        int result = hashCode;
        if (result == 0) {
            result = (course != null ? course.hashCode() : 1);
            result = result * 37 + (hasMore != null ? hasMore.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SubscriptionCourseResponse> {

        public List<Course> course;
        public Boolean hasMore;

        public Builder() {
        }

        /**
         * The course list is taken through copyOf, while hasMore is assigned as is. Passing null
         * leaves both fields null.
         */
        public Builder(SubscriptionCourseResponse message) {
            super(message);
            if (message == null)
                return;
            this.course = copyOf(message.course);
            this.hasMore = message.hasMore;
        }

        /**
         * checkForNulls refuses a list with any null element, so the repeated field never holds
         * nulls from this setter.
         */
        public Builder course(List<Course> course) {
            this.course = checkForNulls(course);
            return this;
        }

        public Builder hasMore(Boolean hasMore) {
            this.hasMore = hasMore;
            return this;
        }

        @Override
        public SubscriptionCourseResponse build() {
            checkRequiredFields();
            return new SubscriptionCourseResponse(this);
        }
    }
}
