/*
 * Builds a WeChat PayReq from a server JSON order and sends it through an IWXAPI created for that
 * order's app id.
 */
package com.bratalix.app.pay;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONObject;

public class WxPay implements IPay {

	private final String KEY = "key";// 商户密钥
	private Context mContext;
	private IWXAPI mIWXAPI;
	private PayReq mPayReq;

	/**
	 * Must be called before pay, which needs this context to create the API.
	 */
	public void setWxPay(Context context) {
		this.mContext = context;
		mPayReq = new PayReq();
	}

	public void pay(JSONObject json) {

		try {
			// A response carrying retcode is treated as an error: its retmsg is logged and no
			// request is sent.
			if (json == null || json.has("retcode")) {
				Log.d("PAY_GET", "返回错误" + json.getString("retmsg"));
				return;

			}
			mIWXAPI = WXAPIFactory.createWXAPI(mContext, json.getString("appid"));
			PayReq req = new PayReq();
			req.appId = json.getString("appid");
			req.partnerId = json.getString("partnerid");
			req.prepayId = json.getString("prepayid");
			req.nonceStr = json.getString("noncestr");
			req.timeStamp = json.getString("timestamp");
			req.packageValue = json.getString("package");
			req.sign = json.getString("sign");
			req.extData = "app data"; // optional
			// Stores the app id statically in WxPayConfig, where it stays after this call returns.
			WxPayConfig.app_id = req.appId;
			mIWXAPI.registerApp(req.appId);
			mIWXAPI.sendReq(req);
		} catch (Exception e) {
			Log.e("PAY_GET", "异常：" + e.getMessage());
		}
	}

}
