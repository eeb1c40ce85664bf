/*
 * Wire message that returns a page of article summaries and a flag saying whether more pages
 * follow. The REPEATED list goes through immutableCopyOf in the constructor and through
 * checkForNulls when it is set on the builder. hasMore is REQUIRED, so build() fails while it is
 * null. equals and hashCode combine the list with the flag.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ArticleAbstractResponse extends Message {

    private static final long serialVersionUID = 0L;

    public static final List<ArticleAbstract> DEFAULT_ABSTRACT = Collections.emptyList();
    public static final Boolean DEFAULT_HASMORE = false;

    /**
     * The leading underscore keeps the name clear of the Java keyword abstract.
     */
    @ProtoField(label = Message.Label.REPEATED, messageType = ArticleAbstract.class, tag = 1)
    public final List<ArticleAbstract> _abstract;

    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.BOOL)
    public final Boolean hasMore;

    public ArticleAbstractResponse(List<ArticleAbstract> _abstract, Boolean hasMore) {
        this._abstract = immutableCopyOf(_abstract);
        this.hasMore = hasMore;
    }

    private ArticleAbstractResponse(Builder builder) {
        this(builder._abstract, builder.hasMore);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ArticleAbstractResponse)) {
            return false;
        }
        ArticleAbstractResponse o = (ArticleAbstractResponse) other;
        return equals(_abstract, o._abstract) && equals(hasMore, o.hasMore);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list seeds the hash with 1, the same value List.hashCode gives an empty list.
            // Example: an empty list with hasMore=true gives 1*37+1231=1268, where 1231 is
            // Boolean.TRUE's hash.
            result = _abstract != null ? _abstract.hashCode() : 1;
            result = result * 37 + (hasMore != null ? hasMore.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ArticleAbstractResponse> {

        public List<ArticleAbstract> _abstract;
        public Boolean hasMore;

        public Builder() {
        }

        public Builder(ArticleAbstractResponse message) {
            super(message);
            // A null message leaves both the list and the flag null.
            if (message == null)
                return;
            this._abstract = copyOf(message._abstract);
            this.hasMore = message.hasMore;
        }

        public Builder _abstract(List<ArticleAbstract> _abstract) {
            this._abstract = checkForNulls(_abstract);
            return this;
        }

        public Builder hasMore(Boolean hasMore) {
            this.hasMore = hasMore;
            return this;
        }

        @Override
        public ArticleAbstractResponse build() {
            // Only hasMore is REQUIRED; a builder whose list was never set still passes this
            // check.
            checkRequiredFields();
            return new ArticleAbstractResponse(this);
        }
    }
}
