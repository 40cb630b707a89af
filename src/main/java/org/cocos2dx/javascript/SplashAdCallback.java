/*
 * Handles the HTTP reply that decides the splash path on Splash2Activity. A network failure, an
 * unparsable body or any msg.type other than 1 calls loadSplashAdNo, and only type 1 calls
 * loadSplashAd.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.teltatra.shop.net.HttpClient.ResponseCallback;
import com.safedk.android.internal.partials.Cocos2DNetworkBridge;

import java.io.IOException;

import okhttp3.Response;

class SplashAdCallback implements ResponseCallback {
    final Splash2Activity activity;

    SplashAdCallback(final Splash2Activity activity) {
        this.activity = activity;
    }


    @Override
    public void onFailure2(IOException e) {
        Log.e("test", "jsonerro " + e.getMessage());
        activity.loadSplashAdNo();
    }

    @Override
    public void onResponse2(Response response) throws IOException {

        // The body is read once, here and outside the try, so an IOException from reading it is
        // thrown to the caller instead of falling back to loadSplashAdNo.
        String str = Cocos2DNetworkBridge.okhttp3Response_body(response).string();
        try {
            // Only msg.type equal to 1 selects loadSplashAd. A missing msg throws and falls into
            // the catch below; a missing type reads as 0.
            int type = JSON.parseObject(str).getJSONObject("msg").getIntValue("type");
            if (type == 1) {
                activity.loadSplashAd();
            } else {
                activity.loadSplashAdNo();
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.loadSplashAdNo();
        }
    }
}
