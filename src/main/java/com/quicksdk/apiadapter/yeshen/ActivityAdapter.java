/*
 * Receives the game activity's lifecycle calls as the channel's activity adapter and only logs
 * each one under the channel.yeshen tag, so the log shows the calls in the order they arrive. One
 * shared instance is served through getInstance.
 */
package com.quicksdk.apiadapter.yeshen;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.quicksdk.apiadapter.IActivityAdapter;

/**
 * 本类实现：游戏Activity的生命周期由QuickSDK转给渠道
 */
public class ActivityAdapter implements IActivityAdapter {

	private final String logTag = "channel.yeshen" ;

	/**
	 * The holder class creates the instance on the first getInstance call, and class
	 * initialisation makes that happen once even across threads.
	 */
	private static class AdapterHolder {
		private static final ActivityAdapter INSTANCE = new ActivityAdapter() ;
	}

	public static ActivityAdapter getInstance() {
		return ActivityAdapter.AdapterHolder.INSTANCE ;
	}

	@Override
	public void onCreate(Activity activity) {
		Log.d(logTag, "onCreate");
	}

	@Override
	public void onStart(Activity activity) {
		Log.d(logTag, "onStart");
	}

	@Override
	public void onRestart(Activity activity) {
		Log.d(logTag, "onRestart");
	}

	@Override
	public void onResume(Activity activity) {
		Log.d(logTag, "onResume");
	}

	@Override
	public void onPause(Activity activity) {
		Log.d(logTag, "onPause");
	}

	@Override
	public void onStop(Activity activity) {
		Log.d(logTag, "onStop");
	}

	@Override
	public void onDestroy(Activity activity) {
		Log.d(logTag, "onDestroy");
	}

	@Override
	public void onNewIntent(Intent intent) {
		Log.d(logTag, "onNewIntent");
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		// Only the two codes are logged; the result intent is never read.
		Log.d(logTag, "onActivityResult requestCode:" + requestCode + " resultCode:" + resultCode);
	}

	/**
	 * 渠道初始化成功后调用
	 */
	public void sendMessage() {
		Log.d(logTag, "sendMessage: init finished");
	}
}
