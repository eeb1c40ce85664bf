/*
 * Describes one content record as an immutable Wire protobuf message with nineteen fields: seven
 * Longs, eight Strings, two Booleans, a repeated list of Tag messages and a KnowledegeContentType
 * value. Fourteen fields are REQUIRED, four are optional and one is repeated. Values reach the
 * public constructor directly, by position, or through the nested Builder. The Builder's build()
 * checks the required fields and then passes every builder field to the private constructor in the
 * same order. equals and hashCode walk all nineteen fields in tag order, and hashCode caches its
 * result in the inherited hashCode field.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class Knowledge extends Message {

    /**
     * There is one default constant per field, nineteen in all. The constructor never applies
     * them, so any field left unset stays null rather than taking these values.
     */
    public static final String DEFAULT_AUTHORAVATAR = "";
    public static final String DEFAULT_AUTHORNAME = "";
    public static final String DEFAULT_AUTHORTITLE = "";
    public static final String DEFAULT_CONTENT = "";
    public static final String DEFAULT_CONTENTURL = "";
    public static final String DEFAULT_COVERPICURL = "";
    public static final String DEFAULT_DESCRIPTION = "";
    public static final String DEFAULT_TITLE = "";
    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_ID = 0L;
    public static final Long DEFAULT_AUTHORID = 0L;
    public static final Long DEFAULT_FAVORITENUM = 0L;
    public static final Long DEFAULT_LIKEDNUM = 0L;
    public static final Long DEFAULT_REPLYNUM = 0L;
    public static final Boolean DEFAULT_HASFAVORITE = Boolean.valueOf(false);
    public static final Long DEFAULT_CREATEON = 0L;
    public static final Long DEFAULT_UPDATEON = 0L;
    /**
     * An empty list serves as the default for the repeated tags field.
     */
    public static final List<Tag> DEFAULT_TAGS = Collections.emptyList();
    public static final Boolean DEFAULT_HASLIKED = Boolean.valueOf(false);
    /**
     * This is declared without a value and set to K_PLAIN in the static block near the end of the
     * class.
     */
    public static final KnowledegeContentType DEFAULT_CONTENTTYPE;
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
    public final Long id;
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.STRING)
    public final String title;
    @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.INT64)
    public final Long authorId;
    @ProtoField(label = Message.Label.REQUIRED, tag = 4, type = Message.Datatype.STRING)
    public final String authorName;
    /**
     * authorTitle and authorAvatar carry no label, so they are optional and build() accepts them
     * as null.
     */
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String authorTitle;
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public final String authorAvatar;
    @ProtoField(label = Message.Label.REQUIRED, tag = 7, type = Message.Datatype.INT64)
    public final Long favoriteNum;
    @ProtoField(label = Message.Label.REQUIRED, tag = 8, type = Message.Datatype.INT64)
    public final Long likedNum;
    @ProtoField(label = Message.Label.REQUIRED, tag = 9, type = Message.Datatype.INT64)
    public final Long replyNum;
    /**
     * hasFavorite is optional, like hasLiked at tag 14, so either flag may be null in a built
     * message.
     */
    @ProtoField(tag = 10, type = Message.Datatype.BOOL)
    public final Boolean hasFavorite;
    @ProtoField(label = Message.Label.REQUIRED, tag = 11, type = Message.Datatype.INT64)
    public final Long createOn;
    @ProtoField(label = Message.Label.REQUIRED, tag = 12, type = Message.Datatype.INT64)
    public final Long updateOn;
    /**
     * tags is the only repeated field and the only one holding nested messages. The constructor
     * stores it through immutableCopyOf instead of keeping the caller's list.
     */
    @ProtoField(label = Message.Label.REPEATED, messageType = Tag.class, tag = 13)
    public final List<Tag> tags;
    @ProtoField(tag = 14, type = Message.Datatype.BOOL)
    public final Boolean hasLiked;
    @ProtoField(label = Message.Label.REQUIRED, tag = 15, type = Message.Datatype.STRING)
    public final String description;
    @ProtoField(label = Message.Label.REQUIRED, tag = 16, type = Message.Datatype.STRING)
    public final String content;
    @ProtoField(label = Message.Label.REQUIRED, tag = 17, type = Message.Datatype.STRING)
    public final String contentUrl;
    @ProtoField(label = Message.Label.REQUIRED, tag = 18, type = Message.Datatype.STRING)
    public final String coverPicUrl;
    /**
     * contentType is the last required field; its wire number comes from
     * KnowledegeContentType.getValue.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 19, type = Message.Datatype.ENUM)
    public final KnowledegeContentType contentType;

    /**
     * Parameters follow tag order 1 to 19. Several neighbours share a type, such as favoriteNum,
     * likedNum and replyNum (all Long) or description, content, contentUrl and coverPicUrl (all
     * String). Swapping two of them still compiles and silently mixes up the values.
     */
    public Knowledge(Long id, String title, Long authorId, String authorName, String authorTitle, String authorAvatar, Long favoriteNum, Long likedNum, Long replyNum, Boolean hasFavorite, Long createOn, Long updateOn, List<Tag> tags, Boolean hasLiked, String description, String content, String contentUrl, String coverPicUrl, KnowledegeContentType contentType) {
        this.id = id;
        this.title = title;
        this.authorId = authorId;
        this.authorName = authorName;
        this.authorTitle = authorTitle;
        this.authorAvatar = authorAvatar;
        this.favoriteNum = favoriteNum;
        this.likedNum = likedNum;
        this.replyNum = replyNum;
        this.hasFavorite = hasFavorite;
        this.createOn = createOn;
        this.updateOn = updateOn;
        this.tags = immutableCopyOf(tags);
        this.hasLiked = hasLiked;
        this.description = description;
        this.content = content;
        this.contentUrl = contentUrl;
        this.coverPicUrl = coverPicUrl;
        this.contentType = contentType;
    }

    private Knowledge(com.bratalix.rpc.proto.Knowledge.Builder builder) {
        // Builder fields are passed by position, so this call must track the public constructor's
        // parameter list exactly whenever a field is added or moved.
        this(builder.id, builder.title, builder.authorId, builder.authorName, builder.authorTitle, builder.authorAvatar, builder.favoriteNum, builder.likedNum, builder.replyNum, builder.hasFavorite, builder.createOn, builder.updateOn, builder.tags, builder.hasLiked, builder.description, builder.content, builder.contentUrl, builder.coverPicUrl, builder.contentType);
        this.setBuilder(builder);
    }

    public boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof com.bratalix.rpc.proto.Knowledge)) {
            return false;
        } else {
            com.bratalix.rpc.proto.Knowledge that = (com.bratalix.rpc.proto.Knowledge)other;
            // Each of the nineteen fields is compared with the inherited helper, in tag order, so
            // two messages that leave the same optional field null still match. The && chain stops
            // at the first field that differs.
            return equals(this.id, that.id) && equals(this.title, that.title) && equals(this.authorId, that.authorId) && equals(this.authorName, that.authorName) && equals(this.authorTitle, that.authorTitle) && equals(this.authorAvatar, that.authorAvatar) && equals(this.favoriteNum, that.favoriteNum) && equals(this.likedNum, that.likedNum) && equals(this.replyNum, that.replyNum) && equals(this.hasFavorite, that.hasFavorite) && equals(this.createOn, that.createOn) && equals(this.updateOn, that.updateOn) && equals(this.tags, that.tags) && equals(this.hasLiked, that.hasLiked) && equals(this.description, that.description) && equals(this.content, that.content) && equals(this.contentUrl, that.contentUrl) && equals(this.coverPicUrl, that.coverPicUrl) && equals(this.contentType, that.contentType);
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        if(result == 0) {
            // Each step multiplies the running value by 37 and adds the next field's hash. For id
            // 1 and title null, the first two steps give 1 and 1*37+0 = 37. Over nineteen fields
            // the value usually overflows int and wraps, which is harmless for hashing.
            result = this.id != null?this.id.hashCode():0;
            result = result * 37 + (this.title != null?this.title.hashCode():0);
            result = result * 37 + (this.authorId != null?this.authorId.hashCode():0);
            result = result * 37 + (this.authorName != null?this.authorName.hashCode():0);
            result = result * 37 + (this.authorTitle != null?this.authorTitle.hashCode():0);
            result = result * 37 + (this.authorAvatar != null?this.authorAvatar.hashCode():0);
            result = result * 37 + (this.favoriteNum != null?this.favoriteNum.hashCode():0);
            result = result * 37 + (this.likedNum != null?this.likedNum.hashCode():0);
            result = result * 37 + (this.replyNum != null?this.replyNum.hashCode():0);
            result = result * 37 + (this.hasFavorite != null?this.hasFavorite.hashCode():0);
            result = result * 37 + (this.createOn != null?this.createOn.hashCode():0);
            result = result * 37 + (this.updateOn != null?this.updateOn.hashCode():0);
            // A null tags list adds 1, the same as List.hashCode of an empty list, unlike the 0
            // added for every other null field.
            result = result * 37 + (this.tags != null?this.tags.hashCode():1);
            result = result * 37 + (this.hasLiked != null?this.hasLiked.hashCode():0);
            result = result * 37 + (this.description != null?this.description.hashCode():0);
            result = result * 37 + (this.content != null?this.content.hashCode():0);
            result = result * 37 + (this.contentUrl != null?this.contentUrl.hashCode():0);
            result = result * 37 + (this.coverPicUrl != null?this.coverPicUrl.hashCode():0);
            result = result * 37 + (this.contentType != null?this.contentType.hashCode():0);
            // A final sum that happens to be 0 is stored as 0 and so is recomputed on each call;
            // the result is still correct.
            this.hashCode = result;
        }

        return result;
    }

    static {
        // Runs during class initialization, so DEFAULT_CONTENTTYPE already holds K_PLAIN before
        // code outside the class can read it.
        DEFAULT_CONTENTTYPE = KnowledegeContentType.K_PLAIN;
    }

    /**
     * The Builder is a mutable holder whose public fields can be set directly or through the
     * chaining setters. Apart from the tags setter, nothing is checked until build().
     */
    public static final class Builder extends Message.Builder<com.bratalix.rpc.proto.Knowledge> {

        public Long id;
        public String title;
        public Long authorId;
        public String authorName;
        public String authorTitle;
        public String authorAvatar;
        public Long favoriteNum;
        public Long likedNum;
        public Long replyNum;
        public Boolean hasFavorite;
        public Long createOn;
        public Long updateOn;
        public List<Tag> tags;
        public Boolean hasLiked;
        public String description;
        public String content;
        public String contentUrl;
        public String coverPicUrl;
        public KnowledegeContentType contentType;

        public Builder() {
        }

        /**
         * Starts from an existing message. A null message leaves every field null. tags goes
         * through copyOf instead of being assigned directly, so the builder does not hold the
         * message's own list.
         */
        public Builder(com.bratalix.rpc.proto.Knowledge message) {
            super(message);
            if(message != null) {
                this.id = message.id;
                this.title = message.title;
                this.authorId = message.authorId;
                this.authorName = message.authorName;
                this.authorTitle = message.authorTitle;
                this.authorAvatar = message.authorAvatar;
                this.favoriteNum = message.favoriteNum;
                this.likedNum = message.likedNum;
                this.replyNum = message.replyNum;
                this.hasFavorite = message.hasFavorite;
                this.createOn = message.createOn;
                this.updateOn = message.updateOn;
                this.tags = copyOf(message.tags);
                this.hasLiked = message.hasLiked;
                this.description = message.description;
                this.content = message.content;
                this.contentUrl = message.contentUrl;
                this.coverPicUrl = message.coverPicUrl;
                this.contentType = message.contentType;
            }

        }

        /**
         * Each setter only assigns and returns the builder for chaining; calling a setter twice
         * keeps the later value.
         */
        public com.bratalix.rpc.proto.Knowledge.Builder id(Long id) {
            this.id = id;
            return this;
        }

        public com.bratalix.rpc.proto.Knowledge.Builder title(String title) {
            this.title = title;
            return this;
        }

        public com.bratalix.rpc.proto.Knowledge.Builder authorId(Long authorId) {
            this.authorId = authorId;
            return this;
        }

        public com.bratalix.rpc.proto.Knowledge.Builder authorName(String authorName) {
            this.authorName = authorName;
            return this;
        }

        public com.bratalix.rpc.proto.Knowledge.Builder authorTitle(String authorTitle) {
            this.authorTitle = authorTitle;
            return this;
        }

        public com.bratalix.rpc.proto.Knowledge.Builder authorAvatar(String authorAvatar) {
            this.authorAvatar = authorAvatar;
            return this;
        }

        public com.bratalix.rpc.proto.Knowledge.Builder favoriteNum(Long favoriteNum) {
            this.favoriteNum = favoriteNum;
            return this;
        }

        public com.bratalix.rpc.proto.Knowledge.Builder likedNum(Long likedNum) {
            this.likedNum = likedNum;
            return this;
        }

        public com.bratalix.rpc.proto.Knowledge.Builder replyNum(Long replyNum) {
            this.replyNum = replyNum;
            return this;
        }

        /**
         * hasFavorite and hasLiked may stay unset, since build() does not require them.
         */
        public com.bratalix.rpc.proto.Knowledge.Builder hasFavorite(Boolean hasFavorite) {
            this.hasFavorite = hasFavorite;
            return this;
        }

        public com.bratalix.rpc.proto.Knowledge.Builder createOn(Long createOn) {
            this.createOn = createOn;
            return this;
        }

        public com.bratalix.rpc.proto.Knowledge.Builder updateOn(Long updateOn) {
            this.updateOn = updateOn;
            return this;
        }

        public com.bratalix.rpc.proto.Knowledge.Builder tags(List<Tag> tags) {
            // The list passes through the Wire helper that rejects null elements, so a bad list
            // fails here rather than at build().
            this.tags = checkForNulls(tags);
            return this;
        }

        public com.bratalix.rpc.proto.Knowledge.Builder hasLiked(Boolean hasLiked) {
            this.hasLiked = hasLiked;
            return this;
        }

        public com.bratalix.rpc.proto.Knowledge.Builder description(String description) {
            this.description = description;
            return this;
        }

        public com.bratalix.rpc.proto.Knowledge.Builder content(String content) {
            this.content = content;
            return this;
        }

        public com.bratalix.rpc.proto.Knowledge.Builder contentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public com.bratalix.rpc.proto.Knowledge.Builder coverPicUrl(String coverPicUrl) {
            this.coverPicUrl = coverPicUrl;
            return this;
        }

        /**
         * Leaving contentType null makes build() fail, even though a default constant exists for
         * it.
         */
        public com.bratalix.rpc.proto.Knowledge.Builder contentType(KnowledegeContentType contentType) {
            this.contentType = contentType;
            return this;
        }

        public com.bratalix.rpc.proto.Knowledge build() {
            // Throws if any required field is null: id, title, authorId, authorName, favoriteNum,
            // likedNum, replyNum, createOn, updateOn, description, content, contentUrl,
            // coverPicUrl or contentType.
            this.checkRequiredFields();
            return new com.bratalix.rpc.proto.Knowledge(this);
        }
    }
}
