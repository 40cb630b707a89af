/*
 * Sets up Firebase Analytics and AppsFlyer once and exposes them through the static Instance.
 * Construction reads a stored advertising id from App. When that is empty, it fetches one on a
 * background task that writes it back to App, so later starts skip the lookup. It then registers
 * AppsFlyer with a conversion listener that only logs, and starts it. firebaseEvent logs to
 * Firebase and forwards the same event to AppsFlyer through appsFlyerRecordEvent, which reports
 * each result to the shared request listener.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.attribution.AppsFlyerRequestListener;
import com.teltatra.shop.App;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * firebase  analytics
 * appsflyer   attribution dashboard
 */
public class GoogleApi {
    private Context context;
    private String TAG = "GoogleApi";
    /**
     * Assigned only by Init and null until then, so Init must run before any caller uses Instance.
     */
    public static GoogleApi Instance;
    private String AppsFlyerId = "YOUR_APPSFLYER_DEV_KEY";
    /**
     * Holds the stored id at first and is replaced on the main thread when GaidTask finishes; it
     * stays empty while the task runs.
     */
    String GAID = "";
    private FirebaseAnalytics mFirebaseAnalytics;

    public static void Init(Context context) {
        if (GoogleApi.Instance != null) {
            return;
        }
        GoogleApi.Instance = new GoogleApi(context);
    }


    private GoogleApi(Context _context) {
        context = _context;
        //初始化 firebase
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        // A failure while reading the stored id is only printed, so the AppsFlyer setup below
        // still runs after Firebase.
        try {
            //获取 GAID
            GAID = App.insatnce.getUUID();
            if (TextUtils.isEmpty(GAID)) {
                new GaidTask().execute();
            }
            // When the task was started, this still logs the empty value, because the fetch
            // finishes later.
            Log.d(TAG, "GAID " + GAID);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //初始化 AppsFlyer
        AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionData) {
                for (String attrName : conversionData.keySet())
                    Log.d(TAG, "onConversionDataSuccess() called with: conversionData = [" + conversionData + "]");
            }

            @Override
            public void onConversionDataFail(String errorMessage) {
                Log.d(TAG, "error getting conversion data: " + errorMessage);
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> conversionData) {

                for (String attrName : conversionData.keySet())
                    Log.d(TAG, "attribute: " + attrName + " = " + conversionData.get(attrName));

            }

            @Override
            public void onAttributionFailure(String errorMessage) {
                Log.d(TAG, "error onAttributionFailure : " + errorMessage);
            }
        };
        // Assigned during construction, before any event can be sent, because appsFlyerRecordEvent
        // passes it on every logEvent call.
        AppsFlyerEventListener = new AppsFlyerRequestListener() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "AppsFlyer 应用内事件成功!");
            }

            @Override
            public void onError(int error, String errorDesc) {
                Log.d(TAG, "AppsFlyer 应用内事件失败!");
            }
        };
        // init takes the application context and the conversion listener and must come before
        // start, which begins tracking.
        AppsFlyerLib.getInstance().init(AppsFlyerId, conversionListener, context.getApplicationContext());
        AppsFlyerLib.getInstance().start(context);
        AppsFlyerLib.getInstance().setDebugLog(true);
        Log.d(TAG, "Firebase and AppsFlyer 初始化 ");


    }

    public void CrashTest() {
        throw new RuntimeException("崩溃测试");
    }

    public void Test1() {

    }

    public void Test2() {
        Map<String, Integer> params = new HashMap<>();
        params.put("test1", 1);
    }

    //=================AppsFlyer==============
    private AppsFlyerRequestListener AppsFlyerEventListener;

    public void appsFlyerRecordEvent(String eventName, Map<String, Object> eventValue) {
        Log.d(TAG, "AppsFlyer记录事件");
        AppsFlyerLib.getInstance().logEvent(context, eventName, eventValue, AppsFlyerEventListener);
    }
    //==================Firebase===============

    /**
     * Logs the event to Firebase and forwards it to AppsFlyer.
     *
     * @param name   event name
     * @param values event parameters
     */
    public void firebaseEvent(String name, Bundle values) {
        Log.d(TAG, "firebase记录事件");
        // values must not be null: keySet is read before anything is sent to Firebase.
        Set<String> keys = values.keySet();
        mFirebaseAnalytics.logEvent(name, values);
        Map<String, Object> map = new HashMap<>(keys.size());
        for (String key : keys) {
            // Bundle.getString yields null for a value that is not a String. A Bundle of
            // item="sword" and level=3 (an int) reaches AppsFlyer as {item=sword, level=null},
            // while Firebase got the typed value.
            map.put(key, values.getString(key));
        }
        appsFlyerRecordEvent(name, map);

    }

    /**
     * Logs a select_content event to Firebase.
     */
    public void firebaseRecordEvent(String id, String name, String contentType) {
        Log.d(TAG, "firebase记录事件");
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    //获取GAID
    private class GaidTask extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... params) {
            // Runs off the main thread because getAdvertisingIdInfo blocks and must not be called
            // there.
            AdvertisingIdClient.Info adInfo = null;
            try {
                adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context.getApplicationContext());
                boolean optOutEnabled = adInfo.isLimitAdTrackingEnabled();
                // When the user limits ad tracking, an empty id is returned instead of the real
                // one.
                if (optOutEnabled) {
                    return "";
                }

            } catch (IOException e) {
                e.printStackTrace();
            } catch (GooglePlayServicesNotAvailableException e) {
                e.printStackTrace();
            } catch (GooglePlayServicesRepairableException e) {
                e.printStackTrace();
            }
            // Any of the three caught exceptions leaves adInfo null, which also gives an empty
            // string.
            return adInfo == null ? "" : adInfo.getId();
        }

        @Override
        protected void onPostExecute(String gaid) {
            // Runs on the main thread. Only a non-empty id is saved to App, so an empty result
            // makes the next start fetch again.
            GAID = gaid;
            if (!TextUtils.isEmpty(gaid)) {
                App.insatnce.setUUID(gaid);
            }
            Log.d(TAG, "gaid " + gaid);
        }
    }

}
