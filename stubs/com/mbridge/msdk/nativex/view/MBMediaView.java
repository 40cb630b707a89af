// Stand-in for Mintegral's media view, an ad SDK's view: the state that its click listener
// (MBMediaView$10) reads, and the steps it calls, each of which logs what it does.
package com.mbridge.msdk.nativex.view;

import android.content.Context;
import android.view.View;

import com.mbridge.msdk.foundation.tools.LogUtil;

public class MBMediaView extends View {
    private static final String TAG = "MBMediaView";
    boolean isFullScreen;
    boolean showEndCard;
    View endCardView;
    Context context;
    VideoController videoController = new VideoController();

    public MBMediaView(Context context) {
        super(context);
        this.context = context;
        setOnClickListener(new MBMediaView$10(this));
    }

    static void access$8000(MBMediaView view) {
        LogUtil.debug(TAG, "access$8000 shows the half-screen controls");
    }

    static void access$8100(MBMediaView view) {
        LogUtil.debug(TAG, "access$8100 shows the end card");
    }

    static void access$7800(MBMediaView view) {
        LogUtil.debug(TAG, "access$7800 shows the full-screen UI");
    }

    static void access$7200(MBMediaView view, Context context) {
        LogUtil.debug(TAG, "access$7200 opens the ad with " + context);
    }
}
