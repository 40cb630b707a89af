/*
 * Application subclass that keeps a process-wide handle to itself and its application context,
 * adds the current UserData fields to analytics events, and wraps a private SharedPreferences file
 * named "super" holding plain strings, a generated uuid and a user_id. onCreate must run before
 * getAppContext or insatnce return non-null. Every preference helper opens the same "super" file
 * in MODE_PRIVATE, so a value written under a key by one helper is read back by the others using
 * that key.
 */
package com.teltatra.shop;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import androidx.multidex.MultiDexApplication;

import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.util.UUID;

import org.cocos2dx.javascript.AdverApi;
import org.cocos2dx.javascript.GoogleApi;

public class App extends MultiDexApplication{
    /**
     * Set only through setUserData; while it is null, event forwards bundles without adding the
     * map and title fields.
     */
    private UserData userData;
    public  static App insatnce=null;
    private static Context context;


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/teltatra/shop/App;->onCreate()V");
        // The DexBridge hook runs before the framework's onCreate, so it comes ahead of the rest
        // of the startup work below.
        DexBridge.appClassOnCreateBefore(this);
        super.onCreate();
        insatnce = this;
        context=getApplicationContext();

    }


    public static Context getAppContext() {
        return App.context;
    }

    /**
     * Mutates the passed bundle in place, which must be non-null. The fields map_level, map_shop
     * and title_level are copied from userData only when the bundle has no non-empty map_level and
     * userData has a map level. For example, a bundle already carrying map_level "3" is forwarded
     * unchanged.
     */
    public void event(String eventId, Bundle bundle) {
        String mapLevel = bundle.getString("map_level");
        if (TextUtils.isEmpty(mapLevel)) {
            if (userData != null && userData.getMapLevel() != null) {
                bundle.putString("map_level", userData.getMapLevel());
                bundle.putString("map_shop", userData.getMapShop());
                bundle.putString("title_level", userData.getTitleLevel());
            }
        }
        GoogleApi.Instance.firebaseEvent(eventId, bundle);
    }

    public void setUserData(UserData userData) {
        this.userData = userData;
    }
    public UserData getUserData() {
        return userData;
    }

    public AdverApi getAdApi(Activity activity) {
        // Falls back to a new AdverApi bound to this activity when the shared Instance is null;
        // this method does not store the new object.
        AdverApi instance = AdverApi.Instance;
        if (instance == null) {
            instance = new AdverApi(activity);
        }
        return instance;
    }



    /**
     * Returns "" for a missing key, and returns null only if opening or reading the preferences
     * throws.
     */
    public String getString(String key) {
        try {
            SharedPreferences preferences = super.getSharedPreferences("super", Context.MODE_PRIVATE);
            return preferences.getString(key, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    public void setString(String key,String param){
        try {
            SharedPreferences preferences = super.getSharedPreferences("super", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(key, param);
            // commit writes synchronously before returning, so a following getString sees the
            // value.
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public String getUUID() {
        try {
            SharedPreferences preferences = super.getSharedPreferences("super", Context.MODE_PRIVATE);
            return preferences.getString("uuid", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    public void setUUID(String uuid) {
        try {
            // A null or empty uuid is replaced by a random UUID with its hyphens stripped, which
            // takes it from 36 characters to 32 hex digits.
            if (TextUtils.isEmpty(uuid))
                uuid= UUID.randomUUID().toString().replaceAll("-", "");
            SharedPreferences preferences = super.getSharedPreferences("super", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("uuid", uuid);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public String getDownPath( ) {
        // Resolves the Download folder on shared external storage and creates it when it is
        // absent.
        File file = new File(Environment.getExternalStorageDirectory(), "Download");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    public String getUserId_2() {
        SharedPreferences preferences = null;
        String userId;
        try {
            preferences = super.getSharedPreferences("super", Context.MODE_PRIVATE);
            userId = preferences.getString("user_id", "");
            if (!TextUtils.isEmpty(userId))
                return userId;
        } catch (Exception e) {
            // A fresh id is generated only when reading throws. It is persisted only if the
            // preferences had been obtained before the failure.
            userId= UUID.randomUUID().toString().replaceAll("-", "");
            if (preferences!=null) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("user_id", userId);
                editor.commit();
            }
        }
        return userId;
    }

    public String getUserNew() {
        String ret="false";
        try {
            SharedPreferences preferences = super.getSharedPreferences("super", Context.MODE_PRIVATE);
            ret = preferences.getString("user_id", "");
            // Any non-empty stored user_id maps to "true"; the initial "false" survives only when
            // the read throws.
            if (!TextUtils.isEmpty(ret))
                ret="true";
        } catch (Exception e) {
        }
        return ret;
    }
}
