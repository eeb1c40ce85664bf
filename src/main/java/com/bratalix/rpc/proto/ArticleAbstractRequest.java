/*
 * Wire message that requests one page of article summaries for a type id. Both fields are
 * REQUIRED, so build() fails until typeId and page are set. The private constructor then copies
 * them and passes the builder to setBuilder, and equals and hashCode use the same two fields.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ArticleAbstractRequest extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_TYPEID = 0L;
    /**
     * The default page of 0 is never applied by this class; an unset page stays null.
     */
    public static final Integer DEFAULT_PAGE = 0;

    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
    public final Long typeId;

    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.INT32)
    public final Integer page;

    public ArticleAbstractRequest(Long typeId, Integer page) {
        this.typeId = typeId;
        this.page = page;
    }

    private ArticleAbstractRequest(Builder builder) {
        this(builder.typeId, builder.page);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ArticleAbstractRequest)) {
            return false;
        }
        ArticleAbstractRequest o = (ArticleAbstractRequest)other;
        return equals(typeId, o.typeId) && equals(page, o.page);
    }

    @Override
    public int hashCode() {
        // Example: with typeId=2L and page=3 the hash starts at 2 and becomes 2*37+3=77, which is
        // cached. A result of 0 counts as not cached and is computed again.
        int result = hashCode;
        if (result == 0) {
            result = typeId != null ? typeId.hashCode() : 0;
            result = result * 37 + (page != null ? page.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ArticleAbstractRequest> {

        public Long typeId;
        public Integer page;

        public Builder() {
        }

        public Builder(ArticleAbstractRequest message) {
            super(message);
            // A null message gives an empty builder, so build() would throw for both fields.
            if (message == null)
                return;
            this.typeId = message.typeId;
            this.page = message.page;
        }

        public Builder typeId(Long typeId) {
            this.typeId = typeId;
            return this;
        }

        public Builder page(Integer page) {
            this.page = page;
            return this;
        }

        @Override
        public ArticleAbstractRequest build() {
            // This throws if typeId or page is still null; setting only typeId is not enough.
            checkRequiredFields();
            return new ArticleAbstractRequest(this);
        }
    }
}
