// Stand-in for the video controller of Mintegral's media view: its loading and playing states and
// the indicators that a click shows.
package com.mbridge.msdk.nativex.view;

class VideoController {
    boolean loading;
    boolean playing;
    boolean soundIndicator;
    boolean progressView;

    void showSoundIndicator(boolean show) {
        soundIndicator = show;
    }

    void showProgressView(boolean show) {
        progressView = show;
    }

    boolean halfLoadingViewisVisible() {
        return loading;
    }

    boolean isPlaying() {
        return playing;
    }
}
