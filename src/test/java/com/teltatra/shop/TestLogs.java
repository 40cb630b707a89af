/*
 * Static helpers shared by the Robolectric tests, built on ShadowLog and the shadowed main looper.
 */
package com.teltatra.shop;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLog;

/** Reads the log lines of a tag, and waits for work that other threads hand to the main looper. */
public final class TestLogs {
    private TestLogs() {
    }

    public static String of(String tag) {
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            text.append(item.msg).append('\n');
        }
        return text.toString();
    }

    public static int count(String tag, String message) {
        // Pattern.quote makes the message literal, and limit -1 keeps trailing empty pieces, so
        // pieces minus one counts occurrences. For example, "a\nb a\n" split on "a" gives 3
        // pieces, a count of 2.
        return of(tag).split(java.util.regex.Pattern.quote(message), -1).length - 1;
    }

    public static void awaitMain(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times at 10 ms, about five seconds, running queued main-looper work each
        // round. The final assert fails if done is still false.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
