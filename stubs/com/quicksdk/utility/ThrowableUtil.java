package com.quicksdk.utility;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Part of the QuickSDK stand-in (see com.quicksdk.QuickSDK): a throwable's stack trace as text.
 */
public class ThrowableUtil {
    public static String getStackTrace(Throwable throwable) {
        StringWriter trace = new StringWriter();
        throwable.printStackTrace(new PrintWriter(trace));
        return trace.toString();
    }
}
