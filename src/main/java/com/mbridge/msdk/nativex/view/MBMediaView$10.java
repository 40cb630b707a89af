/*
 * Handles a click on an MBMediaView by showing the sound indicator and progress view, then taking
 * one of three paths: the end-card path (end card enabled, not full screen, no attached end card),
 * the full-screen UI path, or passing a context to another view routine. Any Throwable is logged
 * rather than thrown.
 */
package com.mbridge.msdk.nativex.view;

import android.view.View;

import com.mbridge.msdk.foundation.tools.LogUtil;
import com.mbridge.msdk.widget.SingleClickListener;

final class MBMediaView$10 extends SingleClickListener {
    final MBMediaView mediaView;

    MBMediaView$10(MBMediaView mediaView) {
        super();
        this.mediaView = mediaView;
    }

    @Override
    protected final void onSingleClick(View v) {
        try {
            if (!mediaView.isFullScreen) {
                MBMediaView.access$8000(mediaView);
            }

            mediaView.videoController.showSoundIndicator(true);
            mediaView.videoController.showProgressView(true);
            // An end card counts as absent when the field is null or when it has no parent.
            if (mediaView.showEndCard && !mediaView.isFullScreen && (mediaView.endCardView == null || mediaView.endCardView.getParent() == null)) {
                // The end-card path is abandoned while the half-loading view is visible or
                // playback has stopped.
                if (mediaView.videoController.halfLoadingViewisVisible() || !mediaView.videoController.isPlaying()) {
                    LogUtil.debug("MBMediaView", "is loading or no playing return;");
                    return;
                }

                MBMediaView.access$8100(mediaView);
            } else {
                if (mediaView.isFullScreen) {
                    LogUtil.debug("MBMediaView", "fullScreenShowUI");
                    MBMediaView.access$7800(mediaView);
                    return;
                }

                // A null stored context falls back to the clicked view's context.
                if (mediaView.context != null) {
                    MBMediaView.access$7200(mediaView, mediaView.context);
                } else {
                    MBMediaView.access$7200(mediaView, v.getContext());
                }
            }

        } catch (Throwable e) {
            LogUtil.error("MBMediaView", e.getMessage(), e);
        }

    }
}
