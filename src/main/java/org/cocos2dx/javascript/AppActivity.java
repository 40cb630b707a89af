/*
 * Main game activity. On creation it stores itself in the static instance field and initialises
 * the ad layer through AdverApi. It also exposes the engine's frame layout and lets Java code call
 * the game's JavaScript on the GL thread.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.widget.FrameLayout;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AppActivity extends Cocos2dxActivity {
    public static AppActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        AdverApi.Init(this);
    }

    public FrameLayout getFrameLayout() {
        return mFrameLayout;
    }

    /**
     * Calls the game's JS function named method with data, on the engine's GL thread.
     */
    public void sendCall(final String data, final String method) {
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // data is pasted in unchanged, so it must already be a JS expression. For example,
                // sendCall("{\"level\":3}", "onLevel") evaluates onLevel({"level":3});.
                Cocos2dxJavascriptJavaBridge.evalString(method + "(" + data + ");");
            }
        });
    }
}
