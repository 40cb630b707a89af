/*
 * Robolectric tests of the App singleton: its string preferences, the UUID and user flags kept in
 * them, the download directory and the FileProvider that serves it. A last test covers key
 * normalising and the GoogleApi crash hook.
 */
package com.teltatra.shop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertThrows;

import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.cocos2dx.javascript.GoogleApi;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void preferencesKeepWhatIsSet() {
        App app = App.insatnce;
        assertSame(app, App.getAppContext());
        // An unset key reads back as the empty string, not null.
        assertEquals("", app.getString("name"));
        app.setString("name", "ann");
        assertEquals("ann", app.getString("name"));

        // A null UUID makes getUUID produce 32 lowercase hex characters, while a non-null value is
        // returned as given.
        app.setUUID(null);
        assertTrue(app.getUUID().matches("[0-9a-f]{32}"));
        app.setUUID("gaid-1");
        assertEquals("gaid-1", app.getUUID());

        // getUserNew stays empty until a user_id is stored, then reads "true", and getUserId_2
        // returns that stored id.
        assertEquals("", app.getUserNew());
        app.setString("user_id", "u7");
        assertEquals("true", app.getUserNew());
        assertEquals("u7", app.getUserId_2());
    }

    @Test
    public void downloadDirectoryIsReadyToWriteInto() {
        File dir = new File(App.insatnce.getDownPath());
        assertEquals("Download", dir.getName());
        assertTrue(dir.isDirectory());
    }

    @Test
    public void fileProviderServesTheDownloadDirectory() throws Exception {
        File file = new File(App.insatnce.getDownPath(), "note.txt");
        Files.write(file.toPath(), "hello".getBytes());
        // The read-back succeeds only if the provider behind this authority serves the Download
        // directory, since getUriForFile rejects files outside its configured paths.
        Uri uri = FileProvider.getUriForFile(App.insatnce, "com.teltatra.shop.fileprovider", file);
        try (InputStream in = App.insatnce.getContentResolver().openInputStream(uri)) {
            assertArrayEquals("hello".getBytes(), in.readAllBytes());
        }
    }

    @Test
    public void constants() {
        assertEquals("key", ThirdPartyIds.normalizeKey("key"));
        GoogleApi.Init(App.insatnce);
        // Once GoogleApi is initialised, CrashTest is expected to throw a RuntimeException.
        assertThrows(RuntimeException.class, () -> GoogleApi.Instance.CrashTest());
    }
}
