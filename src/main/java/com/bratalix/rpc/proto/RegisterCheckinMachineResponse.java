/*
 * Wire protobuf response holding a required 64-bit gardenId (tag 1) and a required gardenName
 * string (tag 2). Builder.build() refuses to construct unless both are set; equals needs both to
 * match, and hashCode combines them once, then caches.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class RegisterCheckinMachineResponse extends Message {

	private static final long serialVersionUID = 0L;
	
	/**
	 * Not applied by the constructors; unset values stay null.
	 */
	public static final Long DEFAULT_GARDENID = 0L;
	public static final String DEFAULT_GARDENNAME = "";

	/**
	 * 园所id
	 */
	@ProtoField(tag = 1, type = INT64, label = REQUIRED)
	public final Long gardenId;

	/**
	 * 园所名称
	 */
	@ProtoField(tag = 2, type = STRING, label = REQUIRED)
	public final String gardenName;

	public RegisterCheckinMachineResponse(Long gardenId, String gardenName)
	{
		this.gardenId = gardenId;
		this.gardenName = gardenName;
	}

	private RegisterCheckinMachineResponse(Builder builder)
	{
		this(builder.gardenId, builder.gardenName);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == this) return true;
		if (!(o instanceof RegisterCheckinMachineResponse)) return false;
		RegisterCheckinMachineResponse other = (RegisterCheckinMachineResponse) o;
		// Both fields are compared null-safely and must match.
		return equals(gardenId, other.gardenId)
				&& equals(gardenName, other.gardenName);
	}

	@Override
	public int hashCode()
	{
		int result = hashCode;
		if (result == 0)
		{
			// Example: gardenId 5 with a null gardenName gives 5 * 37 + 0 = 185; gardenId 0 with a
			// null name gives 0 and is recomputed on each call.
			result = gardenId != null ? gardenId.hashCode() : 0;
			result = result * 37 + (gardenName != null ? gardenName.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<RegisterCheckinMachineResponse>
	{

		public Long gardenId;
		public String gardenName;

		public Builder() {}

		public Builder(RegisterCheckinMachineResponse message)
		{
			super(message);
			// A null source yields an empty builder.
			if (message == null) return;
			this.gardenId = message.gardenId;
			this.gardenName = message.gardenName;
		}

		/**
		 * 园所id
		 */
		public Builder gardenId(Long gardenId)
		{
			this.gardenId = gardenId;
			return this;
		}

		/**
		 * 园所名称
		 */
		public Builder gardenName(String gardenName)
		{
			this.gardenName = gardenName;
			return this;
		}

		@Override
		public RegisterCheckinMachineResponse build()
		{
			// Throws if either gardenId or gardenName is null; the public constructor skips this.
			checkRequiredFields();
			return new RegisterCheckinMachineResponse(this);
		}
	}
}
