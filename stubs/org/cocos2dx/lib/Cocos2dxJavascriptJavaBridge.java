// Stand-in for the Cocos2d-x JS bridge: there is no JS engine here, so the script is only logged.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.d("Cocos2dxJS", "evalString " + script);
    }
}
