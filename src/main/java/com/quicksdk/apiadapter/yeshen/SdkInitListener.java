/*
 * Maps the Nox SDK's init status onto QuickSDK's init notifier and SdkAdapter's inited flag.
 * Statuses 1005 and 1004 both count as success: onSuccess is sent, the flag is set and
 * ActivityAdapter.sendMessage is called. Statuses 1001, 1002, 1003 and 1006 report failure with
 * the event message, and a null event also reports failure.
 */
package com.quicksdk.apiadapter.yeshen;

import android.util.Log;

import com.bignox.sdk.common.listener.NoxEvent;
import com.bignox.sdk.common.listener.OnInitListener;
import com.quicksdk.QuickSDK;

class SdkInitListener implements OnInitListener {
	
	final SdkAdapter adapter ;
	
	SdkInitListener(SdkAdapter adapter){
		this.adapter = adapter ;
	}
	
	@Override
	public void finish(NoxEvent event) {

		if(event == null){
			if( QuickSDK.getInstance().getInitNotifier() != null  )
			  {
					QuickSDK.getInstance().getInitNotifier().onFailed("error","");
			  }
			Log.d("channel.yeshen", "init failed;event=null");
		}
		else{
			// A status outside the listed cases falls through the switch with no notification and
			// leaves inited unchanged.
			switch(event.getStatus()){
			case 1005:
				Log.d("channel.yeshen", "init success");
				//初始化成功
				if( QuickSDK.getInstance().getInitNotifier() != null  )
				  {
						QuickSDK.getInstance().getInitNotifier().onSuccess();
				  }
				adapter.inited = true;
				ActivityAdapter.getInstance().sendMessage();
				break;
			case 1004:
				Log.e("channel.yeshen", "initing");
				//初始化中
				if( QuickSDK.getInstance().getInitNotifier() != null  )
				  {
						QuickSDK.getInstance().getInitNotifier().onSuccess();
				  }
				adapter.inited = true;
				ActivityAdapter.getInstance().sendMessage();
				break;
			case 1001:
			case 1002:
			case 1003:
			case 1006:
				Log.d("channel.yeshen", "init failed");
				//初始化失败
				if( QuickSDK.getInstance().getInitNotifier() != null  )
				  {
						QuickSDK.getInstance().getInitNotifier().onFailed(event.getMessage(),"");
				  }
				break;
			}
		}
		
	}

}
