package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RefuseTodoResponse extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * No type or label is set, so the annotation's defaults apply and the field may be null.
	 */
	@ProtoField(tag = 1)
	public final TodoInfo todoInfo;

	public RefuseTodoResponse(TodoInfo todoInfo)
	{
		this.todoInfo = todoInfo;
	}

	private RefuseTodoResponse(Builder builder)
	{
		this(builder.todoInfo);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == this) return true;
		if (!(o instanceof RefuseTodoResponse)) return false;
		return equals(todoInfo, ((RefuseTodoResponse) o).todoInfo);
	}

	@Override
	public int hashCode()
	{
		int result = hashCode;
		if (result == 0)
		{
			result = todoInfo != null ? todoInfo.hashCode() : 0;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<RefuseTodoResponse>
	{

		public TodoInfo todoInfo;

		public Builder() {}

		public Builder(RefuseTodoResponse message)
		{
			super(message);
			if (message == null) return;
			this.todoInfo = message.todoInfo;
		}

		public Builder todoInfo(TodoInfo todoInfo)
		{
			this.todoInfo = todoInfo;
			return this;
		}

		@Override
		public RefuseTodoResponse build()
		{
			return new RefuseTodoResponse(this);
		}
	}
}
