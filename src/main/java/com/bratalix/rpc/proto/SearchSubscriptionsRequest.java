/*
 * Requests subscriptions matching a keyword as an immutable Wire protobuf message, with optional
 * sinceId and fetchLength values. No field is labelled REQUIRED, so build() goes straight to the
 * private constructor, and any field left unset stays null. equals compares all three fields.
 * hashCode combines them and is stored in the base class's cached field once non-zero.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;

public final class SearchSubscriptionsRequest extends Message {

    public static final String DEFAULT_KEYWORD = "";

    private static final long serialVersionUID = 0L;

    /**
     * Neither default is applied by the constructor. A request built without sinceId or
     * fetchLength carries null, not 0 or 20.
     */
    public static final Long DEFAULT_SINCEID = 0L;
    public static final Integer DEFAULT_FETCHLENGTH = 20;

    @ProtoField(tag = 1, type = STRING)
    public final String keyWord;

    @ProtoField(tag = 2, type = INT64)
    public final Long sinceId;

    @ProtoField(tag = 3, type = INT32)
    public final Integer fetchLength;

    public SearchSubscriptionsRequest(String keyWord, Long sinceId, Integer fetchLength) {
        this.keyWord = keyWord;
        this.sinceId = sinceId;
        this.fetchLength = fetchLength;
    }

    private SearchSubscriptionsRequest(Builder builder) {
        this(builder.keyWord, builder.sinceId, builder.fetchLength);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SearchSubscriptionsRequest)) return false;
        SearchSubscriptionsRequest o = (SearchSubscriptionsRequest) other;
        return equals(keyWord, o.keyWord)
            && equals(sinceId, o.sinceId)
            && equals(fetchLength, o.fetchLength);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: keyWord null, sinceId 0 and fetchLength 20 give 0, then 0*37+0 = 0, then
            // 0*37+20 = 20. Long.hashCode folds the high and low 32 bits together, so distinct ids
            // can share a hash.
            result = keyWord != null ? keyWord.hashCode() : 0;
            result = result * 37 + (sinceId != null ? sinceId.hashCode() : 0);
            result = result * 37 + (fetchLength != null ? fetchLength.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SearchSubscriptionsRequest> {

        public String keyWord;
        public Long sinceId;
        public Integer fetchLength;

        public Builder() {
        }

        public Builder(SearchSubscriptionsRequest message) {
            super(message);
            if (message == null) return;
            this.keyWord = message.keyWord;
            this.sinceId = message.sinceId;
            this.fetchLength = message.fetchLength;
        }

        public Builder keyWord(String keyWord) {
            this.keyWord = keyWord;
            return this;
        }

        public Builder sinceId(Long sinceId) {
            this.sinceId = sinceId;
            return this;
        }

        public Builder fetchLength(Integer fetchLength) {
            this.fetchLength = fetchLength;
            return this;
        }

        @Override
        public SearchSubscriptionsRequest build() {
            // No checkRequiredFields call is made because none of the three fields is labelled
            // REQUIRED, so even an empty builder builds.
            return new SearchSubscriptionsRequest(this);
        }
    }

}
