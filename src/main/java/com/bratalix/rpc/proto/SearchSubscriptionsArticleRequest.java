/*
 * Carries a keyword search over subscription articles as an immutable Wire protobuf message, with
 * a required keyword and an optional page number. A Builder gathers both values. Its build()
 * checks the required keyword before the private constructor copies them in. equals and hashCode
 * compare both fields.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class SearchSubscriptionsArticleRequest extends Message {

    public static final String DEFAULT_KEYWORD = "";

    private static final long serialVersionUID = 0L;

    /**
     * The constructor never applies this default, so a request built without a page holds null
     * rather than 1.
     */
    public static final Integer DEFAULT_PAGE = 1;

    @ProtoField(tag = 1, type = STRING, label = REQUIRED)
    public final String keyWord;

    @ProtoField(tag = 2, type = INT32)
    public final Integer page;

    public SearchSubscriptionsArticleRequest(String keyWord, Integer page) {
        this.keyWord = keyWord;
        this.page = page;
    }

    private SearchSubscriptionsArticleRequest(Builder builder) {
        this(builder.keyWord, builder.page);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SearchSubscriptionsArticleRequest)) return false;
        SearchSubscriptionsArticleRequest o = (SearchSubscriptionsArticleRequest) other;
        return equals(keyWord, o.keyWord)
            && equals(page, o.page);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: keyWord "" and page 1 give 0*37+1 = 1. With both fields null the result is
            // 0, which is never cached, so that hash is recomputed on every call.
            result = keyWord != null ? keyWord.hashCode() : 0;
            result = result * 37 + (page != null ? page.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SearchSubscriptionsArticleRequest> {

        public String keyWord;
        public Integer page;

        public Builder() {
        }

        public Builder(SearchSubscriptionsArticleRequest message) {
            super(message);
            if (message == null) return;
            this.keyWord = message.keyWord;
            this.page = message.page;
        }

        public Builder keyWord(String keyWord) {
            this.keyWord = keyWord;
            return this;
        }

        public Builder page(Integer page) {
            this.page = page;
            return this;
        }

        @Override
        public SearchSubscriptionsArticleRequest build() {
            // Fails while keyWord, the only REQUIRED field, is still null. page may stay unset.
            checkRequiredFields();
            return new SearchSubscriptionsArticleRequest(this);
        }
    }

}
