/*
 * Wraps OkHttp for asynchronous GET and form-POST requests. A lazily created singleton holds one
 * client with 10-second timeouts, and createClient is public so other code can build its own
 * clients. Each request method builds its request with "Connection: close" and "Accept-Encoding:
 * identity", enqueues it, and forwards OkHttp's callback. ResponseCallback receives the raw
 * Response and StringCallback receives the body text. OkHttp runs these callbacks on its
 * dispatcher threads, not on the Android main thread.
 */
package com.teltatra.shop.net;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpClient {

    /**
     * Receives the Response with its body unread; the implementer must read and close it.
     */
    public interface ResponseCallback {
        void onFailure2(IOException e);

        void onResponse2(Response res) throws IOException;
    }

    /**
     * 以字符串回传响应的回调
     */
    public interface StringCallback {
        /**
         * Called only for transport failures. HTTP error statuses still reach onSuccess with their
         * body text, because postFormForString does not check the status.
         */
        void onFailure3(IOException e);

        void onSuccess(String res) throws IOException;
    }

    private OkHttpClient client = null;

    private Context context;

    private static HttpClient instance = null;

    private HttpClient(Context context) {

        this.context = context;
        this.client = createClient(10);
    }

    /**
     * timeoutSeconds applies to both connect and read. 10 gives 10 s, and DownloadTask passes
     * 10000.
     */
    public static OkHttpClient createClient(int timeoutSeconds) {
        // Each call starts from a new default client, so clients built here do not share a
        // connection pool or dispatcher with one another.
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        // Connection failures are retried silently, and redirects are followed both within and
        // across http and https.
        builder.connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .followRedirects(true)
                .retryOnConnectionFailure(true)
                .followSslRedirects(true);

        return builder.build();

    }

    /**
     * The context from the first call is kept; contexts passed on later calls are ignored.
     */
    public static HttpClient getInstance(Context context) {
        if (instance == null) {
            instance = new HttpClient(context);
        }
        return instance;
    }

    //okhttpo3 get
    public void get(String url, final ResponseCallback callback) {
        // An empty map means no query string is appended.
        getWithParams(url, new HashMap<String, String>(), callback);
    }

    public void getWithParams(String url, Map<String, String> params, final ResponseCallback callback) {
        try {
            if (!params.isEmpty()) {
                StringBuffer urlBuilder = new StringBuffer(url);
                urlBuilder.append('?');
                Set<Map.Entry<String, String>> entries = params.entrySet();
                for (Map.Entry<String, String> entry : entries) {
                    urlBuilder.append(entry.getKey());
                    urlBuilder.append('=');
                    String ev = entry.getValue();
                    if (ev == null) ev = "";
                    urlBuilder.append(URLEncoder.encode(ev, "UTF-8"));
                    urlBuilder.append('&');
                }
                // Removes the trailing '&' left by the loop.
                urlBuilder.deleteCharAt(urlBuilder.length() - 1);
                url = urlBuilder.toString();
            }
            Request.Builder request = new Request.Builder().url(url);
            // Asks the server to close the connection after this response, so it is not reused for
            // the next request.
            request.addHeader("Connection", "close");
            request.header("Accept-Encoding", "identity");
            request.method("GET", null);
            Request request1 = request.build();
            Call mcall = client.newCall(request1);
            mcall.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    callback.onFailure2(e);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    callback.onResponse2(response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //okhttpo3 get
    public void getWithHeaders(String url, Map<String, String> params, Map<String, String> mapHead, final ResponseCallback callback) {
        try {

            if (params != null) {
                if (!params.isEmpty()) {
                    StringBuffer urlBuilder = new StringBuffer(url);
                    urlBuilder.append('?');
                    Set<Map.Entry<String, String>> entries = params.entrySet();
                    for (Map.Entry<String, String> entry : entries) {
                        urlBuilder.append(entry.getKey());
                        urlBuilder.append('=');
                        String ev = entry.getValue();
                        if (ev == null) ev = "";
                        urlBuilder.append(URLEncoder.encode(ev, "UTF-8"));
                        urlBuilder.append('&');
                    }
                    urlBuilder.deleteCharAt(urlBuilder.length() - 1);
                    url = urlBuilder.toString();
                }
            }
            Request.Builder request = new Request.Builder().url(url);
            request.method("GET", null);
            request.addHeader("Connection", "close");
            request.header("Accept-Encoding", "identity");
            if (mapHead != null) {

                Iterator<String> entries = mapHead.keySet().iterator();
                while (entries.hasNext()) {
                    String name = entries.next();
                    String value = mapHead.get(name);
                    if (value == null) value = "";
                    request.addHeader(name, value);
                }
            }
            Request request1 = request.build();
            Call mcall = client.newCall(request1);
            mcall.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    callback.onFailure2(e);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    callback.onResponse2(response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("test",""+"jjjj "+e.getMessage());
        }
    }

    /**
     * 输入参数，直接post
     *
     * @param url
     * @param form
     * @param callback
     */
    public void postForm(String url, Map<String, String> form, final ResponseCallback callback) {
        FormBody.Builder build = new FormBody.Builder();
        if (!form.isEmpty()) {
            Set<Map.Entry<String, String>> entries = form.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                build.add(entry.getKey(), entry.getValue());
            }
        }
        FormBody body = build.build();
        Request.Builder request = new Request.Builder();
        request.addHeader("Connection", "close");
        request.header("Accept-Encoding", "identity");
        Request req = request.post(body).url(url).build();
        Call call = client.newCall(req);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure2(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                callback.onResponse2(response);
            }
        });
    }

    /**
     * post 表单，响应体以 string 异步回调
     *
     * @param url
     * @param form
     * @param callback
     */
    public void postFormForString(String url, Map<String, String> form, final StringCallback callback) {

        FormBody.Builder build = new FormBody.Builder();
        if (!form.isEmpty()) {
            Set<Map.Entry<String, String>> entries = form.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                build.add(entry.getKey(), entry.getValue());
            }
        }
        FormBody body = build.build();
        Request.Builder request = new Request.Builder();
        request.addHeader("Connection", "close");
        request.header("Accept-Encoding", "identity");
        Request req = request.post(body).url(url).build();
        Call call = client.newCall(req);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure3(e);

            }

            @Override
            public void onResponse(Call call, Response res) throws IOException {

                try {
                    String j = res.body().string();
                    callback.onSuccess(j);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

}
