/*
 * Describes one banner entry as a Wire protobuf message with six fields, all REQUIRED: id, image,
 * a QuestionBannerType, content, description and a hits counter. Builder collects the values
 * through chained setters. build checks the required fields and passes the builder to a private
 * constructor, which delegates to the public one. equals compares all six fields, and hashCode
 * caches its result in the inherited hashCode field.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class QuestionBanner extends Message
{
    private static final long serialVersionUID = 0L;

    /**
     * Not applied automatically: an unset builder field reaches the message as null. DEFAULT_TYPE
     * is QUESTION, the enum value with wire number 1.
     */
    public static final Long               DEFAULT_ID          = Long.valueOf(0L);
    public static final String             DEFAULT_IMAGE       = "";
    public static final QuestionBannerType DEFAULT_TYPE        = QuestionBannerType.QUESTION;
    public static final String             DEFAULT_CONTENT     = "";
    public static final String             DEFAULT_DESCRIPTION = "";
    public static final Long               DEFAULT_HITS        = Long.valueOf(0L);

    /** id  */
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long               id;
    /** 图片  */
    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String             image;
    /** 问题推荐 banner type */
    @ProtoField(tag = 3, type = Message.Datatype.ENUM, label = Message.Label.REQUIRED)
    public final QuestionBannerType type;
    /** 主题  */
    @ProtoField(tag = 4, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String             content;
    /** 描述  */
    @ProtoField(tag = 5, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String             description;
    /** 阅读数  */
    @ProtoField(tag = 6, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long               hits;

    /**
     * Stores the arguments as given with no required-field check, so any of the six may be null
     * when this constructor is called directly.
     */
    public QuestionBanner(Long id, String image, QuestionBannerType type, String content, String description, Long hits)
    {
        this.id          = id;
        this.image       = image;
        this.type        = type;
        this.content     = content;
        this.description = description;
        this.hits        = hits;
    }

    private QuestionBanner(Builder builder)
    {
        this(builder.id, builder.image, builder.type, builder.content, builder.description, builder.hits);
        // Called after the this(...) delegation, which Java requires to come first.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj)
    {
        if(obj == this)
        {
            return true;
        }
        if(!(obj instanceof QuestionBanner))
        {
            return false;
        }
        QuestionBanner o = (QuestionBanner) obj;
        return equals(id, o.id) && equals(image, o.image) && equals(type, o.type) && equals(content, o.content)
               && equals(description, o.description) && equals(hits, o.hits);
    }

    /**
     * Folds the field hashes in field order as result * 37 + fieldHash. With id = 1, hits = 2 and
     * the other four fields null, the result is 1 * 37^5 + 2 = 69343959.
     */
    @Override
    public int hashCode()
    {
        int result = hashCode;
        // 0 means not yet computed. type is an enum, so its identity hash, and with it the cached
        // value, can differ between JVM runs.
        if(result == 0)
        {
            result = ((((((id != null) ? id.hashCode() : 0) * 37
                    + ((image != null) ? image.hashCode() : 0)) * 37
                    + ((type != null) ? type.hashCode() : 0)) * 37
                    + ((content != null) ? content.hashCode() : 0)) * 37
                    + ((description != null) ? description.hashCode() : 0)) * 37
                    + ((hits != null) ? hits.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<QuestionBanner>
    {
        public Long               id;
        public String             image;
        public QuestionBannerType type;
        public String             content;
        public String             description;
        public Long               hits;

        public Builder()
        {
        }

        /**
         * A null message leaves all fields null. Otherwise all six values are shared directly,
         * which is harmless because they are immutable types.
         */
        public Builder(QuestionBanner message)
        {
            super(message);
            if(message == null)
            {
                return;
            }
            this.id          = message.id;
            this.image       = message.image;
            this.type        = message.type;
            this.content     = message.content;
            this.description = message.description;
            this.hits        = message.hits;
        }

        /** id   */
        public Builder id(Long value)
        {
            this.id = value;
            return this;
        }

        /** 图片   */
        public Builder image(String value)
        {
            this.image = value;
            return this;
        }

        /** 问题推荐 banner type  */
        public Builder type(QuestionBannerType value)
        {
            this.type = value;
            return this;
        }

        /** 主题   */
        public Builder content(String value)
        {
            this.content = value;
            return this;
        }

        /** 描述   */
        public Builder description(String value)
        {
            this.description = value;
            return this;
        }

        /** 阅读数   */
        public Builder hits(Long value)
        {
            this.hits = value;
            return this;
        }

        @Override
        public QuestionBanner build()
        {
            // All six fields are REQUIRED, so leaving any one of them unset is caught here, before
            // the message is constructed.
            checkRequiredFields();
            return new QuestionBanner(this);
        }
    }
}
