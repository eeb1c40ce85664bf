/*
 * Immutable Wire protocol-buffer message holding one course payment's data: two numeric ids, an
 * optional return URL, a signature string and two more URL strings. The nested Builder collects
 * the fields. Its build verifies the five REQUIRED ones and passes the builder to the private
 * constructor. equals and hashCode cover all six fields in declaration order, and the hash is
 * cached on the inherited hashCode field.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CoursePay extends Message
{
    private static final long serialVersionUID = 0L;

    /**
     * orderId, partnerId, sign, payUrl and wholeUrl are required; returnUrl alone may be null in a
     * built message.
     */
    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long orderId;

    public static final Long DEFAULT_ORDERID = 0L;

    @ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long partnerId;

    public static final Long DEFAULT_PARTNERID = 0L;

    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String returnUrl;

    public static final String DEFAULT_RETURNURL = "";

    @ProtoField(tag = 4, type = Datatype.STRING, label = Label.REQUIRED)
    public final String sign;

    public static final String DEFAULT_SIGN = "";

    @ProtoField(tag = 5, type = Datatype.STRING, label = Label.REQUIRED)
    public final String payUrl;

    public static final String DEFAULT_PAYURL = "";

    @ProtoField(tag = 6, type = Datatype.STRING, label = Label.REQUIRED)
    public final String wholeUrl;

    public static final String DEFAULT_WHOLEURL = "";

    /**
     * Stores the arguments unchanged, with no required-field check and no DEFAULT_ substitution.
     * Only Builder.build enforces the required fields.
     */
    public CoursePay(Long orderId, Long partnerId, String returnUrl, String sign, String payUrl, String wholeUrl) {
        this.orderId = orderId;
        this.partnerId = partnerId;
        this.returnUrl = returnUrl;
        this.sign = sign;
        this.payUrl = payUrl;
        this.wholeUrl = wholeUrl;
    }

    private CoursePay(Builder builder) {
        this(builder.orderId, builder.partnerId, builder.returnUrl, builder.sign, builder.payUrl, builder.wholeUrl);
        setBuilder(builder);
    }

    /**
     * Compares field by field with the null-safe helper in declaration order, returning false at
     * the first difference. wholeUrl is checked last and decides the result when every other field
     * matches.
     */
    @Override
    public boolean equals(Object other) {
        boolean equal=true;
        if( this != other ) { 
            if( !( other instanceof CoursePay ) ) { 
                equal=false;
            } else {
                CoursePay o=(CoursePay)other;
                if( !equals( orderId , o.orderId ) ) { 
                    return false;
                }
                if( !equals( partnerId , o.partnerId ) ) { 
                    return false;
                }
                if( !equals( returnUrl , o.returnUrl ) ) { 
                    return false;
                }
                if( !equals( sign , o.sign ) ) { 
                    return false;
                }
                if( !equals( payUrl , o.payUrl ) ) { 
                    return false;
                }
                if( !equals( wholeUrl , o.wholeUrl ) ) { 
                    equal=false;
                } else {
                        equal=true;
                }
            }
        }
        return equal;
    }

    /**
     * Seeds with orderId's hash, then takes result*37 plus each later field's hash, or 0 for null.
     * Example with orderId=1L, partnerId=2L and the rest null: 1*37+2=39, then returnUrl gives
     * 39*37=1443, and three more multiplications by 37 follow for sign, payUrl and wholeUrl. A
     * computed 0 cannot be told apart from "uncached", so it is recomputed on each call.
     */
    @Override
    public int hashCode() {
        int result=hashCode;
        if( result==0 ) { 
            if( orderId!=null ) { 
                result=orderId.hashCode();
            } else {
                result=0;
            }
            result=result*37+( partnerId!=null ? partnerId.hashCode() : 0 );
            result=result*37+( returnUrl!=null ? returnUrl.hashCode() : 0 );
            result=result*37+( sign!=null ? sign.hashCode() : 0 );
            result=result*37+( payUrl!=null ? payUrl.hashCode() : 0 );
            result=result*37+( wholeUrl!=null ? wholeUrl.hashCode() : 0 );
            hashCode=result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<CoursePay> {
        public Long orderId;
        public Long partnerId;
        public String returnUrl;
        public String sign;
        public String payUrl;
        public String wholeUrl;

        public Builder() {
            super();
        }

        /**
         * Starts from an existing message's values so one field can be changed and a new message
         * built. With null the copy is skipped.
         */
        public Builder(CoursePay message) {
            super(message);
            if( message!=null ) { 
                this.orderId=message.orderId;
                this.partnerId=message.partnerId;
                this.returnUrl=message.returnUrl;
                this.sign=message.sign;
                this.payUrl=message.payUrl;
                this.wholeUrl=message.wholeUrl;
            }
        }

        public Builder orderId(Long orderId) {
            this.orderId=orderId;
            return this;
        }

        public Builder partnerId(Long partnerId) {
            this.partnerId=partnerId;
            return this;
        }

        public Builder returnUrl(String returnUrl) {
            this.returnUrl=returnUrl;
            return this;
        }

        public Builder sign(String sign) {
            this.sign=sign;
            return this;
        }

        public Builder payUrl(String payUrl) {
            this.payUrl=payUrl;
            return this;
        }

        public Builder wholeUrl(String wholeUrl) {
            this.wholeUrl=wholeUrl;
            return this;
        }

        /**
         * Fails through checkRequiredFields when any of the five required fields is null, so a
         * builder with only orderId set cannot be built.
         */
        @Override
        public CoursePay build() {
            checkRequiredFields();
            return new CoursePay(this);
        }
    }
}
