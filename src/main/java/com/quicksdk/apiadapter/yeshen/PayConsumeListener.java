/*
 * Receives the Nox SDK's consume result for one order and forwards it to QuickSDK's pay notifier,
 * skipping the call when no notifier is set. Status 0 reports success, 1509 reports cancellation,
 * and any other status reports failure with the event's message. A null event also counts as
 * failure.
 */
package com.quicksdk.apiadapter.yeshen;

import android.util.Log;

import com.bignox.sdk.common.listener.NoxEvent;
import com.bignox.sdk.payment.listener.OnConsumeListener;
import com.quicksdk.QuickSDK;
import com.quicksdk.entity.OrderInfo;

class PayConsumeListener implements OnConsumeListener {
	
	final PayAdapter adapter ;
	
	private final OrderInfo orderInfo ;
	/**
	 * This is the id sent to the SDK, either the product code or the game order id as chosen in
	 * PayAdapter.pay. It is the first argument of onSuccess, while cancel and failure report the
	 * game order id.
	 */
	private final String orderId ;

	PayConsumeListener(PayAdapter adapter, OrderInfo info ,String orderId) {
		this.adapter = adapter ;
		this.orderInfo = info ;
		this.orderId = orderId ;
	}

	@Override
	public void finish(NoxEvent event) {
		
		if(event == null)
		   {
			Log.d("channel.yeshen", "pay failed;event=null");
			if (QuickSDK.getInstance().getPayNotifier() != null) {
	            QuickSDK.getInstance().getPayNotifier().onFailed(orderInfo.getCpOrderID(),"emptymsg","");
	        }
			return ;
		  }
		
			switch (event.getStatus()) {
			case 0:
				   Log.d("channel.yeshen", "pay success");
					//支付成功
				   if (QuickSDK.getInstance().getPayNotifier() != null) {
		                QuickSDK.getInstance().getPayNotifier().onSuccess(orderId,orderInfo.getCpOrderID(),orderInfo.getExtrasParams());
		            }
					break;
				case 1509:
					Log.d("channel.yeshen", "pay cancel");
					//取消支付
					 if (QuickSDK.getInstance().getPayNotifier() != null) {
			                QuickSDK.getInstance().getPayNotifier().onCancel(orderInfo.getCpOrderID());
			            }
					break;
				default:
					String msg = event.getMessage() ;
					Log.d("channel.yeshen", "pay failed;other");
					//支付失败
					if (QuickSDK.getInstance().getPayNotifier() != null) {
		                QuickSDK.getInstance().getPayNotifier().onFailed(orderInfo.getCpOrderID(), msg, "");
		            }
					break;
			}
		}
	
	}
