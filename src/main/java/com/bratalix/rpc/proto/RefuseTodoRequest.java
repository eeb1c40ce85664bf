/*
 * Wire protobuf request carrying one required 64-bit id under tag 1; Builder.build() refuses a
 * null id, and equality and the cached hash use the id alone.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * 拒绝/忽略 TodoInfo
 *
 */
public final class RefuseTodoRequest extends Message {

	private static final long serialVersionUID = 0L;
	
	/**
	 * Not applied by the constructors; an absent id stays null.
	 */
	public static final Long DEFAULT_ID = 0L;

	/**
	 * todoInfoId
	 */
	@ProtoField(tag = 1, type = INT64, label = REQUIRED)
	public final Long id;

	public RefuseTodoRequest(Long id)
	{
		this.id = id;
	}

	private RefuseTodoRequest(Builder builder)
	{
		this(builder.id);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == this) return true;
		if (!(o instanceof RefuseTodoRequest)) return false;
		return equals(id, ((RefuseTodoRequest) o).id);
	}

	@Override
	public int hashCode()
	{
		int result = hashCode;
		if (result == 0)
		{
			// Id 5 hashes to 5; the value is stored in the inherited cache unless it is 0.
			result = id != null ? id.hashCode() : 0;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<RefuseTodoRequest>
	{

		public Long id;

		public Builder() {}

		public Builder(RefuseTodoRequest message)
		{
			super(message);
			if (message == null) return;
			this.id = message.id;
		}

		/**
		 * todoInfoId
		 */
		public Builder id(Long id)
		{
			this.id = id;
			return this;
		}

		@Override
		public RefuseTodoRequest build()
		{
			// Throws for a null id before the private constructor runs.
			checkRequiredFields();
			return new RefuseTodoRequest(this);
		}
	}
}
