package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ArticleAbstract extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * These defaults are never read inside the class: an unset field stays null, and callers
	 * decide whether to substitute them.
	 */
	public static final Long DEFAULT_ID = 0L;
	public static final String DEFAULT_TITLE = "";
	public static final Long DEFAULT_TYPEID = 0L;
	public static final String DEFAULT_TYPENAME = "";
	public static final String DEFAULT_TITLEIMGURL = "";
	public static final String DEFAULT_DESCRIPTION = "";
	public static final String DEFAULT_COPYRIGHT = "";
	public static final String DEFAULT_CONTENT = "";
	public static final Long DEFAULT_HITS = 0L;
	public static final Long DEFAULT_PUBLISHON = 0L;
	public static final String DEFAULT_DETAILURL = "";
	public static final String DEFAULT_SHAREURL = "";

	/**
	 * Tags 1 to 12 follow the public constructor's parameter order, so positional calls line up
	 * with the schema; swapping two String arguments still compiles but mislabels the data.
	 */
	@ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
	public final Long id;

	@ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.STRING)
	public final String title;

	@ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.INT64)
	public final Long typeId;

	@ProtoField(label = Message.Label.REQUIRED, tag = 4, type = Message.Datatype.STRING)
	public final String typeName;

	@ProtoField(label = Message.Label.REQUIRED, tag = 5, type = Message.Datatype.STRING)
	public final String titleImgUrl;

	@ProtoField(label = Message.Label.REQUIRED, tag = 6, type = Message.Datatype.STRING)
	public final String description;

	@ProtoField(label = Message.Label.REQUIRED, tag = 7, type = Message.Datatype.STRING)
	public final String copyright;

	@ProtoField(label = Message.Label.REQUIRED, tag = 8, type = Message.Datatype.STRING)
	public final String content;

	@ProtoField(label = Message.Label.REQUIRED, tag = 9, type = Message.Datatype.INT64)
	public final Long hits;

	@ProtoField(label = Message.Label.REQUIRED, tag = 10, type = Message.Datatype.INT64)
	public final Long publishOn;

	@ProtoField(label = Message.Label.REQUIRED, tag = 11, type = Message.Datatype.STRING)
	public final String detailUrl;

	@ProtoField(label = Message.Label.REQUIRED, tag = 12, type = Message.Datatype.STRING)
	public final String shareUrl;

	/**
	 * Any argument may be null here, because only build() enforces the REQUIRED labels.
	 */
	public ArticleAbstract(Long id, String title, Long typeId, String typeName, String titleImgUrl, String description,
			String copyright, String content, Long hits, Long publishOn, String detailUrl, String shareUrl) {
		this.id = id;
		this.title = title;
		this.typeId = typeId;
		this.typeName = typeName;
		this.titleImgUrl = titleImgUrl;
		this.description = description;
		this.copyright = copyright;
		this.content = content;
		this.hits = hits;
		this.publishOn = publishOn;
		this.detailUrl = detailUrl;
		this.shareUrl = shareUrl;
	}

	private ArticleAbstract(Builder builder) {
		this(builder.id, builder.title, builder.typeId, builder.typeName, builder.titleImgUrl, builder.description,
				builder.copyright, builder.content, builder.hits, builder.publishOn, builder.detailUrl, builder.shareUrl);
		// This call must follow this(...), which Java requires to come first; it gives the Message
		// base the builder after every field is assigned.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ArticleAbstract)) {
			return false;
		}
		ArticleAbstract o = (ArticleAbstract) other;
		// Each field goes through Message's two-argument equals, so two nulls compare equal and a
		// null never matches a non-null value.
		return equals(id, o.id) && equals(title, o.title) && equals(typeId, o.typeId) && equals(typeName, o.typeName)
				&& equals(titleImgUrl, o.titleImgUrl) && equals(description, o.description)
				&& equals(copyright, o.copyright) && equals(content, o.content) && equals(hits, o.hits)
				&& equals(publishOn, o.publishOn) && equals(detailUrl, o.detailUrl) && equals(shareUrl, o.shareUrl);
	}

	@Override
	public int hashCode() {
		// Example: with only id=1L set the hash starts at 1 and is multiplied by 37 once for each
		// of the other eleven fields, wrapping in int arithmetic. The result is cached unless it
		// is 0.
		int result = hashCode;
		if (result == 0) {
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (title != null ? title.hashCode() : 0);
			result = result * 37 + (typeId != null ? typeId.hashCode() : 0);
			result = result * 37 + (typeName != null ? typeName.hashCode() : 0);
			result = result * 37 + (titleImgUrl != null ? titleImgUrl.hashCode() : 0);
			result = result * 37 + (description != null ? description.hashCode() : 0);
			result = result * 37 + (copyright != null ? copyright.hashCode() : 0);
			result = result * 37 + (content != null ? content.hashCode() : 0);
			result = result * 37 + (hits != null ? hits.hashCode() : 0);
			result = result * 37 + (publishOn != null ? publishOn.hashCode() : 0);
			result = result * 37 + (detailUrl != null ? detailUrl.hashCode() : 0);
			result = result * 37 + (shareUrl != null ? shareUrl.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	/**
	 * A mutable staging area with one public field per message field; the setters return this for
	 * chaining and may be called in any order.
	 */
	public static final class Builder extends Message.Builder<ArticleAbstract> {

		public Long id;

		public String title;

		public Long typeId;

		public String typeName;

		public String titleImgUrl;

		public String description;

		public String copyright;

		public String content;

		public Long hits;

		public Long publishOn;

		public String detailUrl;

		public String shareUrl;

		public Builder() {
		}

		public Builder(ArticleAbstract message) {
			super(message);
			// A null message leaves all twelve fields null, so build() would throw until each one
			// is set.
			if (message == null) {
				return;
			}
			this.id = message.id;
			this.title = message.title;
			this.typeId = message.typeId;
			this.typeName = message.typeName;
			this.titleImgUrl = message.titleImgUrl;
			this.description = message.description;
			this.copyright = message.copyright;
			this.content = message.content;
			this.hits = message.hits;
			this.publishOn = message.publishOn;
			this.detailUrl = message.detailUrl;
			this.shareUrl = message.shareUrl;
		}

		public Builder id(Long id) {
			this.id = id;
			return this;
		}

		public Builder title(String title) {
			this.title = title;
			return this;
		}

		public Builder titleImgUrl(String titleImgUrl) {
			this.titleImgUrl = titleImgUrl;
			return this;
		}

		public Builder description(String description) {
			this.description = description;
			return this;
		}

		public Builder copyright(String copyright) {
			this.copyright = copyright;
			return this;
		}

		public Builder content(String content) {
			this.content = content;
			return this;
		}

		public Builder hits(Long hits) {
			this.hits = hits;
			return this;
		}

		public Builder publishOn(Long publishOn) {
			this.publishOn = publishOn;
			return this;
		}

		public Builder detailUrl(String detailUrl) {
			this.detailUrl = detailUrl;
			return this;
		}

		public Builder shareUrl(String shareUrl) {
			this.shareUrl = shareUrl;
			return this;
		}

		public Builder typeId(Long typeId) {
			this.typeId = typeId;
			return this;
		}

		public Builder typeName(String typeName) {
			this.typeName = typeName;
			return this;
		}

		@Override
		public ArticleAbstract build() {
			// This throws if any of the twelve fields is still null; for example, setting
			// everything except shareUrl fails here.
			checkRequiredFields();
			return new ArticleAbstract(this);
		}
	}

}
