/*
 * Turns a QuickSDK order into a consume request for the Nox SDK and starts payment. The result
 * arrives later in a PayConsumeListener, which reports to QuickSDK's pay notifier. pay needs a
 * non-null OrderInfo; without one the notifier, if set, gets an immediate failure with empty
 * fields. charge only logs, and getPayParams returns null.
 */
package com.quicksdk.apiadapter.yeshen;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.bignox.sdk.NoxSDKPlatform;
import com.nox.client.entity.KSConsumeEntity;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.utility.AppConfig;

/**
 * 本类用于对接渠道的支付SDK的API,检查传入参数,调用SDK内响应功能.
 */
public class PayAdapter implements IPayAdapter {
	
	private final String logTag = "channel.yeshen" ;

	private static class AdapterHolder {
		private static final PayAdapter INSTANCE = new PayAdapter();
	}

	public static PayAdapter getInstance() {
		return PayAdapter.AdapterHolder.INSTANCE;
	}
	
	/**
	 * 直接返回null
	 */
	@Override
	public String getPayParams() {
		return null;
	}
	
	@Override
	public void charge(final Activity context, final OrderInfo orderInfo, final GameRoleInfo roleInfo) {
		Log.d(logTag, "charge");
	}

	@Override
	public void pay(final Activity context, final String productCode, String extrasParams, final OrderInfo orderInfo, final GameRoleInfo roleInfo) {
		Log.d(logTag, "pay");
		if(orderInfo == null) {
			if (QuickSDK.getInstance().getPayNotifier() != null) {
                QuickSDK.getInstance().getPayNotifier().onFailed("","","");
            }
			return ;
		}
		
		// A non-null, non-empty product code becomes the order id sent to the SDK and handed to
		// the listener; otherwise the game's own order id is used. The same value fills both the
		// goods order id and the private info.
		String tmpOrderId = productCode ;
		if ( TextUtils.isEmpty(tmpOrderId) ) {
			tmpOrderId = orderInfo.getCpOrderID() ;
		}

		// Converts the amount to hundredths, rounded so that 19.99 becomes 1999, not 1998.
		long amount = Math.round(orderInfo.getAmount()*100.0) ;
	
		
		KSConsumeEntity consumeInfo = new KSConsumeEntity();  
		consumeInfo.setGoodsTitle(orderInfo.getGoodsName());  
		consumeInfo.setGoodsOrderId(tmpOrderId);  
		consumeInfo.setPrivateInfo(tmpOrderId);  
		// The description is the goods name, an "x" and the count, for example a name "Gem" with
		// count 10 gives "Gemx10".
		consumeInfo.setGoodsDesc(orderInfo.getGoodsName() + "x" + orderInfo.getCount());  
		consumeInfo.setOrderCoin(amount);  
		// 生成交易请求的url
		String notifyUrl = "http://callback.sdk.example/callback/159/" +  AppConfig.getInstance().getProductCode() ;
		// The notify URL is a fixed prefix followed by the product code read from AppConfig.
		consumeInfo.setNotifyUrl(notifyUrl);  

		
		NoxSDKPlatform.getInstance().noxConsume(consumeInfo, new PayConsumeListener(this, orderInfo ,tmpOrderId));	
	}
}
