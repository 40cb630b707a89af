/*
 * Shows short text messages through one shared Toast, rebuilt from the application context on
 * every call that has a context. Without a context it reuses the last Toast, or only logs the text
 * if there is none.
 */
package com.teltatra.shop.net;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public final class ToastUtils {
    /**
     * The last Toast built; after reset(), a call with a null context logs instead of showing
     * anything.
     */
    private static Toast toast;

    @SuppressLint("ShowToast")
    private static Toast obtainToast(Context context) {
        if (context == null) {
            return toast;
        }
        toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
        return toast;
    }

    public static void reset() {
        toast = null;
    }

    /**
     * 显示 toast
     */
    public static void show(Context context, String format) {
        showWithDuration(context, format, Toast.LENGTH_SHORT);
    }

    public static void showWithDuration(Context context, String format, int duration) {
        Toast t = obtainToast(context);
        if (t != null) {
            t.setDuration(duration);
            // String.valueOf turns a null message into the text "null".
            t.setText(String.valueOf(format));
            t.show();
        } else {
            Log.i("TToast", "toast msg: " + format);
        }
    }
}
