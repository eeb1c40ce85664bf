/*
 * Holds one goods entry as an immutable Wire protobuf message. It has an int64 id and three
 * strings on tags 1 to 4, and all of them are optional. Instances come either from the public
 * constructor or from Builder, whose build passes its fields through the private constructor.
 * Equality and the cached hash both cover the same four fields in tag order, so two entries match
 * only when every field matches, null included.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CourseGoods extends Message {

    /**
     * Fixed so Java serialization does not fall back to a computed UID that would change with any
     * edit to the class.
     */
    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_GOODSDESC = "";
    public static final String DEFAULT_GOODSDETAIL = "";
    public static final String DEFAULT_GOODSIMAGE = "";
    /**
     * The constructor does not apply these defaults, so an unset field reads as null; only code
     * that reads these constants gets the default values.
     */
    public static final Long DEFAULT_GOODSID = 0L;

    /**
     * The tag number, not the declaration order, identifies each value in the encoded bytes, so
     * changing a tag breaks reading of data already encoded.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long goodsId;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String goodsDesc;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String goodsImage;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String goodsDetail;

    public CourseGoods(Long goodsId, String goodsDesc, String goodsImage, String goodsDetail) {
        this.goodsId = goodsId;
        this.goodsDesc = goodsDesc;
        this.goodsImage = goodsImage;
        this.goodsDetail = goodsDetail;
    }

    /**
     * Used by build; setBuilder passes the builder to the Wire base class so that state it kept,
     * such as unknown fields, reaches the message.
     */
    private CourseGoods(Builder builder) {
        this(builder.goodsId, builder.goodsDesc, builder.goodsImage, builder.goodsDetail);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof CourseGoods))
            return false;
        CourseGoods o = (CourseGoods) other;
        return equals(goodsId, o.goodsId) && equals(goodsDesc, o.goodsDesc)
                && equals(goodsImage, o.goodsImage) && equals(goodsDetail, o.goodsDetail);
    }

    @Override
    public int hashCode() {
        // Zero marks the cache as empty, and the fields are final, so a stored value never goes
        // stale. Example: goodsId = 5L with the other fields null gives 5, then 185, 6845 and
        // 253265.
        int result = hashCode;
        if (result == 0) {
            result = goodsId != null ? goodsId.hashCode() : 0;
            result = result * 37 + (goodsDesc != null ? goodsDesc.hashCode() : 0);
            result = result * 37 + (goodsImage != null ? goodsImage.hashCode() : 0);
            result = result * 37 + (goodsDetail != null ? goodsDetail.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<CourseGoods> {

        public Long goodsId;
        public String goodsDesc;
        public String goodsImage;
        public String goodsDetail;

        public Builder() {
        }

        /**
         * Copies an existing message so it can be edited and rebuilt. A null message yields an
         * empty builder with every field null.
         */
        public Builder(CourseGoods message) {
            super(message);
            if (message == null)
                return;
            this.goodsId = message.goodsId;
            this.goodsDesc = message.goodsDesc;
            this.goodsImage = message.goodsImage;
            this.goodsDetail = message.goodsDetail;
        }

        public Builder goodsId(Long goodsId) {
            this.goodsId = goodsId;
            return this;
        }

        public Builder goodsDesc(String goodsDesc) {
            this.goodsDesc = goodsDesc;
            return this;
        }

        public Builder goodsImage(String goodsImage) {
            this.goodsImage = goodsImage;
            return this;
        }

        public Builder goodsDetail(String goodsDetail) {
            this.goodsDetail = goodsDetail;
            return this;
        }

        @Override
        public CourseGoods build() {
            // No field here is REQUIRED, so nothing is checked before construction and an all-null
            // message is allowed.
            return new CourseGoods(this);
        }
    }

}
