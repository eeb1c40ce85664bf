/*
 * Payment factory for Alipay: createPayEntry returns a new AliPay on each call, and printlog does
 * nothing.
 */
package com.bratalix.app.pay;

public class AliFactory implements IPayFactory {

	@Override
	public void printlog() {

	}

	@Override
	public IPay createPayEntry() {
		return new AliPay();
	}

}
