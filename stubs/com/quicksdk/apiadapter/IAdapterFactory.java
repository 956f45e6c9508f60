package com.quicksdk.apiadapter;

/**
 * Part of the QuickSDK stand-in (see com.quicksdk.QuickSDK): what a channel implements to give
 * QuickSDK its adapters.
 */
public interface IAdapterFactory {
    IActivityAdapter adtActivity();

    IExtendAdapter adtExtend();

    IPayAdapter adtPay();

    ISdkAdapter adtSdk();

    IUserAdapter adtUser();
}
