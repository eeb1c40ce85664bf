/*
 * Factory that returns a new WxPay on each createPayEntry call.
 */
package com.bratalix.app.pay;

public class WxFactory implements IPayFactory {

	@Override
	public void printlog() {

	}

	@Override
	public IPay createPayEntry() {
		return new WxPay();
	}

}
