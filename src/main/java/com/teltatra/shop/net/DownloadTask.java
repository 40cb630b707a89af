/*
 * Downloads a URL into the app's download directory on a background thread and reports the outcome
 * to a Handler. download() is the entry point: it derives a file name from the URL and answers at
 * once with message 1 if a non-empty file already exists. Otherwise it records the URL in a static
 * map and starts the thread. run() streams the response body to disk and deletes the file if
 * anything fails. It then removes the URL from the map under the class lock and sends message 1 on
 * success or 2 on failure, with the absolute file path.
 */
package com.teltatra.shop.net;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.teltatra.shop.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadTask extends Thread {

    /**
     * True only while run() is executing; it is set at the start and cleared after the outer
     * catch.
     */
    public boolean running = false;
    String url = "";

    String savePath = "";
    String fileName = "";

    Handler handler = null;
    /**
     * URLs with a download in progress. It is created lazily by download() and read and written
     * only under the DownloadTask.class lock: download() is static synchronized and run() removes
     * entries in a synchronized block.
     */
    private static Map<String, String> downloading;

    public static synchronized void download(String strUrl, Handler handler) {
        if (TextUtils.isEmpty(strUrl)) {
            return;
        }
        try {
            if (downloading == null) {
                downloading = new HashMap<String, String>();
            }
            // A URL that is already downloading is dropped without sending any message; only the
            // running task reports back.
            if (downloading.containsKey(strUrl)) {
                return;
            }
            DownloadTask dt = new DownloadTask();
            dt.url = strUrl;
            dt.fileName = fileNameFromUrl(strUrl);
            dt.savePath = App.insatnce.getDownPath();
            dt.handler = handler;

            Log.e("test", "down list size ");
            File checkFile = new File(dt.savePath, dt.fileName);
            // A zero-length file counts as missing, so it is fetched again.
            if (checkFile.exists() && checkFile.length() > 0) {
                Message msg = new Message();
                msg.what = 1;
                msg.obj = checkFile.getAbsolutePath();
                handler.sendMessage(msg);
                return;
            }
            // The URL is registered only after the cached-file check, so a cache hit never enters
            // the map.
            downloading.put(strUrl, "1");

            dt.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static int count = 0;

    public static String fileNameFromUrl(String url) {
        String name = "";

        int s = url.lastIndexOf("/");

        int t = url.lastIndexOf("?");
        if (t == -1) {
            t = url.lastIndexOf("#");
        }
        if (s > 2) {
            if (t > s) {
                name = url.substring(s + 1, t);
            } else {
                name = url.substring(s + 1);
            }
        }
        if (name == null || name.length() <= 0) {
            name = UrlUtils.toName(url) + ".png";
        }
        return name;
    }

    @Override
    public void run() {
        super.run();

        running = true;
        try {
            Log.e("test", "download1   " + url);
            Request.Builder request = new Request.Builder();
            request.header("Accept-Encoding", "identity");
            // createClient takes seconds, so 10000 here gives 10000-second connect and read
            // timeouts.
            Call c = HttpClient.createClient(10000).newCall(request.url(url).build());

            Response ret = null;
            InputStream inputStream = null;
            FileOutputStream fos = null;
            // message code for the handler; becomes 2 once a download error has been caught
            int what = 1;

            File dir = new File(savePath);

            try {
                ret = c.execute();
                // A non-2xx status goes to the generic catch below, which marks the download as
                // failed (what = 2).
                if (!ret.isSuccessful()) {
                    throw new IOException("HTTP " + ret.code());
                }
                ret.header("content-type");
                File file = new File(dir.getAbsolutePath(), fileName);
                inputStream = ret.body().byteStream();
                // The false flag truncates any existing file at this path rather than appending to
                // it.
                fos = new FileOutputStream(file, false);
                byte[] buf = new byte[1024];
                int len;
                long startTime = System.nanoTime();
                while ((len = inputStream.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                    long endTime = System.nanoTime();
                    if ((endTime - startTime) / 1000000 > 200L) {
                        startTime = System.nanoTime();
                    }
                }
                fos.flush();
            } catch (SocketTimeoutException errorx) {
                errorx.printStackTrace();
                Log.e("test", "errorx " + errorx.toString());
                what = 2;
            } catch (SSLHandshakeException errorx) {
                errorx.printStackTrace();
                Log.e("test", "errorx " + errorx.toString());
                what = 2;
            } catch (Exception errorx) {
                errorx.printStackTrace();
                Log.e("test", "errorx " + errorx.toString());
                what = 2;
            } finally {
                try {
                    if (ret != null) {
                        ret.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A failed download leaves no file, so a later request fetches it again.
                if (what == 2) {
                    new File(savePath, fileName).delete();
                }
                // The URL is removed before the handler is told, so a handler that requests the
                // same URL again is not ignored as a duplicate.
                synchronized (DownloadTask.class) {
                    downloading.remove(url);
                }
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fos != null) {
                    fos.close();
                }
                // Also sent on failure, and then no file is at this path.
                if (handler != null) {
                    File file = new File(savePath, fileName);
                    Message msg = new Message();
                    msg.what = what;
                    msg.obj = file.getAbsolutePath();
                    handler.sendMessage(msg);
                }
                Log.e("test", "downok");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        running = false;
    }
}
