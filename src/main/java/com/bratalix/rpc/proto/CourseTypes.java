/*
 * Immutable Wire message describing one entry by an id, a name and an image string, all three
 * REQUIRED. Builder.build checks that none is null before handing the builder to the private
 * constructor. equals compares the three fields in order, and hashCode folds them with a
 * multiplier of 37, caching the result on the inherited hashCode field.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CourseTypes extends Message
{
    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long id;

    public static final Long DEFAULT_ID = 0L;

    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String name;

    public static final String DEFAULT_NAME = "";

    @ProtoField(tag = 3, type = Datatype.STRING, label = Label.REQUIRED)
    public final String image;

    public static final String DEFAULT_IMAGE = "";

    /**
     * Public constructor that stores the values as given. It skips the required-field check that
     * Builder.build performs, so it can yield a message with null fields.
     */
    public CourseTypes(Long id, String name, String image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }

    private CourseTypes(Builder builder) {
        this(builder.id, builder.name, builder.image);
        setBuilder(builder);
    }

    /**
     * Null-safe, field-by-field comparison: id, then name, each returning false on mismatch, with
     * image deciding the final result.
     */
    @Override
    public boolean equals(Object other) {
        boolean equal=true;
        if( this != other ) { 
            if( !( other instanceof CourseTypes ) ) { 
                equal=false;
            } else {
                CourseTypes o=(CourseTypes)other;
                if( !equals( id , o.id ) ) { 
                    return false;
                }
                if( !equals( name , o.name ) ) { 
                    return false;
                }
                if( !equals( image , o.image ) ) { 
                    equal=false;
                } else {
                        equal=true;
                }
            }
        }
        return equal;
    }

    /**
     * Example with id=1L and name and image null: start at 1, then 1*37+0=37, then 37*37+0=1369.
     * With every field null the result is 0, which is never cached because 0 means "not computed",
     * so it is recomputed each time.
     */
    @Override
    public int hashCode() {
        int result=hashCode;
        if( result==0 ) { 
            if( id!=null ) { 
                result=id.hashCode();
            } else {
                result=0;
            }
            result=result*37+( name!=null ? name.hashCode() : 0 );
            result=result*37+( image!=null ? image.hashCode() : 0 );
            hashCode=result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<CourseTypes> {
        public Long id;
        public String name;
        public String image;

        public Builder() {
            super();
        }

        /**
         * Copies the three field references from an existing message; null leaves them all null.
         */
        public Builder(CourseTypes message) {
            super(message);
            if( message!=null ) { 
                this.id=message.id;
                this.name=message.name;
                this.image=message.image;
            }
        }

        public Builder id(Long id) {
            this.id=id;
            return this;
        }

        public Builder name(String name) {
            this.name=name;
            return this;
        }

        public Builder image(String image) {
            this.image=image;
            return this;
        }

        /**
         * Throws through checkRequiredFields when id, name or image is null, so no partially
         * filled message can come out of the builder.
         */
        @Override
        public CourseTypes build() {
            checkRequiredFields();
            return new CourseTypes(this);
        }
    }
}
