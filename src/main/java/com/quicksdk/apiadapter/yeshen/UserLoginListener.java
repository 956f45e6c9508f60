/*
 * Converts the Nox SDK's login result into QuickSDK login notifications. On status 0 it copies the
 * user entity's uid, user name and access token into a new UserInfo on UserAdapter. It then passes
 * that UserInfo and the login notifier to Connect.login, which handles the rest. Statuses 1001 to
 * 1003 fail with the event message, 1116 cancels, and any other status or a null event fails with
 * a fixed message.
 */
package com.quicksdk.apiadapter.yeshen;

import android.app.Activity;
import android.util.Log;

import com.bignox.sdk.common.listener.NoxEvent;
import com.bignox.sdk.login.listener.OnLoginListener;
import com.nox.client.entity.KSUserEntity;
import com.quicksdk.QuickSDK;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.net.Connect;

class UserLoginListener implements OnLoginListener {
	
	final UserAdapter adapter ;
	private final Activity activity ;
	
	UserLoginListener(UserAdapter adapter, Activity activity){
		this.adapter = adapter ;
		this.activity = activity ;
	}

	@Override
	public void finish(NoxEvent event) {
		  if (event == null) {
			  if (QuickSDK.getInstance().getLoginNotifier() != null ) {
	                QuickSDK.getInstance().getLoginNotifier().onFailed("noEvent","");
	            }
		   Log.e("channel.yeshen", "login error:event is empty");
		   return;
		  }
		  
		  switch (event.getStatus()) {
			case 0:
				  Log.d("channel.yeshen", "login success");
                  KSUserEntity userEntity = (KSUserEntity) event.getObject();
                  // A success status with no user entity is reported as a failure, and the
                  // adapter's previous userInfo stays as it was.
                  if (userEntity != null)
                  {
                     	adapter.userInfo = new UserInfo();
	                    //必填,渠道uid
	                    adapter.userInfo.setUID(userEntity.getUid());
	                    //必填，渠道用户名
	                    adapter.userInfo.setUserName(userEntity.getUserName());
	                    //必填，校验时需要使用的token
	                    adapter.userInfo.setToken(userEntity.getAccessToken());
                  	// Success is not reported directly here: the login notifier goes to
                  	// Connect.login together with the activity captured when login was called.
                  	Connect.getInstance().login(activity, adapter.userInfo, QuickSDK.getInstance().getLoginNotifier());
				} else {
					Log.d("channel.yeshen", "login failed;userEntity = null");
					 if (QuickSDK.getInstance().getLoginNotifier() != null ) {
			                QuickSDK.getInstance().getLoginNotifier().onFailed("error:no userEntity","");
			            }
				}
				break;
			case 1001:
			case 1002:
			case 1003:
				Log.d("channel.yeshen", "login failed;network error");
				//登录失败
				 if (QuickSDK.getInstance().getLoginNotifier() != null ) {
		                QuickSDK.getInstance().getLoginNotifier().onFailed(event.getMessage(),"");
		            }
				break;
			case 1116:
				Log.d("channel.yeshen", "login cancel");
				//登录取消
				if (QuickSDK.getInstance().getLoginNotifier() != null ) {
	                QuickSDK.getInstance().getLoginNotifier().onCancel();
	            }
				break ;
			default:
				Log.d("channel.yeshen", "login failed;not get message");
				//登录失败
				if (QuickSDK.getInstance().getLoginNotifier() != null ) {
	                QuickSDK.getInstance().getLoginNotifier().onFailed("not get message","");
	            }
				break;
			}
	}

}
