package com.bratalix.app.pay;

/**
 * 支付接口
 */
public interface IPay {

}
