/*
 * Robolectric tests of the shared HttpClient against a local MockWebServer. Each test enqueues
 * replies, calls a request method with a callback, and inspects the recorded request and the
 * callback's result. Answer turns the callback into a future, so a test can block on the outcome
 * with a timeout instead of polling.
 */
package com.teltatra.shop.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.teltatra.shop.App;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {
    private final MockWebServer server = new MockWebServer();
    private HttpClient client;

    /** Completes with the response's status, or with the failure. */
    static class Answer extends CompletableFuture<Object> implements HttpClient.ResponseCallback {
        @Override
        public void onFailure2(IOException e) {
            // Completes normally with the exception object, not exceptionally, so a test can cast
            // the get() result to IOException.
            complete(e);
        }

        @Override
        public void onResponse2(Response res) {
            // Only the status is kept, so the body is closed at once, since an unclosed OkHttp
            // response keeps its connection.
            res.close();
            complete(res.code());
        }
    }

    @Before
    public void start() throws IOException {
        server.start(0);
        // Uses the same getInstance call that AppInitializer makes at startup.
        client = HttpClient.getInstance(App.insatnce);
    }

    @After
    public void stop() throws IOException {
        server.shutdown();
    }

    private RecordedRequest nextRequest() throws InterruptedException {
        // Waits at most 5 s and returns null if nothing arrived, so a missing request fails the
        // test instead of hanging it.
        return server.takeRequest(5, TimeUnit.SECONDS);
    }

    @Test
    public void getSendsTheEncodedQueryAndHeaders() throws Exception {
        server.enqueue(new MockResponse());
        server.enqueue(new MockResponse());
        Map<String, String> params = new LinkedHashMap<>();
        // The space is form-encoded as + and the null value becomes an empty parameter, giving
        // /find?q=a+b&empty=. LinkedHashMap keeps the order that this expected path depends on.
        params.put("q", "a b");
        params.put("empty", null);
        Answer answer = new Answer();
        client.getWithParams(server.url("/find").toString(), params, answer);
        assertEquals(200, answer.get(5, TimeUnit.SECONDS));
        assertEquals("/find?q=a+b&empty=", nextRequest().getPath());

        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("X-Token", "t1");
        // Null params produce the bare path with no ? appended, while the header map is sent as
        // request headers.
        client.getWithHeaders(server.url("/me").toString(), null, headers, new Answer());
        RecordedRequest request = nextRequest();
        assertEquals("/me", request.getPath());
        assertEquals("t1", request.getHeader("X-Token"));
    }

    @Test
    public void postsSendTheFormFields() throws Exception {
        server.enqueue(new MockResponse());
        server.enqueue(new MockResponse().setBody("saved"));
        Map<String, String> form = new LinkedHashMap<>();
        form.put("name", "ann");
        form.put("level", "3");
        client.postForm(server.url("/form").toString(), form, new Answer());
        // Fields are form-encoded into the body in map order, here name=ann&level=3.
        assertEquals("name=ann&level=3", nextRequest().getBody().readUtf8());

        CompletableFuture<String> body = new CompletableFuture<>();
        // postFormForString hands the reply body to onSuccess as text, so the second enqueued
        // reply's "saved" reaches the future.
        client.postFormForString(server.url("/form").toString(), form, new HttpClient.StringCallback() {
            @Override
            public void onFailure3(IOException e) {
                body.completeExceptionally(e);
            }

            @Override
            public void onSuccess(String res) {
                body.complete(res);
            }
        });
        assertEquals("name=ann&level=3", nextRequest().getBody().readUtf8());
        assertEquals("saved", body.get(5, TimeUnit.SECONDS));
    }

    @Test
    public void refusedConnectionReachesOnFailure() throws Exception {
        String url = server.url("/").toString();
        // Shutting the server down after taking its URL makes the connection fail, which must
        // arrive through onFailure2.
        server.shutdown();
        Answer answer = new Answer();
        client.get(url, answer);
        // The cast fails the test with ClassCastException if a status code arrived instead of an
        // exception.
        assertNotNull((IOException) answer.get(10, TimeUnit.SECONDS));
    }
}
