/*
 * Wire protobuf response pairing a repeated list of SubscriptionsAbstract messages (tag 1) with a
 * required hasMore flag (tag 2). Builder collects both, checks that hasMore is set and hands off
 * to the private constructor, which stores an immutable copy of the list; equals compares list and
 * flag, and hashCode combines them once and caches the result.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class RecommendListResponse extends Message {

	private static final long serialVersionUID = 0L;

	public static final List<SubscriptionsAbstract> DEFAULT_SUBSCRIPTIONSABSTRACT = Collections.emptyList();
	public static final Boolean DEFAULT_HASMORE = false;


	@ProtoField(tag = 1, label = REPEATED, messageType = SubscriptionsAbstract.class)
	public final List<SubscriptionsAbstract> subscriptionsAbstract;

	/**
	 * 数据是否有更多
	 */
	@ProtoField(tag = 2, type = BOOL, label = REQUIRED)
	public final Boolean hasMore;

	public RecommendListResponse(List<SubscriptionsAbstract> subscriptionsAbstract, Boolean hasMore)
	{
		// Wire's immutableCopyOf stores an unmodifiable copy, so later changes to the caller's or
		// builder's list do not reach the message.
		this.subscriptionsAbstract = immutableCopyOf(subscriptionsAbstract);
		this.hasMore = hasMore;
	}

	private RecommendListResponse(Builder builder)
	{
		this(builder.subscriptionsAbstract, builder.hasMore);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == this) return true;
		if (!(o instanceof RecommendListResponse)) return false;
		RecommendListResponse other = (RecommendListResponse) o;
		return equals(subscriptionsAbstract, other.subscriptionsAbstract)
				&& equals(hasMore, other.hasMore);
	}

	@Override
	public int hashCode()
	{
		int result = hashCode;
		if (result == 0)
		{
			// Example: an empty list hashes to 1 and a true hasMore to 1231, giving 1 * 37 + 1231
			// = 1268.
			result = subscriptionsAbstract != null ? subscriptionsAbstract.hashCode() : 1;
			result = result * 37 + (hasMore != null ? hasMore.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<RecommendListResponse>
	{

		public List<SubscriptionsAbstract> subscriptionsAbstract;
		public Boolean hasMore;

		public Builder() {}

		public Builder(RecommendListResponse message)
		{
			super(message);
			if (message == null) return;
			// Copies the list, so editing the builder leaves the source message's list untouched.
			this.subscriptionsAbstract = copyOf(message.subscriptionsAbstract);
			this.hasMore = message.hasMore;
		}

		public Builder subscriptionsAbstract(List<SubscriptionsAbstract> subscriptionsAbstract)
		{
			// Rejects a list that contains null elements.
			this.subscriptionsAbstract = checkForNulls(subscriptionsAbstract);
			return this;
		}

		/**
		 * 数据是否有更多
		 */
		public Builder hasMore(Boolean hasMore)
		{
			this.hasMore = hasMore;
			return this;
		}

		@Override
		public RecommendListResponse build()
		{
			// Only hasMore is REQUIRED; an unset list passes this check.
			checkRequiredFields();
			return new RecommendListResponse(this);
		}
	}
}
