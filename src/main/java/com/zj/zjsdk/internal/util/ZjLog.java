/*
 * Logs a message at debug level, or a throwable at error level with its toString as the message.
 */
package com.zj.zjsdk.internal.util;

import android.util.Log;

public class ZjLog {
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void error(String tag, Throwable th) {
        Log.e(tag, String.valueOf(th), th);
    }
}
