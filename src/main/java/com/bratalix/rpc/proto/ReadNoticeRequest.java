/*
 * Wire protobuf request with one required 64-bit notice ID under tag 1; Builder checks it is set
 * before building, and equality and the cached hash depend only on it.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * 通知已阅
 *
 */
public final class ReadNoticeRequest extends Message {

	private static final long serialVersionUID = 0L;
	
	/**
	 * Never substituted by the constructors, so an absent ID is null, not 0.
	 */
	public static final Long DEFAULT_NOTICEID = 0L;

	/**
	 * 通告id
	 */
	@ProtoField(tag = 1, type = INT64, label = REQUIRED)
	public final Long noticeId;

	public ReadNoticeRequest(Long noticeId)
	{
		this.noticeId = noticeId;
	}

	private ReadNoticeRequest(Builder builder)
	{
		this(builder.noticeId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == this) return true;
		if (!(o instanceof ReadNoticeRequest)) return false;
		return equals(noticeId, ((ReadNoticeRequest) o).noticeId);
	}

	@Override
	public int hashCode()
	{
		int result = hashCode;
		if (result == 0)
		{
			// Caches the Long hash; an ID whose hash is 0, such as 0 itself, is recomputed each
			// call because 0 also means not cached.
			result = noticeId != null ? noticeId.hashCode() : 0;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<ReadNoticeRequest>
	{

		public Long noticeId;

		public Builder() {}

		public Builder(ReadNoticeRequest message)
		{
			super(message);
			if (message == null) return;
			this.noticeId = message.noticeId;
		}

		/**
		 * 通告id
		 */
		public Builder noticeId(Long noticeId)
		{
			this.noticeId = noticeId;
			return this;
		}

		@Override
		public ReadNoticeRequest build()
		{
			// Throws when noticeId is null; the public constructor accepts null unchecked.
			checkRequiredFields();
			return new ReadNoticeRequest(this);
		}
	}
}
