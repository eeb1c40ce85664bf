/*
 * Field-less Wire protobuf response; every instance equals every other and hashes to 0.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;

public final class ReadGardenMailResponse extends Message {

	private static final long serialVersionUID = 0L;

	public ReadGardenMailResponse() {}

	private ReadGardenMailResponse(Builder builder)
	{
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == this) return true;
		if (!(o instanceof ReadGardenMailResponse)) return false;
		// There is nothing to compare, so any instance of this final class matches, whatever
		// setBuilder attached.
		return true;
	}

	@Override
	public int hashCode()
	{
		// A fixed 0 agrees with equals treating all instances alike.
		return 0;
	}

	public static final class Builder extends Message.Builder<ReadGardenMailResponse>
	{

		public Builder() {}

		public Builder(ReadGardenMailResponse message)
		{
			super(message);
		}

		@Override
		public ReadGardenMailResponse build()
		{
			return new ReadGardenMailResponse(this);
		}
	}
}
