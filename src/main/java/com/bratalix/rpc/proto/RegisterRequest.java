/*
 * Wire protobuf request with three required strings under tags 1 to 3: mobile, code and password.
 * Builder.build() checks that all three are set before the private constructor copies them in that
 * order; equals requires all three to match, and hashCode folds them in the same order and caches
 * the result.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * 注册
 *
 */
public final class RegisterRequest extends Message {

	private static final long serialVersionUID = 0L;
	
	/**
	 * Not applied by the constructors; a missing string stays null, not empty.
	 */
	public static final String DEFAULT_MOBILE = "";
	public static final String DEFAULT_CODE = "";
	public static final String DEFAULT_PASSWORD = "";

	/**
	 * 手机号
	 */
	@ProtoField(tag = 1, type = STRING, label = REQUIRED)
	public final String mobile;

	/**
	 * 手机验证码
	 */
	@ProtoField(tag = 2, type = STRING, label = REQUIRED)
	public final String code;

	/**
	 * 密码
	 */
	@ProtoField(tag = 3, type = STRING, label = REQUIRED)
	public final String password;

	public RegisterRequest(String mobile, String code, String password)
	{
		this.mobile = mobile;
		this.code = code;
		this.password = password;
	}

	private RegisterRequest(Builder builder)
	{
		// Argument order must stay mobile, code, password to match the public constructor; all
		// three are Strings, so a swap would still compile.
		this(builder.mobile, builder.code, builder.password);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == this) return true;
		if (!(o instanceof RegisterRequest)) return false;
		RegisterRequest other = (RegisterRequest) o;
		return equals(mobile, other.mobile)
				&& equals(code, other.code)
				&& equals(password, other.password);
	}

	@Override
	public int hashCode()
	{
		int result = hashCode;
		if (result == 0)
		{
			// Order matters: each step multiplies by 37 before adding the next hash, so the same
			// strings in other fields give a different result; int overflow just wraps.
			result = mobile != null ? mobile.hashCode() : 0;
			result = result * 37 + (code != null ? code.hashCode() : 0);
			result = result * 37 + (password != null ? password.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<RegisterRequest>
	{

		public String mobile;
		public String code;
		public String password;

		public Builder() {}

		public Builder(RegisterRequest message)
		{
			super(message);
			if (message == null) return;
			this.mobile = message.mobile;
			this.code = message.code;
			this.password = message.password;
		}

		/**
		 * 手机号
		 */
		public Builder mobile(String mobile)
		{
			this.mobile = mobile;
			return this;
		}

		/**
		 * 手机验证码
		 */
		public Builder code(String code)
		{
			this.code = code;
			return this;
		}

		/**
		 * 密码
		 */
		public Builder password(String password)
		{
			this.password = password;
			return this;
		}

		@Override
		public RegisterRequest build()
		{
			// Throws if any of the three is null.
			checkRequiredFields();
			return new RegisterRequest(this);
		}
	}
}
