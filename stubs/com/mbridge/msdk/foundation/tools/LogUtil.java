// Stand-in for Mintegral's logger: writes to the Android log.
package com.mbridge.msdk.foundation.tools;

import android.util.Log;

public class LogUtil {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }
}
