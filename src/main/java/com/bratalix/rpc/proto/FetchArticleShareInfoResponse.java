/*
 * Carries one required ArticleShareInfo as a Wire response message. It is created directly or
 * through Builder, which checks required fields in build(). Equality and hashing defer entirely to
 * the nested ArticleShareInfo.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Label.REQUIRED;

public final class FetchArticleShareInfoResponse extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * No datatype is given here, unlike the scalar fields of the other messages, because the field
     * holds the nested ArticleShareInfo message.
     */
    @ProtoField(label = REQUIRED, tag = 1)
    public final ArticleShareInfo shareInfo;

    public FetchArticleShareInfoResponse(ArticleShareInfo shareInfo) {
        // The nested message is stored as given, with no list handling as in the repeated fields.
        this.shareInfo = shareInfo;
    }

    private FetchArticleShareInfoResponse(Builder builder) {
        this(builder.shareInfo);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof FetchArticleShareInfoResponse)) return false;
        FetchArticleShareInfoResponse o = (FetchArticleShareInfoResponse) other;
        return equals(shareInfo, o.shareInfo);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The hash is the nested message's own hash, cached in the inherited field. A null
            // shareInfo gives 0 and is recomputed on each call.
            result = shareInfo != null ? shareInfo.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FetchArticleShareInfoResponse> {

        public ArticleShareInfo shareInfo;

        public Builder() {
        }

        public Builder(FetchArticleShareInfoResponse message) {
            super(message);
            if (message == null) return;
            this.shareInfo = message.shareInfo;
        }

        public Builder shareInfo(ArticleShareInfo shareInfo) {
            this.shareInfo = shareInfo;
            return this;
        }

        @Override
        public FetchArticleShareInfoResponse build() {
            // Checks the REQUIRED shareInfo before construction.
            checkRequiredFields();
            return new FetchArticleShareInfoResponse(this);
        }
    }
}
