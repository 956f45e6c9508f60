/*
 * Answers extension-function queries with fixed results: every function type is reported as
 * unsupported, and callFunction returns an empty string after logging the requested type.
 */
package com.quicksdk.apiadapter.yeshen;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.apiadapter.IExtendAdapter;

/**
 * 本类实现：需要有切换账号、同步服务器、个人中心等功能时调用
 */
public class ExtendAdapter implements IExtendAdapter {
	
	private final String logTag = "channel.yeshen" ;
	
	/**
	 * Holder idiom: the instance is built on the first getInstance call, and class initialization
	 * ensures it is built once across threads.
	 */
	private static class AdapterHolder {
		private static final ExtendAdapter INSTANCE = new ExtendAdapter() ;
	}
	
	public static ExtendAdapter getInstance() {
		return ExtendAdapter.AdapterHolder.INSTANCE ;
	}	
	
	/**
	 * 需要进行同步服务器、切换账号、个人中心的功能时调用
	 */
	@Override
	public String callFunction(Activity context, int functionType) {
		Log.d(logTag, "callFunction funcType:" + functionType);

		return "";
	}
	
	/**
	 * 判断是否支持该功能
	 */
	@Override
	public boolean isFunctionSupported(int funcType){
		Log.d(logTag, "isSupportedFunc funcType:" + funcType);
		return false;
	}

}
