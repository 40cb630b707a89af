package com.teltatra.shop;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.cocos2dx.javascript.AdverApi;
import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Splash2Activity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its Android host: the launcher splash, then the activity it starts, with the
 * app's log lines on stdout. Run with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @BeforeClass
    public static void logToStdout() {
        System.setProperty("robolectric.logging", "stdout");
    }

    @Test
    public void start() {
        Splash2Activity splash = Robolectric.buildActivity(Splash2Activity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("splash finishing: " + splash.isFinishing() + ", starts " + next.getComponent().getClassName());
        AppActivity main = Robolectric.buildActivity(AppActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("ended on " + main.getClass().getName() + " with rewarded ad " + AdverApi.Instance.rAd
                + " and banner ad " + AdverApi.Instance.bAd);
    }
}
