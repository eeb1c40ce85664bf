package com.bratalix.app.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * Alipay entry. The Alipay SDK is a billing service that cannot be had here, so a payment never
 * goes through: pay(...) hands the page's Handler the result Alipay gives for a failed order
 * (resultStatus 4000), in the SDK's result-string form, as message {@code what} = the flag the
 * caller passed. It never reports a success (9000).
 */
public class AliPay implements IPay {

	/**
	 * Alipay's code for an order that was not paid.
	 */
	public static final String RESULT_STATUS_FAILED = "4000";

	/**
	 * The result string Alipay's pay call answers with, for an unpaid order.
	 */
	public static final String RESULT_UNPAID = "resultStatus={" + RESULT_STATUS_FAILED
			+ "};memo={支付宝支付不可用，订单未支付};result={}";

	/**
	 * The signed order info the page sent (what the Alipay SDK would be given).
	 */
	private String mOrderInfo;

	public void setAliPay(String orderInfo) {
		// Kept only so pay can log it.
		this.mOrderInfo = orderInfo;
	}

	public String getOrderInfo() {
		return mOrderInfo;
	}

	/**
	 * Reports the order as unpaid to the handler (nothing when there is no handler).
	 */
	public void pay(Activity activity, Handler handler, int sdkPayFlag) {
		Log.d("PAY_GET", "支付宝支付不可用：" + mOrderInfo);
		if (handler == null) {
			return;
		}
		// what is the caller's flag and obj the result string; the handler gets it later on its
		// own thread, not inside this call.
		Message msg = handler.obtainMessage(sdkPayFlag, RESULT_UNPAID);
		handler.sendMessage(msg);
	}

}
