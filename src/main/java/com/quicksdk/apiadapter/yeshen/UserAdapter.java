/*
 * Handles login, logout and role reporting for the Nox SDK, and holds the current UserInfo that
 * getUserInfo returns. login hands off to a UserLoginListener, which fills userInfo on success.
 * logout passes this object as the listener, and SdkAdapter.init registers it as well, so finish
 * receives logout results. Every logout outcome except status 1202, including a null event, clears
 * userInfo and reports success.
 */
package com.quicksdk.apiadapter.yeshen;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.bignox.sdk.NoxSDKPlatform;
import com.bignox.sdk.common.listener.NoxEvent;
import com.bignox.sdk.login.listener.OnLogoutListener;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

/**
 * 本类用于对接渠道SDK的用户体系API,检查传入参数,调用SDK内响应功能.
 */
public class UserAdapter implements OnLogoutListener, IUserAdapter {
	
	private static class AdapterHolder
	{
		private static final UserAdapter INSTANCE = new UserAdapter();
	}
	
	private final String logTag = "channel.yeshen" ;
	
	private Activity loginActivity ;	

	public static UserAdapter getInstance()
	{
	  return  AdapterHolder.INSTANCE ;
	}
	 
	
	//用户信息
	UserInfo userInfo = null ;

	@Override
	public void finish(NoxEvent event) {
		
		if(event==null){
			userInfo = null ;
			Log.d(logTag, "logout success");
			if (QuickSDK.getInstance().getLogoutNotifier() != null) {
                QuickSDK.getInstance().getLogoutNotifier().onSuccess();
            }
			return ;
		}
		// Only 1202 counts as failure and keeps userInfo; any other status leaves the switch and
		// takes the success path below.
		switch (event.getStatus()) {
			case 1202:
				Log.d(logTag, "logout failed");
				//注销失败
				 if (QuickSDK.getInstance().getLogoutNotifier() != null) {
	                    QuickSDK.getInstance().getLogoutNotifier().onFailed(event.getMessage(),"");
	                }
				return ;
			}
		
		userInfo = null ;
		//注销成功
		Log.d(logTag, "logout success");
		  if (QuickSDK.getInstance().getLogoutNotifier() != null) {
              QuickSDK.getInstance().getLogoutNotifier().onSuccess();
          }
		return;
	}
	
	
	@Override
	public UserInfo getUserInfo(Activity activity) {
		return userInfo ;
	}

	@Override
	public void login(final Activity activity) {
		Log.d(logTag, "login");
		// The activity also goes to the login listener, which passes it to Connect for the
		// QuickSDK server login.
		this.loginActivity = activity ;
		NoxSDKPlatform.getInstance().noxLogin(new UserLoginListener(this, activity));
	}

	@Override
	public void logout(final Activity activity) {
		Log.d(logTag, "logout");
		NoxSDKPlatform.getInstance().noxLogout(this);
	}

	@Override
	public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo,boolean isCreate) {
		Log.d(logTag, "setGameRoleInfo");
		// A null role info is logged and ignored, and nothing is sent to the SDK.
		if(roleInfo == null){
			Log.e(logTag, "roleInfo: empty");
			 return ;
		}
		
		// Each empty role field is replaced by the same fixed default string, and the two fields
		// that role info doesn't supply always get that string.
		String userId = TextUtils.isEmpty( roleInfo.getGameRoleID() ) ?"\u03b4\u05aa":roleInfo.getGameRoleID() ;
		String userName = TextUtils.isEmpty( roleInfo.getGameRoleName())?"\u03b4\u05aa":roleInfo.getGameRoleName() ;
		String userLevel = TextUtils.isEmpty(roleInfo.getGameRoleLevel())?"\u03b4\u05aa":roleInfo.getGameRoleLevel() ;
		String gameAreaId = TextUtils.isEmpty(roleInfo.getServerID()) ? "\u03b4\u05aa" : roleInfo.getServerID() ;
		String gameAreaName = TextUtils.isEmpty(roleInfo.getServerName())?"\u03b4\u05aa":roleInfo.getServerName() ;
		String gameVipLevel = "\u03b4\u05aa" ;
		String gameRate = "\u03b4\u05aa" ;
		NoxSDKPlatform.getInstance().noxSendGameInfo(userId, userName, userLevel, gameAreaId, gameAreaName, gameVipLevel, gameRate);
	}
}
