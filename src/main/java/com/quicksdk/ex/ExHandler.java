/*
 * Reports uncaught exceptions and then passes them on. getInstance builds one shared handler that
 * holds the application context. init must then be called to save the current default handler and
 * install this one for all threads. On a crash, uncaughtException uploads the exception text and
 * stack trace through Connect, then forwards to the saved handler, or ends the process if none was
 * saved.
 */
package com.quicksdk.ex;

import android.content.Context;

import com.quicksdk.net.Connect;
import com.quicksdk.utility.Logger;
import com.quicksdk.utility.ThrowableUtil;

/**
 * 异常处理与上报
 */
public class ExHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = ExHandler.class.getName();
    /**
     * 单例
     */
    private static volatile ExHandler instance = null;

    /**
     * 系统默认异常处理器
     */
    private Thread.UncaughtExceptionHandler defaultHandler;

    private Context context = null;

    /**
     * 私有化构造函数，确保单例
     */
    private ExHandler(Context context) {
        // Keeps the application context rather than the caller's, so the long-lived singleton does
        // not hold on to an Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * 方法描述：创建并返回一个ExHandler对象实例，这里采用单例模式；context为空时返回null
     *
     * @see ExHandler
     */
    public static ExHandler getInstance(Context context) {
        if (instance == null) {
            synchronized (ExHandler.class) {
                // Reached only while no instance exists; once one is built, later calls return it
                // even with a null context.
                if (context == null) {
                    Logger.e(TAG, "Context is null");
                    return null;
                }
                if (instance == null) {
                    instance = new ExHandler(context);
                }
            }
        }
        return instance;
    }

    /**
     * 方法描述：初始化，获取系统默认的异常处理器；将当前实例设置给系统UncaughtExceptionHandler
     */
    public void init() {
        if (context != null) {
            this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    /**
     * 方法描述：上报异常信息，然后交给默认处理器，没有默认处理器时结束进程
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Logger.d(TAG, "=>uncaughtException");
        String eType = ex.toString();
        String eTrace = ThrowableUtil.getStackTrace(ex);
        Connect.getInstance().uploadExInfo(context, "", "", ExCollector.roleName, eType,eTrace, "1", "0", "1", null);

        ex.printStackTrace();
        // Forwarding lets the previous handler carry out its usual crash handling; without one,
        // killing the process ends it directly.
        if (defaultHandler != null) {
            Logger.d(TAG, "=>uncaughtException...if");
            defaultHandler.uncaughtException(thread, ex);
        } else {
            Logger.d(TAG, "=>uncaughtException...else");
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
