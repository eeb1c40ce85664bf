/*
 * Contract in which each payment provider returns its own IPay entry.
 */
package com.bratalix.app.pay;

/**
 * 支付接口类
 */
public interface IPayFactory {

	void printlog();

	IPay createPayEntry();

}
