/*
 * Builds query URLs and runs GET requests off the main thread. httpGet first calls onPreGet on the
 * caller's thread. It then starts a new thread that runs the blocking private fetch and posts the
 * result through a Handler bound to the main looper, whose handleMessage passes the Message to
 * onPostGet. The fetch reads the whole body, decodes it as UTF-8 into an HttpResponse, and gives
 * null on any IOException.
 */
package com.jaldavan.internet;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class HttpUtils {

    public interface HttpListener {
        void onPreGet();

        void onPostGet(Message message);
    }

    public static String getUrlWithParas(String url, Map<String, String> parasMap) {
        StringBuilder sb = new StringBuilder(url);
        char separator = '?';
        for (Map.Entry<String, String> entry : parasMap.entrySet()) {
            sb.append(separator).append(entry.getKey()).append('=').append(entry.getValue());
            separator = '&';
        }
        return sb.toString();
    }

    /** Answers on the main thread with message.what = what and message.obj the HttpResponse, or null when the request fails. */
    public static void httpGet(final String url, final HttpListener listener, final int what) {
        listener.onPreGet();
        final Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                listener.onPostGet(message);
            }
        };
        new Thread() {
            @Override
            public void run() {
                handler.obtainMessage(what, httpGet(url)).sendToTarget();
            }
        }.start();
    }

    private static HttpResponse httpGet(String url) {
        HttpURLConnection con = null;
        try {
            con = (HttpURLConnection) new URL(url).openConnection();
            con.setConnectTimeout(10000);
            con.setReadTimeout(10000);
            InputStream in = con.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1;) {
                out.write(buffer, 0, n);
            }
            in.close();
            return new HttpResponse(out.toString("UTF-8"));
        } catch (IOException e) {
            // A 4xx or 5xx status also makes getInputStream throw, so that case ends here as null
            // too.
            return null;
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }
    }
}
