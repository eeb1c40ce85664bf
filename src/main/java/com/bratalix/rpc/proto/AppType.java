package com.bratalix.rpc.proto;

import com.squareup.wire.ProtoEnum;

/**
 * How an app is delivered; the numbers are the encoded values.
 */
public enum AppType implements ProtoEnum {
	/**
	 * Native app.
	 */
	NATIVE(1),

	/**
	 * Using H5 app.
	 */
	H5(2);

	private final int value;

	private AppType(int value) {
		this.value = value;
	}

	/**
	 * Return the wire value of this constant.
	 */
	@Override
	public int getValue() {
		return value;
	}
}
