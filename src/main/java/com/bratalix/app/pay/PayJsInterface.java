/*
 * Bridge exposed to a WebView's JavaScript. Its annotated methods take a payment payload from the
 * page, build an AliPay or WxPay through the matching factory and start the payment, then return
 * an echo string to the page.
 */
package com.bratalix.app.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.webkit.JavascriptInterface;

import org.json.JSONObject;

/**
 * 	支付接口入口
 */
public class PayJsInterface {

	private Context mContext;
	private Handler mHandler;
	private int SDK_PAY_FLAG;
	
	public PayJsInterface(Context context) {
		this.mContext = context;
	}
	
	/**
	 * Must be called before signParamsCall, which passes this handler and flag to AliPay.pay and
	 * casts the context to an Activity.
	 */
	public void setAliPatems(Handler handler,int SDK_PAY_FLAG) {
		this.mHandler = handler;
		this.SDK_PAY_FLAG = SDK_PAY_FLAG;
	}
	
	@JavascriptInterface
	public String signParamsCall(String arg) {
		IPayFactory payFatory = null;
		payFatory = new AliFactory();
		final AliPay entry = (AliPay) payFatory.createPayEntry();
		entry.setAliPay(arg);
		entry.pay((Activity) mContext, mHandler,SDK_PAY_FLAG);
		return "Html call Java : " + arg;
	}
	
	@JavascriptInterface
	public String wxRepayCall(String arg) {
		IPayFactory payFatory = null;
		payFatory = new WxFactory();
		final WxPay entry = (WxPay) payFatory.createPayEntry();
		entry.setWxPay(mContext);
		// A payload that is not valid JSON is only logged, and the page still gets the echo.
		try {
			entry.pay(new JSONObject(arg));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "Html call Java : " + arg;
	}
	
	/**
	 * 
	 * @描述 启动系统Action
	 * @param action
	 */
	public void startAction(String action){
		
		Intent intent = new Intent(action);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		mContext.startActivity(intent);
	}
	
	/**
	 * 
	 * @描述 启动指定的Activity
	 * @param activityName
	 */
	public void startActivity(String activityName){
		// Any failure, such as an unknown class name, is swallowed, and nothing starts.
		Intent intent = new Intent();
		try {
			Class<?> cls = Class.forName( activityName );
			intent.setClass(mContext, cls);
			mContext.startActivity(intent);

			return;
		} catch (Exception e) {
		}
	}
}
