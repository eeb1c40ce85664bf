/*
 * Holds the payment app id, which is set statically by WxPay.pay.
 */
package com.bratalix.app.pay;

public class WxPayConfig {
	public static String app_id;
	public static final String KEY = "key";// 商户密钥
}
