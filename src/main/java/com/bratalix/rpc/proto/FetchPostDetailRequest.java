/*
 * Request message naming a post by an INT64 id and a PostType enum value. Both fields are
 * optional, so build() skips the required-field check and either field may be null. The builder
 * path and the public constructor end in the same two assignments, and equals and hashCode cover
 * both fields.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.ENUM;
import static com.squareup.wire.Message.Datatype.INT64;

public final class FetchPostDetailRequest extends Message
{

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_POSTID = 0L;
    /**
     * ACTIVITY is the listed default, but neither constructor applies it, so a missing postType
     * stays null.
     */
    public static final PostType DEFAULT_POSTTYPE = PostType.ACTIVITY;

    @ProtoField( tag = 1, type = INT64 )
    public final Long postId;

    /**
     * The field is encoded as a protobuf enum. Its Java type is PostType.
     */
    @ProtoField( tag = 2, type = ENUM )
    public final PostType postType;

    public FetchPostDetailRequest(final Long postId, final PostType postType)
    {
        this.postId = postId;
        this.postType = postType;
    }

    private FetchPostDetailRequest(final Builder builder)
    {
        this(builder.postId, builder.postType);
        setBuilder(builder);
    }

    @Override
    public boolean equals(final Object other)
    {
        if (other == this)
        {
            return true;
        }
        if (!(other instanceof FetchPostDetailRequest))
        {
            return false;
        }
        final FetchPostDetailRequest that = (FetchPostDetailRequest) other;
        return equals(this.postId, that.postId) && equals(this.postType, that.postType);
    }

    @Override
    public int hashCode()
    {
        int result = hashCode;
        if (result == 0)
        {
            // postId 7 contributes Long.hashCode 7, which is then multiplied by 37 and added to
            // the enum's hashCode. That enum hash is Object identity, so the cached number can
            // differ between JVM runs, while equality of the constants does not.
            result = postId != null ? postId.hashCode() : 0;
            result = result * 37 + (postType != null ? postType.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FetchPostDetailRequest>
    {

        public Long postId;
        public PostType postType;

        public Builder()
        {
        }

        public Builder(final FetchPostDetailRequest message)
        {
            // With a null source, super(message) still runs, and the early return leaves both
            // builder fields null.
            super(message);
            if (message == null)
            {
                return;
            }
            this.postId = message.postId;
            this.postType = message.postType;
        }

        public Builder postId(final Long postId)
        {
            this.postId = postId;
            return this;
        }

        public Builder postType(final PostType postType)
        {
            this.postType = postType;
            return this;
        }

        @Override
        public FetchPostDetailRequest build()
        {
            return new FetchPostDetailRequest(this);
        }
    }
}
