/*
 * Immutable Wire request message pairing a CourseInfoType with a numeric id, both REQUIRED. The
 * Builder gathers the two values. Its build checks that neither is null, then hands itself to the
 * private constructor. equals compares the pair, and hashCode derives a hash from it and caches it
 * in the inherited field.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CoursePayRequest extends Message
{
    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, type = Datatype.ENUM, label = Label.REQUIRED)
    public final CourseInfoType courseInfoType;

    /**
     * Declared default for courseInfoType. The constructor does not apply it, so an unset builder
     * field stays null and build rejects it.
     */
    public static final CourseInfoType DEFAULT_COURSEINFOTYPE = com.bratalix.rpc.proto.CourseInfoType.COURSE;

    @ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long id;

    public static final Long DEFAULT_ID = 0L;

    /**
     * Stores both arguments as given; unlike Builder.build, it does not check that they are
     * non-null.
     */
    public CoursePayRequest(CourseInfoType courseInfoType, Long id) {
        this.courseInfoType = courseInfoType;
        this.id = id;
    }

    private CoursePayRequest(Builder builder) {
        this(builder.courseInfoType, builder.id);
        setBuilder(builder);
    }

    /**
     * Equal when both courseInfoType and id match under the null-safe helper. A mismatch on
     * courseInfoType returns at once, and id decides the rest.
     */
    @Override
    public boolean equals(Object other) {
        boolean equal=true;
        if( this != other ) { 
            if( !( other instanceof CoursePayRequest ) ) { 
                equal=false;
            } else {
                CoursePayRequest o=(CoursePayRequest)other;
                if( !equals( courseInfoType , o.courseInfoType ) ) { 
                    return false;
                }
                if( !equals( id , o.id ) ) { 
                    equal=false;
                } else {
                        equal=true;
                }
            }
        }
        return equal;
    }

    /**
     * The hash is courseInfoType's hash times 37 plus id's hash, each taken as 0 when null. An
     * enum's hash is its identity hash, so the value can differ between JVM runs and holds only
     * within one process. With both fields null the result is 0, which the cache treats as unset,
     * so it is recomputed on every call.
     */
    @Override
    public int hashCode() {
        int result=hashCode;
        if( result==0 ) { 
            if( courseInfoType!=null ) { 
                result=courseInfoType.hashCode();
            } else {
                result=0;
            }
            result=result*37+( id!=null ? id.hashCode() : 0 );
            hashCode=result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<CoursePayRequest> {
        public CourseInfoType courseInfoType;
        public Long id;

        public Builder() {
            super();
        }

        public Builder(CoursePayRequest message) {
            super(message);
            if( message!=null ) { 
                this.courseInfoType=message.courseInfoType;
                this.id=message.id;
            }
        }

        public Builder courseInfoType(CourseInfoType courseInfoType) {
            this.courseInfoType=courseInfoType;
            return this;
        }

        public Builder id(Long id) {
            this.id=id;
            return this;
        }

        /**
         * Throws when either courseInfoType or id is null, since both are required.
         */
        @Override
        public CoursePayRequest build() {
            checkRequiredFields();
            return new CoursePayRequest(this);
        }
    }
}
