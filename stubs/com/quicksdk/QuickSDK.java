package com.quicksdk;

import com.quicksdk.apiadapter.IAdapterFactory;
import com.quicksdk.apiadapter.yeshen.AdapterFactory;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;

/**
 * Stand-in for QuickSDK, the sign-in and billing layer that no registry serves. It holds the
 * game's five notifiers and hands every call on to the channel's adapters (here the Nox channel's
 * AdapterFactory), which answer through those notifiers.
 */
public class QuickSDK {
    private static final QuickSDK instance = new QuickSDK();

    static final IAdapterFactory channel = new AdapterFactory();

    private boolean isLandScape;
    private InitNotifier initNotifier;
    private LoginNotifier loginNotifier;
    private LogoutNotifier logoutNotifier;
    private PayNotifier payNotifier;
    private ExitNotifier exitNotifier;

    public static QuickSDK getInstance() {
        return instance;
    }

    public QuickSDK setIsLandScape(boolean isLandScape) {
        this.isLandScape = isLandScape;
        return this;
    }

    public boolean isShowExitDialog() {
        return channel.adtSdk().isShowExitDialog();
    }

    public QuickSDK setInitNotifier(InitNotifier initNotifier) {
        this.initNotifier = initNotifier;
        return this;
    }

    public QuickSDK setLoginNotifier(LoginNotifier loginNotifier) {
        this.loginNotifier = loginNotifier;
        return this;
    }

    public QuickSDK setLogoutNotifier(LogoutNotifier logoutNotifier) {
        this.logoutNotifier = logoutNotifier;
        return this;
    }

    public QuickSDK setPayNotifier(PayNotifier payNotifier) {
        this.payNotifier = payNotifier;
        return this;
    }

    public QuickSDK setExitNotifier(ExitNotifier exitNotifier) {
        this.exitNotifier = exitNotifier;
        return this;
    }

    public InitNotifier getInitNotifier() {
        return initNotifier;
    }

    public LoginNotifier getLoginNotifier() {
        return loginNotifier;
    }

    public LogoutNotifier getLogoutNotifier() {
        return logoutNotifier;
    }

    public PayNotifier getPayNotifier() {
        return payNotifier;
    }

    public ExitNotifier getExitNotifier() {
        return exitNotifier;
    }
}
