/*
 * Wire message describing one goods entry with four required fields: an int64 id and three strings
 * for the name, the image link and the detail link. Builder collects the values, optionally seeded
 * from an existing Goods, and build insists that all four are set. equals compares the fields in
 * declaration order, and hashCode folds them with a multiplier of 37, caching the result on the
 * instance.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class Goods extends Message {

    public static final Long DEFAULT_ID = 0L;
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_IMAGEURL = "";
    public static final String DEFAULT_DETAILURL = "";

    private static final long serialVersionUID = 0L;
    /**
     * 商品Id
     */
    @ProtoField(tag = 1, type = INT64, label = REQUIRED)
    public final Long id;
    /**
     * 商品名称
     */
    @ProtoField(tag = 2, type = STRING, label = REQUIRED)
    public final String name;
    /**
     * 商品图片链接地址
     */
    @ProtoField(tag = 3, type = STRING, label = REQUIRED)
    public final String imageUrl;
    /**
     * 商品图片对应详情展示页面链接地址
     */
    @ProtoField(tag = 4, type = STRING, label = REQUIRED)
    public final String detailUrl;

    /**
     * The public constructor takes values as given with no required-field check, so nulls can
     * reach a Goods made this way.
     */
    public Goods(Long id, String name, String imageUrl, String detailUrl) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
        this.detailUrl = detailUrl;
    }

    private Goods(Builder builder) {
        // The Builder path reuses the field constructor, then attaches the builder's extra data
        // through setBuilder.
        this(builder.id, builder.name, builder.imageUrl, builder.detailUrl);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof Goods)) return false;
        Goods o1 = (Goods) o;
        // Stops at the first differing field; per field, null equals only null.
        return equals(id, o1.id)
                && equals(name, o1.name)
                && equals(imageUrl, o1.imageUrl)
                && equals(detailUrl, o1.detailUrl);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Folds as ((h(id)*37 + h(name))*37 + h(imageUrl))*37 + h(detailUrl), with null counting
        // as 0; id 1 with the rest null gives ((1*37)*37)*37 = 50653. A result of 0 is not cached
        // and is recomputed.
        return result != 0 ? result : (hashCode = ((((((id != null ? id.hashCode() : 0) * 37
                + (name != null ? name.hashCode() : 0)) * 37
                + (imageUrl != null ? imageUrl.hashCode() : 0)) * 37
                + (detailUrl != null ? detailUrl.hashCode() : 0)))));
    }

    public static final class Builder extends Message.Builder<Goods> {

        public Long id;
        public String name;
        public String imageUrl;
        public String detailUrl;

        public Builder() { }

        /**
         * Copies all four fields so one can be changed before rebuilding; a null message leaves
         * them all null.
         */
        public Builder(Goods message) {
            super(message);
            if (message == null) return;
            this.id = message.id;
            this.name = message.name;
            this.imageUrl = message.imageUrl;
            this.detailUrl = message.detailUrl;
        }

        /**
         * 商品Id
         */
        public Builder id(Long id) {
            this.id = id;
            return this;
        }

        /**
         * 商品名称
         */
        public Builder name(String name) {
            this.name = name;
            return this;
        }

        /**
         * 商品图片链接地址
         */
        public Builder imageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        /**
         * 商品图片对应详情展示页面链接地址
         */
        public Builder detailUrl(String detailUrl) {
            this.detailUrl = detailUrl;
            return this;
        }

        @Override
        public Goods build() {
            // Throws when any of the four fields is still null.
            checkRequiredFields();
            return new Goods(this);
        }
    }
}
