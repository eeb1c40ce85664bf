/*
 * An immutable Wire message carrying three optional string fields, icon, content and url, at
 * protobuf tags 1 to 3. Instances come from the public constructor or from Builder. Builder's
 * fluent setters fill public fields, and build hands those fields to the private constructor.
 * Equality and hashing compare the three fields by value, and the hash is cached in the inherited
 * hashCode field after its first computation.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ShareMessage extends Message {

    /**
     * Neither constructor applies these defaults, so a field left unset stays null in the built
     * message.
     */
    public static final String DEFAULT_ICON = "";
    public static final String DEFAULT_CONTENT = "";
    public static final String DEFAULT_URL = "";
    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String icon;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String content;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String url;

    public ShareMessage(String icon, String content, String url) {
        this.icon = icon;
        this.content = content;
        this.url = url;
    }

    private ShareMessage(ShareMessage.Builder builder) {
        this(builder.icon, builder.content, builder.url);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof ShareMessage))
            return false;
        ShareMessage o = (ShareMessage) other;
        return equals(icon, o.icon) && equals(content, o.content) && equals(url, o.url);
    }

    /**
     * Folds the fields as (icon*37 + content)*37 + url, counting each null as 0. The result is
     * stored in the base class's hashCode field, where 0 means not yet computed. A message whose
     * fields are all null therefore hashes to 0 and is recomputed on every call.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = (icon != null ? icon.hashCode() : 0);
            result = result * 37 + (content != null ? content.hashCode() : 0);
            result = result * 37 + (url != null ? url.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ShareMessage> {

        public String icon;
        public String content;
        public String url;

        public Builder() {
        }

        public Builder(ShareMessage message) {
            super(message);
            if (message == null)
                return;
            this.icon = message.icon;
            this.content = message.content;
            this.url = message.url;
        }

        public ShareMessage.Builder icon(String icon) {
            this.icon = icon;
            return this;
        }

        public ShareMessage.Builder content(String content) {
            this.content = content;
            return this;
        }

        public ShareMessage.Builder url(String url) {
            this.url = url;
            return this;
        }

        /**
         * No field here is labelled REQUIRED, so build constructs directly without
         * checkRequiredFields and accepts even an empty builder.
         */
        @Override
        public ShareMessage build() {
            return new ShareMessage(this);
        }
    }
}
