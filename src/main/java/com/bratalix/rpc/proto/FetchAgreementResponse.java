/*
 * Holds the reply to an agreement fetch as an immutable protobuf message with three optional
 * fields: a Post, an HTML string and a URL string. Builder collects values in any order, or starts
 * from an existing message, and hands itself to the private constructor, which also keeps the
 * builder's unknown fields through setBuilder. equals and hashCode consider only the three
 * declared fields.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FetchAgreementResponse extends Message {
    private static final long serialVersionUID = 0L;

    /**
     * The constructor does not apply these defaults; an unset postHtml or postUrl stays null, so
     * readers must substitute them.
     */
    public static final String DEFAULT_POSTHTML = "";
    public static final String DEFAULT_POSTURL = "";

    /**
     * Tag numbers fix the encoded form, so renumbering breaks data already written.
     */
    @ProtoField(tag = 1)
    public final Post post;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String postHtml;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String postUrl;

    public FetchAgreementResponse(Post post, String postHtml, String postUrl) {
        this.post = post;
        this.postHtml = postHtml;
        this.postUrl = postUrl;
    }

    private FetchAgreementResponse(Builder builder) {
        this(builder.post, builder.postHtml, builder.postUrl);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof FetchAgreementResponse)) return false;
        FetchAgreementResponse that = (FetchAgreementResponse) o;
        return equals(post, that.post)
                && equals(postHtml, that.postHtml)
                && equals(postUrl, that.postUrl);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field; a result of exactly 0 is not kept and is
        // recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = post != null ? post.hashCode() : 0;
            result = result * 37 + (postHtml != null ? postHtml.hashCode() : 0);
            result = result * 37 + (postUrl != null ? postUrl.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FetchAgreementResponse> {

        public Post post;
        public String postHtml;
        public String postUrl;

        public Builder() {
        }

        public Builder(FetchAgreementResponse message) {
            super(message);
            if (message == null) return;
            this.post = message.post;
            this.postHtml = message.postHtml;
            this.postUrl = message.postUrl;
        }

        public Builder post(Post post) {
            this.post = post;
            return this;
        }

        public Builder postHtml(String postHtml) {
            this.postHtml = postHtml;
            return this;
        }

        public Builder postUrl(String postUrl) {
            this.postUrl = postUrl;
            return this;
        }

        @Override
        public FetchAgreementResponse build() {
            return new FetchAgreementResponse(this);
        }
    }
}
