// Stand-in for SafeDK's application hook: logs that the application is being created.
package com.safedk.android.internal;

import android.content.Context;

import com.safedk.android.utils.Logger;

public class DexBridge {
    public static void appClassOnCreateBefore(Context context) {
        Logger.d("appClassOnCreateBefore " + context.getClass().getName());
    }
}
