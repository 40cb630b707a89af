/*
 * Robolectric tests of DownloadTask against a local MockWebServer. Each download answers through a
 * Handler on the main looper, whose messages the tests copy into a list and wait for. A what of 1
 * carries the saved file's path, and a what of 2 carries a path where no file may remain. The
 * tests also cover files already on disk, a duplicate URL still in flight, and how file names come
 * from URLs.
 */
package com.teltatra.shop.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.teltatra.shop.App;
import com.teltatra.shop.TestLogs;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadTaskTest {
    private final MockWebServer server = new MockWebServer();
    private final List<Message> answers = new ArrayList<>();
    /**
     * Message.obtain(msg) copies each message because the looper recycles the original after
     * dispatch, which would clear what and obj before the asserts read them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), msg -> answers.add(Message.obtain(msg)));

    @Before
    public void start() throws Exception {
        // Port 0 lets the server choose a free port, and server.url builds every test URL against
        // it.
        server.start(0);
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void downloadsIntoTheDownloadDirectory() throws Exception {
        server.enqueue(new MockResponse().setBody("PNGDATA"));
        DownloadTask.download(server.url("/img/a.png").toString(), handler);
        TestLogs.awaitMain(() -> answers.size() == 1);
        assertEquals(1, answers.get(0).what);
        File file = new File((String) answers.get(0).obj);
        assertEquals(new File(App.insatnce.getDownPath(), "a.png"), file);
        assertArrayEquals("PNGDATA".getBytes(), Files.readAllBytes(file.toPath()));
    }

    @Test
    public void existingFileAnswersAtOnceAndADuplicateIsDropped() throws Exception {
        // A file already in the download directory is answered with what 1 without any request
        // reaching the server.
        Files.write(new File(App.insatnce.getDownPath(), "have.png").toPath(), new byte[]{1});
        DownloadTask.download(server.url("/have.png").toString(), handler);
        TestLogs.awaitMain(() -> answers.size() == 1);
        assertEquals(1, answers.get(0).what);
        assertEquals(0, server.getRequestCount());

        // The 300 ms body delay keeps the first slow.png download in flight while the second call
        // for the same URL arrives.
        server.enqueue(new MockResponse().setBody("slow").setBodyDelay(300, TimeUnit.MILLISECONDS));
        String url = server.url("/slow.png").toString();
        DownloadTask.download(url, handler);
        DownloadTask.download(url, handler);
        // Two answers in all: the earlier have.png one and a single one for slow.png. The sleep
        // and idle after it check that no late second answer arrives, and the request count
        // confirms one fetch.
        TestLogs.awaitMain(() -> answers.size() == 2);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, answers.size());
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void failuresAnswerWhatTwoAndLeaveNoFile() throws Exception {
        // Three failure kinds are tested: an HTTP 404, a connection cut mid-body, and a refused
        // connection after shutdown. Each must answer what 2 and leave no partial file behind.
        server.enqueue(new MockResponse().setResponseCode(404).setBody("not found"));
        server.enqueue(new MockResponse().setBody("x".repeat(8192))
                .setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY));
        DownloadTask.download(server.url("/missing.png").toString(), handler);
        TestLogs.awaitMain(() -> answers.size() == 1);
        DownloadTask.download(server.url("/cut.png").toString(), handler);
        TestLogs.awaitMain(() -> answers.size() == 2);
        String url = server.url("/gone.png").toString();
        server.shutdown();
        DownloadTask.download(url, handler);
        TestLogs.awaitMain(() -> answers.size() == 3);
        for (Message answer : answers) {
            assertEquals(2, answer.what);
            assertFalse(new File((String) answer.obj).exists());
        }
    }

    @Test
    public void fileNamesComeFromTheUrl() {
        // The name is the last path segment with query and fragment dropped. A URL with no segment
        // falls back to its MD5 name from UrlUtils plus .png.
        assertEquals("b.png", DownloadTask.fileNameFromUrl("http://h/a/b.png?x=1"));
        assertEquals("c.jpg", DownloadTask.fileNameFromUrl("http://h/a/c.jpg#top"));
        String bare = "http://h/";
        assertEquals(UrlUtils.toName(bare) + ".png", DownloadTask.fileNameFromUrl(bare));
    }
}
