/*
 * Wire protobuf request with a single optional 64-bit sinceId under tag 1; since nothing is
 * REQUIRED, Builder.build() constructs without any field check and a null sinceId is allowed.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;

public final class RecommendListRequest extends Message {

	private static final long serialVersionUID = 0L;
	
	/**
	 * The constructors never fill this in, so an unset sinceId stays null rather than 0.
	 */
	public static final Long DEFAULT_SINCEID = 0L;

	/**
	 * subscriptionsId
	 */
	@ProtoField(tag = 1, type = INT64)
	public final Long sinceId;

	public RecommendListRequest(Long sinceId)
	{
		this.sinceId = sinceId;
	}

	private RecommendListRequest(Builder builder)
	{
		this(builder.sinceId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == this) return true;
		if (!(o instanceof RecommendListRequest)) return false;
		return equals(sinceId, ((RecommendListRequest) o).sinceId);
	}

	@Override
	public int hashCode()
	{
		int result = hashCode;
		if (result == 0)
		{
			// A null sinceId and a sinceId of 0 both hash to 0 and are recomputed on each call,
			// though equals still tells them apart.
			result = sinceId != null ? sinceId.hashCode() : 0;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<RecommendListRequest>
	{

		public Long sinceId;

		public Builder() {}

		public Builder(RecommendListRequest message)
		{
			super(message);
			if (message == null) return;
			this.sinceId = message.sinceId;
		}

		/**
		 * subscriptionsId
		 */
		public Builder sinceId(Long sinceId)
		{
			this.sinceId = sinceId;
			return this;
		}

		@Override
		public RecommendListRequest build()
		{
			return new RecommendListRequest(this);
		}
	}
}
