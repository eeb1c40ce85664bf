/*
 * Wraps a single required articleId as a Wire request message. It is built either directly or
 * through Builder, whose build() checks required fields first.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class FetchArticleShareInfoRequest extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Default for articleId. The constructor never applies it, so an unset articleId stays null
     * rather than 0.
     */
    public static final Long DEFAULT_ARTICLEID = 0L;

    @ProtoField(label = REQUIRED, type = INT64, tag = 1)
    public final Long articleId;

    public FetchArticleShareInfoRequest(Long articleId) {
        this.articleId = articleId;
    }

    private FetchArticleShareInfoRequest(Builder builder) {
        this(builder.articleId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof FetchArticleShareInfoRequest)) return false;
        FetchArticleShareInfoRequest o = (FetchArticleShareInfoRequest) other;
        // Equality rests on articleId alone, so two requests with the same id are equal whichever
        // constructor made them.
        return equals(articleId, o.articleId);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field. For articleId 5 the Long hash is 5, while a null
        // id gives 0 and is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = articleId != null ? articleId.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FetchArticleShareInfoRequest> {

        public Long articleId;

        public Builder() {
        }

        public Builder(FetchArticleShareInfoRequest message) {
            super(message);
            // A null message leaves articleId null once the base constructor has run.
            if (message == null) return;
            this.articleId = message.articleId;
        }

        public Builder articleId(Long articleId) {
            this.articleId = articleId;
            return this;
        }

        @Override
        public FetchArticleShareInfoRequest build() {
            // checkRequiredFields checks the REQUIRED articleId before the private constructor
            // runs.
            checkRequiredFields();
            return new FetchArticleShareInfoRequest(this);
        }
    }
}
