/*
 * Initializes the Nox SDK from the channel app id and key in AppConfig and reports the outcome
 * through QuickSDK's init notifier. If either value is empty, failure is reported at once;
 * otherwise SdkInitListener reports it later. The inited flag is set only by that listener, so
 * isInited stays false until the SDK reports success or in-progress. exit reports success at once
 * without calling the SDK.
 */
package com.quicksdk.apiadapter.yeshen;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.bignox.sdk.NoxSDKPlatform;
import com.nox.client.entity.KSAppEntity;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.utility.AppConfig;

/**
 * 本类用于对接渠道SDK的初始化API,检查传入参数,调用SDK内响应功能.
 */
public class SdkAdapter implements ISdkAdapter {
	
	private static class AdapterHolder {
		private static final SdkAdapter INSTANCE = new SdkAdapter();
	}
	
	private final String logTag = "channel.yeshen" ;
	
	/**
	 * Package-private so that SdkInitListener can set it; callers read it through isInited.
	 */
	boolean inited ;

	public static SdkAdapter getInstance() {
		return SdkAdapter.AdapterHolder.INSTANCE;
	}
	
	@Override
	public boolean isShowExitDialog() {
		return false;
	}
	
	@Override
	public String getChannelSdkVersion() {
		return "1.9" ;
	}

	@Override
	public String getSdkSubVersion() {
		return "2" ;
	}

	@Override
	public void exit(final Activity activity) {
		Log.d(logTag, "exit");
		Log.d(logTag, "exit success");
		if (QuickSDK.getInstance().getExitNotifier() != null) {
            QuickSDK.getInstance().getExitNotifier().onSuccess();
        }
	}
    
	@Override
	public void init(final Activity activity) {
		Log.d(logTag, "init");
		
		String appId = AppConfig.getInstance().getConfigValue("channel_app_id") ;
		String key = AppConfig.getInstance().getConfigValue("channel_app_key") ;	
		if(TextUtils.isEmpty(appId) || TextUtils.isEmpty(key)){
			Log.e(logTag, "init error, appId or appkey is empty");
			if( QuickSDK.getInstance().getInitNotifier() != null  )
		  {
				QuickSDK.getInstance().getInitNotifier().onFailed("","");
		  }
			
			return;
		}

		// 设置应用参数
		
		KSAppEntity appEntity = new KSAppEntity() ;
		appEntity.setAppId(appId);
		appEntity.setAppKey(key);
		

		// The logout listener is registered right after init starts, without waiting for its
		// result, so logouts started by the SDK reach UserAdapter.finish. The early return on
		// empty config skips this registration.
		NoxSDKPlatform.init(appEntity, activity, new SdkInitListener(this));
		
		//注册logout的监听
        NoxSDKPlatform.getInstance().registerLogoutListener(UserAdapter.getInstance());
	}
	
	public boolean isInited(){
		return this.inited ; 
	}
	
	
	@Override
	public void checkUpdate(Activity activity) {
		Log.d(logTag, "checkUpdate");
	}
}
