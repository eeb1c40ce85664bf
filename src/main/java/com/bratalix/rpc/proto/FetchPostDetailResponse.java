/*
 * Reply message carrying a nested Post message plus two strings, postHtml and postUrl. The post
 * field's annotation gives no type, so Wire treats it as an embedded message. Builder fills the
 * three fields, and build() passes them, with the builder, to the private constructor. No field is
 * REQUIRED, so no required-field check runs. equals compares all three fields in order, and
 * hashCode caches their combination.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

public final class FetchPostDetailResponse extends Message
{

    private static final long serialVersionUID = 0L;

    /**
     * There is no default for post. These string defaults are not applied by the constructor, so
     * unset fields stay null.
     */
    public static final java.lang.String DEFAULT_POSTHTML = "";
    public static final java.lang.String DEFAULT_POSTURL = "";

    /**
     * Only the tag is given, so the field is encoded as a nested message of type Post.
     */
    @ProtoField( tag = 1 )
    public final Post post;

    @ProtoField( tag = 2, type = STRING )
    public final java.lang.String postHtml;

    @ProtoField( tag = 3, type = STRING )
    public final java.lang.String postUrl;

    public FetchPostDetailResponse(final Post post, final java.lang.String postHtml, final java.lang.String postUrl)
    {
        this.post = post;
        this.postHtml = postHtml;
        this.postUrl = postUrl;
    }

    private FetchPostDetailResponse(final Builder builder)
    {
        this(builder.post, builder.postHtml, builder.postUrl);
        setBuilder(builder);
    }

    @Override
    public boolean equals(final Object other)
    {
        if (other == this)
        {
            return true;
        }
        if (!(other instanceof FetchPostDetailResponse))
        {
            return false;
        }
        final FetchPostDetailResponse that = (FetchPostDetailResponse) other;
        return equals(this.post, that.post) && equals(this.postHtml, that.postHtml) && equals(this.postUrl, that.postUrl);
    }

    @Override
    public int hashCode()
    {
        int result = hashCode;
        if (result == 0)
        {
            // A set Post mixes in that message's own cached hashCode. If all three fields are null
            // the result is 0, which the cache reads as unset, so it is recomputed on every call.
            result = post != null ? post.hashCode() : 0;
            result = result * 37 + (postHtml != null ? postHtml.hashCode() : 0);
            result = result * 37 + (postUrl != null ? postUrl.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FetchPostDetailResponse>
    {

        public Post post;
        public java.lang.String postHtml;
        public java.lang.String postUrl;

        public Builder()
        {
        }

        public Builder(final FetchPostDetailResponse message)
        {
            super(message);
            if (message == null)
            {
                return;
            }
            // The Post reference is assigned directly, so the builder and the source message share
            // the same Post object.
            this.post = message.post;
            this.postHtml = message.postHtml;
            this.postUrl = message.postUrl;
        }

        public Builder post(final Post post)
        {
            this.post = post;
            return this;
        }

        public Builder postHtml(final java.lang.String postHtml)
        {
            this.postHtml = postHtml;
            return this;
        }

        public Builder postUrl(final java.lang.String postUrl)
        {
            this.postUrl = postUrl;
            return this;
        }

        @Override
        public FetchPostDetailResponse build()
        {
            // build() makes no required-field check, because every field here is optional.
            return new FetchPostDetailResponse(this);
        }
    }
}
