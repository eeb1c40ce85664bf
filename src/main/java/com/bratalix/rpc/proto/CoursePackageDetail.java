/*
 * Immutable Wire protocol-buffer message carrying one course package's cover, title, description,
 * target audience, free flag, three price strings, payment state and payer. Values are gathered in
 * the nested Builder. Its build checks the REQUIRED fields, then passes itself to the private
 * constructor, which copies every field and attaches the builder through setBuilder. equals
 * compares all eleven fields in declaration order, and hashCode folds them with a multiplier of 37
 * and caches the result in the inherited hashCode field. To change a message, pass it to the
 * copying Builder constructor, set fields and build a new one.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CoursePackageDetail extends Message
{
    private static final long serialVersionUID = 0L;

    /**
     * Required, as are coursePackCove, coursePackTitle, coursePackDesc, isFree and payState. build
     * rejects a builder where any of these six is still null.
     */
    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long id;

    public static final Long DEFAULT_ID = 0L;

    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String coursePackCove;

    public static final String DEFAULT_COURSEPACKCOVE = "";

    @ProtoField(tag = 3, type = Datatype.STRING, label = Label.REQUIRED)
    public final String coursePackTitle;

    public static final String DEFAULT_COURSEPACKTITLE = "";

    @ProtoField(tag = 4, type = Datatype.STRING, label = Label.REQUIRED)
    public final String coursePackDesc;

    public static final String DEFAULT_COURSEPACKDESC = "";

    /**
     * Optional, like coursePrice, discountPrice, priceDesc and payPerson, so a built message may
     * hold null here.
     */
    @ProtoField(tag = 5, type = Datatype.STRING)
    public final String targetUser;

    public static final String DEFAULT_TARGETUSER = "";

    @ProtoField(tag = 6, type = Datatype.BOOL, label = Label.REQUIRED)
    public final Boolean isFree;

    public static final Boolean DEFAULT_ISFREE = false;

    /**
     * Prices travel as strings, not numbers, so any parsing or formatting of amounts happens
     * outside this class.
     */
    @ProtoField(tag = 7, type = Datatype.STRING)
    public final String coursePrice;

    public static final String DEFAULT_COURSEPRICE = "";

    @ProtoField(tag = 8, type = Datatype.STRING)
    public final String discountPrice;

    public static final String DEFAULT_DISCOUNTPRICE = "";

    @ProtoField(tag = 9, type = Datatype.STRING)
    public final String priceDesc;

    public static final String DEFAULT_PRICEDESC = "";

    /**
     * Required flag kept apart from isFree; nothing in this class ties isFree, the price strings
     * and payState to each other.
     */
    @ProtoField(tag = 10, type = Datatype.BOOL, label = Label.REQUIRED)
    public final Boolean payState;

    public static final Boolean DEFAULT_PAYSTATE = false;

    @ProtoField(tag = 11, type = Datatype.ENUM)
    public final CoursePayPerson payPerson;

    /**
     * Declared default for payPerson. The constructor never substitutes it, so a builder without
     * payPerson yields a null field rather than SELF.
     */
    public static final CoursePayPerson DEFAULT_PAYPERSON = com.bratalix.rpc.proto.CoursePayPerson.SELF;

    /**
     * Stores each argument exactly as given, with no DEFAULT_ substitution and no required-field
     * check. Only Builder.build performs that check, so calling this constructor directly can
     * produce a message whose required fields are null.
     */
    public CoursePackageDetail(Long id, String coursePackCove, String coursePackTitle, String coursePackDesc, String targetUser, Boolean isFree, String coursePrice, String discountPrice, String priceDesc, Boolean payState, CoursePayPerson payPerson) {
        this.id = id;
        this.coursePackCove = coursePackCove;
        this.coursePackTitle = coursePackTitle;
        this.coursePackDesc = coursePackDesc;
        this.targetUser = targetUser;
        this.isFree = isFree;
        this.coursePrice = coursePrice;
        this.discountPrice = discountPrice;
        this.priceDesc = priceDesc;
        this.payState = payState;
        this.payPerson = payPerson;
    }

    /**
     * Reached only from Builder.build, after checkRequiredFields has passed. setBuilder then hands
     * the builder's inherited state to the Message base.
     */
    private CoursePackageDetail(Builder builder) {
        this(builder.id, builder.coursePackCove, builder.coursePackTitle, builder.coursePackDesc, builder.targetUser, builder.isFree, builder.coursePrice, builder.discountPrice, builder.priceDesc, builder.payState, builder.payPerson);
        setBuilder(builder);
    }

    /**
     * Equal only when each of the eleven fields matches under the null-safe Message.equals helper,
     * so null matches null. The checks return false at the first mismatch, and the final payPerson
     * comparison decides the result. Any object that is not a CoursePackageDetail, including null,
     * is unequal.
     */
    @Override
    public boolean equals(Object other) {
        boolean equal=true;
        if( this != other ) { 
            if( !( other instanceof CoursePackageDetail ) ) { 
                equal=false;
            } else {
                CoursePackageDetail o=(CoursePackageDetail)other;
                if( !equals( id , o.id ) ) { 
                    return false;
                }
                if( !equals( coursePackCove , o.coursePackCove ) ) { 
                    return false;
                }
                if( !equals( coursePackTitle , o.coursePackTitle ) ) { 
                    return false;
                }
                if( !equals( coursePackDesc , o.coursePackDesc ) ) { 
                    return false;
                }
                if( !equals( targetUser , o.targetUser ) ) { 
                    return false;
                }
                if( !equals( isFree , o.isFree ) ) { 
                    return false;
                }
                if( !equals( coursePrice , o.coursePrice ) ) { 
                    return false;
                }
                if( !equals( discountPrice , o.discountPrice ) ) { 
                    return false;
                }
                if( !equals( priceDesc , o.priceDesc ) ) { 
                    return false;
                }
                if( !equals( payState , o.payState ) ) { 
                    return false;
                }
                if( !equals( payPerson , o.payPerson ) ) { 
                    equal=false;
                } else {
                        equal=true;
                }
            }
        }
        return equal;
    }

    /**
     * Seeds with id's hash (0 if null), then for each later field multiplies by 37 and adds that
     * field's hash or 0, with int overflow wrapping. Example with only id=1L and
     * coursePackCove="a": 1*37+97=134, then each of the nine remaining null fields multiplies by
     * 37. Because 0 also means "not yet computed", a hash that works out to 0, as with every field
     * null, is recomputed on every call.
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
            result=result*37+( coursePackCove!=null ? coursePackCove.hashCode() : 0 );
            result=result*37+( coursePackTitle!=null ? coursePackTitle.hashCode() : 0 );
            result=result*37+( coursePackDesc!=null ? coursePackDesc.hashCode() : 0 );
            result=result*37+( targetUser!=null ? targetUser.hashCode() : 0 );
            result=result*37+( isFree!=null ? isFree.hashCode() : 0 );
            result=result*37+( coursePrice!=null ? coursePrice.hashCode() : 0 );
            result=result*37+( discountPrice!=null ? discountPrice.hashCode() : 0 );
            result=result*37+( priceDesc!=null ? priceDesc.hashCode() : 0 );
            result=result*37+( payState!=null ? payState.hashCode() : 0 );
            result=result*37+( payPerson!=null ? payPerson.hashCode() : 0 );
            hashCode=result;
        }
        return result;
    }

    /**
     * Mutable collector for the eleven fields. Each setter stores its argument unchecked and
     * returns this for chaining, so a missing required field surfaces only at build.
     */
    public static final class Builder extends Message.Builder<CoursePackageDetail> {
        public Long id;
        public String coursePackCove;
        public String coursePackTitle;
        public String coursePackDesc;
        public String targetUser;
        public Boolean isFree;
        public String coursePrice;
        public String discountPrice;
        public String priceDesc;
        public Boolean payState;
        public CoursePayPerson payPerson;

        public Builder() {
            super();
        }

        /**
         * Copies the message's field references into the builder, so a modified message can be
         * built from an existing one. With null the copy is skipped, leaving every field null.
         */
        public Builder(CoursePackageDetail message) {
            super(message);
            if( message!=null ) { 
                this.id=message.id;
                this.coursePackCove=message.coursePackCove;
                this.coursePackTitle=message.coursePackTitle;
                this.coursePackDesc=message.coursePackDesc;
                this.targetUser=message.targetUser;
                this.isFree=message.isFree;
                this.coursePrice=message.coursePrice;
                this.discountPrice=message.discountPrice;
                this.priceDesc=message.priceDesc;
                this.payState=message.payState;
                this.payPerson=message.payPerson;
            }
        }

        public Builder id(Long id) {
            this.id=id;
            return this;
        }

        public Builder coursePackCove(String coursePackCove) {
            this.coursePackCove=coursePackCove;
            return this;
        }

        public Builder coursePackTitle(String coursePackTitle) {
            this.coursePackTitle=coursePackTitle;
            return this;
        }

        public Builder coursePackDesc(String coursePackDesc) {
            this.coursePackDesc=coursePackDesc;
            return this;
        }

        public Builder targetUser(String targetUser) {
            this.targetUser=targetUser;
            return this;
        }

        public Builder isFree(Boolean isFree) {
            this.isFree=isFree;
            return this;
        }

        public Builder coursePrice(String coursePrice) {
            this.coursePrice=coursePrice;
            return this;
        }

        public Builder discountPrice(String discountPrice) {
            this.discountPrice=discountPrice;
            return this;
        }

        public Builder priceDesc(String priceDesc) {
            this.priceDesc=priceDesc;
            return this;
        }

        public Builder payState(Boolean payState) {
            this.payState=payState;
            return this;
        }

        public Builder payPerson(CoursePayPerson payPerson) {
            this.payPerson=payPerson;
            return this;
        }

        /**
         * checkRequiredFields throws if any REQUIRED field is still null; otherwise a new
         * immutable message is built from the builder's current values.
         */
        @Override
        public CoursePackageDetail build() {
            checkRequiredFields();
            return new CoursePackageDetail(this);
        }
    }
}
