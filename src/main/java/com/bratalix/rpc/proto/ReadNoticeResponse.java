/*
 * Wire protobuf response with no fields, so all instances are equal and hash to 0.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class ReadNoticeResponse extends Message {

	private static final long serialVersionUID = 0L;

	public ReadNoticeResponse() {}

	private ReadNoticeResponse(Builder builder)
	{
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == this) return true;
		if (!(o instanceof ReadNoticeResponse)) return false;
		// Any instance matches because there are no fields to compare.
		return true;
	}

	@Override
	public int hashCode()
	{
		// Constant so that it stays consistent with that equals.
		return 0;
	}

	public static final class Builder extends Message.Builder<ReadNoticeResponse>
	{

		public Builder() {}

		public Builder(ReadNoticeResponse message)
		{
			super(message);
		}

		@Override
		public ReadNoticeResponse build()
		{
			return new ReadNoticeResponse(this);
		}
	}
}
