/*
 * Album is an immutable Wire protocol-buffer message for an album record of fifteen fields, tags 1
 * to 15, all marked REQUIRED. Instances come either from the public constructor, which stores its
 * arguments as given, or from the nested Builder. The Builder's public mutable fields are filled
 * through chained setters or copied from an existing Album, and build() runs the required-field
 * check before constructing. equals and hashCode cover every field, and the hash is cached in the
 * inherited hashCode field.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class Album extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * There is one DEFAULT_ constant per field, holding zero, an empty string or T_AUDIO. The
	 * constructors never read them, so a field left unset stays null in the message rather than
	 * taking its default.
	 */
	public static final Long DEFAULT_ID = 0L;
	public static final ResourceType DEFAULT_TYPE = ResourceType.T_AUDIO;
	public static final String DEFAULT_CATEGORY = "";
	public static final String DEFAULT_COVERIMAGE = "";
	public static final String DEFAULT_NAME = "";
	public static final String DEFAULT_SUMMARY = "";
	public static final String DEFAULT_GUIDEURL = "";
	public static final Long DEFAULT_PROVIDERID = 0L;
	public static final String DEFAULT_PROVIDERNAME = "";
	public static final Integer DEFAULT_VIEWEDCOUNT = 0;
	public static final Integer DEFAULT_COMMENTCOUNT = 0;
	public static final Integer DEFAULT_LIKEDCOUNT = 0;
	public static final Long DEFAULT_CREATEDON = 0L;
	public static final Integer DEFAULT_EPISODES = 0;
	public static final Long DEFAULT_UPDATEON = 0L;

	/**
	 * Numeric identity of the album. Like every field here it is a boxed type, so an unset value
	 * is null, and checkRequiredFields in build() rejects a null here.
	 */
	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long id;

	/**
	 * Resource type of the album.
	 */
	@ProtoField(tag = 2, type = Datatype.ENUM, label = Label.REQUIRED)
	public final ResourceType type;

	/**
	 * Album categories
	 */
	@ProtoField(tag = 3, type = Datatype.STRING, label = Label.REQUIRED)
	public final String category;

	/**
	 * Album cover image.
	 */
	@ProtoField(tag = 4, type = Datatype.STRING, label = Label.REQUIRED)
	public final String coverImage;

	/**
	 * Album name.
	 */
	@ProtoField(tag = 5, type = Datatype.STRING, label = Label.REQUIRED)
	public final String name;

	/**
	 * Album summary.
	 */
	@ProtoField(tag = 6, type = Datatype.STRING, label = Label.REQUIRED)
	public final String summary;

	/**
	 * Album introductory page.
	 */
	@ProtoField(tag = 7, type = Datatype.STRING, label = Label.REQUIRED)
	public final String guideUrl;

	/**
	 * Original content provider identity.
	 */
	@ProtoField(tag = 8, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long providerId;

	/**
	 * Original content provider name.
	 */
	@ProtoField(tag = 9, type = Datatype.STRING, label = Label.REQUIRED)
	public final String providerName;

	/**
	 * Total view count.
	 */
	@ProtoField(tag = 10, type = Datatype.INT32, label = Label.REQUIRED)
	public final Integer viewedCount;

	/**
	 * Total comment count.
	 */
	@ProtoField(tag = 11, type = Datatype.INT32, label = Label.REQUIRED)
	public final Integer commentCount;

	/**
	 * Total liked count.
	 */
	@ProtoField(tag = 12, type = Datatype.INT32, label = Label.REQUIRED)
	public final Integer likedCount;

	/**
	 * Create datetime.
	 */
	@ProtoField(tag = 13, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long createdOn;

	/**
	 * Total album episode.
	 */
	@ProtoField(tag = 14, type = Datatype.INT32, label = Label.REQUIRED)
	public final Integer episodes;

	/**
	 * Update datetime.
	 */
	@ProtoField(tag = 15, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long updateOn;

	/**
	 * Stores each argument directly, with no null or range checks. Unlike build(), this path does
	 * not run checkRequiredFields, so callers using it must supply every required field
	 * themselves.
	 */
	public Album(Long id, ResourceType type, String category, String coverImage,
				  String name, String summary, String guideUrl, Long providerId, String providerName, Integer viewedCount,
				  Integer commentCount, Integer likedCount, Long createdOn, Integer episodes, Long updateOn) {
		this.id = id;
		this.type = type;
		this.category = category;
		this.coverImage = coverImage;
		this.name = name;
		this.summary = summary;
		this.guideUrl = guideUrl;
		this.providerId = providerId;
		this.providerName = providerName;
		this.viewedCount = viewedCount;
		this.commentCount = commentCount;
		this.likedCount = likedCount;
		this.createdOn = createdOn;
		this.episodes = episodes;
		this.updateOn = updateOn;
	}

	/**
	 * Only Builder.build() calls this. It delegates field assignment to the public constructor,
	 * then passes the builder to the Message base class through setBuilder. setBuilder has to
	 * follow this(...), because a constructor call must be the first statement.
	 */
	private Album(Builder builder) {
		this(builder.id, builder.type, builder.category, builder.coverImage,
				builder.name, builder.summary, builder.guideUrl, builder.providerId, builder.providerName,
				builder.viewedCount, builder.commentCount, builder.likedCount, builder.createdOn,
				builder.episodes, builder.updateOn);
		setBuilder(builder);
	}

	/**
	 * Two Albums are equal when all fifteen fields match pairwise through the base class equals
	 * helper. The && chain stops at the first mismatch, and the instanceof test returns false for
	 * null or any other type.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof Album))
			return false;
		Album o_ = (Album) o;
		return equals(id, o_.id) && equals(type, o_.type) && equals(category, o_.category)
			&& equals(coverImage, o_.coverImage) && equals(name, o_.name) && equals(summary, o_.summary)
			&& equals(guideUrl, o_.guideUrl) && equals(providerId, o_.providerId) && equals(providerName, o_.providerName)
			&& equals(viewedCount, o_.viewedCount) && equals(commentCount, o_.commentCount) && equals(likedCount, o_.likedCount)
			&& equals(createdOn, o_.createdOn) && equals(episodes, o_.episodes) && equals(updateOn, o_.updateOn);
	}

	/**
	 * Computes the hash lazily, folding each field in declaration order as result * 37 +
	 * fieldHash, with null contributing 0. For example, with only id = 2L set the result is 2 *
	 * 37^14, wrapped in int arithmetic. Because type is an enum, its hash is identity-based, so
	 * the result can differ between JVM runs.
	 */
	@Override
	public int hashCode() {
		// Zero means not yet computed. If the folded result is itself 0, as when every field is
		// null, it is never cached and is recomputed on every call.
		int result = hashCode;
		if (result == 0) {
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (type != null ? type.hashCode() : 0);
			result = result * 37 + (category != null ? category.hashCode() : 0);
			result = result * 37 + (coverImage != null ? coverImage.hashCode() : 0);
			result = result * 37 + (name != null ? name.hashCode() : 0);
			result = result * 37 + (summary != null ? summary.hashCode() : 0);
			result = result * 37 + (guideUrl != null ? guideUrl.hashCode() : 0);
			result = result * 37 + (providerId != null ? providerId.hashCode() : 0);
			result = result * 37 + (providerName != null ? providerName.hashCode() : 0);
			result = result * 37 + (viewedCount != null ? viewedCount.hashCode() : 0);
			result = result * 37 + (commentCount != null ? commentCount.hashCode() : 0);
			result = result * 37 + (likedCount != null ? likedCount.hashCode() : 0);
			result = result * 37 + (createdOn != null ? createdOn.hashCode() : 0);
			result = result * 37 + (episodes != null ? episodes.hashCode() : 0);
			result = result * 37 + (updateOn != null ? updateOn.hashCode() : 0);
			// Concurrent callers may each compute and store this value. They all store the same
			// number, since it depends only on final fields.
			hashCode = result;
		}
		return result;
	}

	/**
	 * Mutable staging object for an Album. Its public fields can be set directly or through the
	 * chaining setters, and nothing is validated until build().
	 */
	public static final class Builder extends Message.Builder<Album> {

		public Long id;
		public ResourceType type;
		public String category;
		public String coverImage;
		public String name;
		public String summary;
		public String guideUrl;
		public Long providerId;
		public String providerName;
		public Integer viewedCount;
		public Integer commentCount;
		public Integer likedCount;
		public Long createdOn;
		public Integer episodes;
		public Long updateOn;

		public Builder() {
		}

		/**
		 * super(message) runs first, and then each field is copied by reference. A null message
		 * yields an empty builder, just like Builder().
		 */
		public Builder(Album message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.type = message.type;
			this.category = message.category;
			this.coverImage = message.coverImage;
			this.name = message.name;
			this.summary = message.summary;
			this.guideUrl = message.guideUrl;
			this.providerId = message.providerId;
			this.providerName = message.providerName;
			this.viewedCount = message.viewedCount;
			this.commentCount = message.commentCount;
			this.likedCount = message.likedCount;
			this.createdOn = message.createdOn;
			this.episodes = message.episodes;
			this.updateOn = message.updateOn;
		}

		/**
		 * Each setter assigns one field and returns this so calls chain, e.g. new
		 * Builder(album).name("x").build(). Passing null unsets the field again, which build()
		 * then rejects because every Album field is required.
		 */
		public Builder id(Long id) {
			this.id = id;
			return this;
		}

		public Builder type(ResourceType type) {
			this.type = type;
			return this;
		}

		public Builder category(String category) {
			this.category = category;
			return this;
		}

		public Builder coverImage(String coverImage) {
			this.coverImage = coverImage;
			return this;
		}

		public Builder name(String name) {
			this.name = name;
			return this;
		}

		public Builder summary(String summary) {
			this.summary = summary;
			return this;
		}

		public Builder guideUrl(String guideUrl) {
			this.guideUrl = guideUrl;
			return this;
		}

		public Builder providerId(Long providerId) {
			this.providerId = providerId;
			return this;
		}

		public Builder providerName(String providerName) {
			this.providerName = providerName;
			return this;
		}

		public Builder viewedCount(Integer viewedCount) {
			this.viewedCount = viewedCount;
			return this;
		}

		public Builder commentCount(Integer commentCount) {
			this.commentCount = commentCount;
			return this;
		}

		public Builder likedCount(Integer likedCount) {
			this.likedCount = likedCount;
			return this;
		}

		public Builder createdOn(Long createdOn) {
			this.createdOn = createdOn;
			return this;
		}

		public Builder episodes(Integer episodes) {
			this.episodes = episodes;
			return this;
		}

		public Builder updateOn(Long updateOn) {
			this.updateOn = updateOn;
			return this;
		}

		/**
		 * checkRequiredFields runs before construction, so a builder missing any of the fifteen
		 * REQUIRED fields fails here instead of producing an incomplete Album.
		 */
		@Override
		public Album build() {
			checkRequiredFields();
			return new Album(this);
		}
	}
}
