/*
 * Robolectric tests of what a click on MBMediaView does, judged from the lines written under the
 * MBMediaView log tag. Each test sets the view's public flags, clicks, and checks which named
 * steps appear in the log.
 */
package com.mbridge.msdk.nativex.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.Log;

import com.teltatra.shop.App;
import com.teltatra.shop.TestLogs;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MBMediaViewClickTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Clears the shadow log first, so the returned text holds only this click's lines and not
     * those from construction or earlier clicks.
     */
    private String click(MBMediaView view) {
        ShadowLog.clear();
        view.performClick();
        return TestLogs.of("MBMediaView");
    }

    @Test
    public void endCardStepRunsOnlyWhilePlaying() {
        MBMediaView view = new MBMediaView(activity);
        view.showEndCard = true;
        view.videoController.playing = true;
        String log = click(view);
        assertTrue(log.contains("access$8000"));
        assertTrue(log.contains("access$8100"));
        assertTrue(view.videoController.soundIndicator && view.videoController.progressView);

        // With loading set, the end-card step logs its early return and access$8100 no longer
        // appears, even though playing is still true.
        view.videoController.loading = true;
        log = click(view);
        assertTrue(log.contains("is loading or no playing return;"));
        assertFalse(log.contains("access$8100"));
    }

    @Test
    public void fullScreenAndClickSteps() {
        MBMediaView view = new MBMediaView(activity);
        view.isFullScreen = true;
        String log = click(view);
        assertTrue(log.contains("access$7800"));
        assertFalse(log.contains("access$8000"));

        view.isFullScreen = false;
        // The ad is opened with the view's own context when one is set, and with the activity it
        // was built on when context is null.
        view.context = App.insatnce;
        assertTrue(click(view).contains("access$7200 opens the ad with " + App.insatnce));
        view.context = null;
        assertTrue(click(view).contains("access$7200 opens the ad with " + activity));

        // With no video controller, performClick must still return normally, and the click's last
        // log line under the tag is at ERROR level.
        view.videoController = null;
        click(view);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("MBMediaView");
        assertEquals(Log.ERROR, logs.get(logs.size() - 1).type);
    }
}
