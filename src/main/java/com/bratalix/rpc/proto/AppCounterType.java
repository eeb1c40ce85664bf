package com.bratalix.rpc.proto;

import com.squareup.wire.ProtoEnum;

/**
 * How an app's local counter is changed; the numbers are the encoded values.
 */
public enum AppCounterType implements ProtoEnum {
	/**
	 * Subtract counter value.
	 */
	SUBTRACT(1),

	/**
	 * Reset counter value.
	 */
	RESET(2);

	private final int value;

	private AppCounterType(int value) {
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
