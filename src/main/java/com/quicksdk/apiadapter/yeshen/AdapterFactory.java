/*
 * Maps the five IAdapterFactory accessors onto this package's singleton adapters, logging each
 * request before returning that adapter's shared instance. Repeated calls hand back the same
 * object, so state an adapter holds, such as the logged-in user or the init flag, persists across
 * callers.
 */
package com.quicksdk.apiadapter.yeshen;

import android.util.Log;

import com.quicksdk.apiadapter.IActivityAdapter;
import com.quicksdk.apiadapter.IAdapterFactory;
import com.quicksdk.apiadapter.IExtendAdapter;
import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.apiadapter.IUserAdapter;

/**
 * 创建AdapterFactory类,并继承IAdapterFactory.将渠道中对应API映射到IAdapterFactory定义的各接口上
 */
public class AdapterFactory implements IAdapterFactory {
	
	/**
	 * Same logcat tag as the other adapters in this package, so all channel output can be filtered
	 * together.
	 */
	private final String logTag = "channel.yeshen" ;

	@Override
	public IActivityAdapter adtActivity() {
		Log.i(logTag, "IActivityAdapter");
		return ActivityAdapter.getInstance();
	}

	@Override
	public IExtendAdapter adtExtend() {
		Log.i(logTag, "IExtendAdapter");
		return ExtendAdapter.getInstance();
	}

	@Override
	public IPayAdapter adtPay() {
		Log.i(logTag, "IPayAdapter");
		return PayAdapter.getInstance();
	}

	@Override
	public ISdkAdapter adtSdk() {
		Log.i(logTag, "ISdkAdapter");
		return SdkAdapter.getInstance();
	}

	@Override
	public IUserAdapter adtUser() {
		Log.i(logTag, "IUserAdapter");
		return UserAdapter.getInstance();
	}

}
