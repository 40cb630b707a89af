// Stand-in for SafeDK's touch detection: logs each touch.
package com.safedk.android.analytics.brandsafety;

import android.view.MotionEvent;

import com.safedk.android.utils.Logger;

public class DetectTouchUtils {
    public static void activityOnTouch(String sdkPackage, MotionEvent event) {
        Logger.d("activityOnTouch " + sdkPackage + " " + event.getActionMasked());
    }
}
