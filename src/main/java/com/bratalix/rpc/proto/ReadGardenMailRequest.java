/*
 * Wire protobuf request holding one required 64-bit id under tag 1, constructed directly or
 * through Builder, with equality and hashing based on the id alone.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * 园长信已阅
 *
 */
public final class ReadGardenMailRequest extends Message {

	private static final long serialVersionUID = 0L;
	
	/**
	 * Not applied by either constructor; a missing id stays null.
	 */
	public static final Long DEFAULT_ID = 0L;

	/**
	 * 园长信ID
	 */
	@ProtoField(tag = 1, type = INT64, label = REQUIRED)
	public final Long id;

	public ReadGardenMailRequest(Long id)
	{
		this.id = id;
	}

	private ReadGardenMailRequest(Builder builder)
	{
		this(builder.id);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == this) return true;
		if (!(o instanceof ReadGardenMailRequest)) return false;
		return equals(id, ((ReadGardenMailRequest) o).id);
	}

	@Override
	public int hashCode()
	{
		int result = hashCode;
		if (result == 0)
		{
			// A Long hashes as its low and high 32-bit halves XORed, so id 5 gives 5, and the
			// result is stored for later calls.
			result = id != null ? id.hashCode() : 0;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<ReadGardenMailRequest>
	{

		public Long id;

		public Builder() {}

		public Builder(ReadGardenMailRequest message)
		{
			super(message);
			if (message == null) return;
			this.id = message.id;
		}

		/**
		 * 园长信ID
		 */
		public Builder id(Long id)
		{
			this.id = id;
			return this;
		}

		@Override
		public ReadGardenMailRequest build()
		{
			// Throws if id is null, so only the builder path enforces REQUIRED.
			checkRequiredFields();
			return new ReadGardenMailRequest(this);
		}
	}
}
