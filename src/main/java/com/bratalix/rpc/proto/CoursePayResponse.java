/*
 * Immutable Wire response message wrapping exactly one required CoursePay. build rejects a builder
 * whose coursePay is null, and equals and hashCode delegate to the wrapped CoursePay.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CoursePayResponse extends Message
{
    private static final long serialVersionUID = 0L;

    /**
     * No Datatype is given, so Wire treats the field as a nested CoursePay message.
     */
    @ProtoField(tag = 1, label = Label.REQUIRED)
    public final CoursePay coursePay;

    public CoursePayResponse(CoursePay coursePay) {
        this.coursePay = coursePay;
    }

    private CoursePayResponse(Builder builder) {
        this(builder.coursePay);
        setBuilder(builder);
    }

    /**
     * Two responses are equal exactly when their CoursePay values are equal under the null-safe
     * helper.
     */
    @Override
    public boolean equals(Object other) {
        if( this == other )return true;
        if( !( other instanceof CoursePayResponse ) )return false;
        CoursePayResponse o=(CoursePayResponse)other;
        return equals( coursePay , o.coursePay );
    }

    /**
     * Reuses the wrapped CoursePay's hash unchanged, or 0 when it is absent, and caches it in this
     * response's own hashCode field.
     */
    @Override
    public int hashCode() {
        int result=hashCode;
        if( result==0 ) { 
            if( coursePay!=null ) { 
                result=coursePay.hashCode();
            } else {
                result=0;
            }
            hashCode=result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<CoursePayResponse> {
        public CoursePay coursePay;

        public Builder() {
            super();
        }

        /**
         * Shares the CoursePay reference rather than duplicating it; CoursePay's fields are final,
         * so the shared instance cannot change under either message.
         */
        public Builder(CoursePayResponse message) {
            super(message);
            if( message!=null ) { 
                this.coursePay=message.coursePay;
            }
        }

        public Builder coursePay(CoursePay coursePay) {
            this.coursePay=coursePay;
            return this;
        }

        @Override
        public CoursePayResponse build() {
            checkRequiredFields();
            return new CoursePayResponse(this);
        }
    }
}
