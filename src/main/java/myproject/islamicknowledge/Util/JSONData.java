/*
 * Every public send method puts its keys and values into two arrays, matched by index. post turns
 * these into a URL-encoded form body, then request performs the HTTP exchange on a new thread
 * named after the tag. fetchData skips post and passes a null form, which request treats as a GET.
 * The tag also serves as the log tag for every error.
 */
package myproject.islamicknowledge.Util;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Sends requests to the backend off the main thread and hands the parsed JSON reply to the
 * callback, on that background thread. The sendDataSet methods post their keys and values as a
 * form, in the order given; fetchData GETs a URL. A request that fails is logged and the callback
 * is not called.
 */
public class JSONData {

    Context ctx;

    public JSONData(Context context) {
        this.ctx = context;
    }

    public void sendDataSet(String tag, String url, String k1, String v1, DataCallback callback) {
        // Keys and values are paired by position: the first key goes with the first value, and so
        // on.
        post(tag, url, new String[]{k1}, new String[]{v1}, callback);
    }

    public void sendDataSet2(String tag, String url, String k1, String k2, String v1, String v2,
                             DataCallback callback) {
        post(tag, url, new String[]{k1, k2}, new String[]{v1, v2}, callback);
    }

    public void sendDataSet3(String tag, String url, String k1, String k2, String k3,
                             String v1, String v2, String v3, DataCallback callback) {
        post(tag, url, new String[]{k1, k2, k3}, new String[]{v1, v2, v3}, callback);
    }

    public void sendDataSet5(String tag, String url, String k1, String k2, String k3, String k4, String k5,
                             String v1, String v2, String v3, String v4, String v5, DataCallback callback) {
        post(tag, url, new String[]{k1, k2, k3, k4, k5}, new String[]{v1, v2, v3, v4, v5}, callback);
    }

    public void sendDataSet6(String tag, String url, String k1, String k2, String k3, String k4, String k5,
                             String k6, String v1, String v2, String v3, String v4, String v5, String v6,
                             DataCallback callback) {
        post(tag, url, new String[]{k1, k2, k3, k4, k5, k6}, new String[]{v1, v2, v3, v4, v5, v6}, callback);
    }

    public void sendDataSet8(String tag, String url, String k1, String k2, String k3, String k4, String k5,
                             String k6, String k7, String k8, String v1, String v2, String v3, String v4,
                             String v5, String v6, String v7, String v8, DataCallback callback) {
        post(tag, url, new String[]{k1, k2, k3, k4, k5, k6, k7, k8},
                new String[]{v1, v2, v3, v4, v5, v6, v7, v8}, callback);
    }

    public void sendDataSet10(String tag, String url, String k1, String k2, String k3, String k4, String k5,
                              String k6, String k7, String k8, String k9, String k10, String v1, String v2,
                              String v3, String v4, String v5, String v6, String v7, String v8, String v9,
                              String v10, DataCallback callback) {
        post(tag, url, new String[]{k1, k2, k3, k4, k5, k6, k7, k8, k9, k10},
                new String[]{v1, v2, v3, v4, v5, v6, v7, v8, v9, v10}, callback);
    }

    /**
     * GETs the URL; method is GET (0), the only one the callers use.
     */
    public void fetchData(String url, int method, DataCallback callback) {
        // The method argument is not passed on. A null form is what makes request issue a GET, and
        // "fetchData" becomes the thread name and log tag.
        request("fetchData", url, null, callback);
    }

    private void post(String tag, String url, String[] keys, String[] values, DataCallback callback) {
        StringBuilder form = new StringBuilder();
        // Pairs are joined with '&', none before the first. For example, keys {type, userID} with
        // values {RamadanTime, 0} give "type=RamadanTime&userID=0".
        for (int i = 0; i < keys.length; i++) {
            if (i > 0) {
                form.append('&');
            }
            // Keys and values are both encoded, so '&', '=' and spaces in a value cannot break the
            // form. URLEncoder writes a space as '+'.
            form.append(encode(keys[i])).append('=').append(encode(values[i]));
        }
        request(tag, url, form.toString(), callback);
    }

    private static String encode(String value) {
        // A null value is sent as an empty string instead of throwing.
        return URLEncoder.encode(value == null ? "" : value, StandardCharsets.UTF_8);
    }

    private void request(String tag, String url, String form, DataCallback callback) {
        // Each call starts its own thread. Calls are not queued, so two requests may finish, and
        // call back, in either order.
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // Each timeout is 15000 ms. Hitting one throws, and the catch below logs it, so
                // the callback never runs.
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                // When no form is given, none of these settings are applied, and HttpURLConnection
                // uses GET by default.
                if (form != null) {
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    // try-with-resources closes the output stream, so the body is complete before
                    // the response is read.
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(form.getBytes(StandardCharsets.UTF_8));
                    }
                }
                // getResponseCode sends the request if it has not gone out yet, and waits for the
                // status line.
                int code = connection.getResponseCode();
                // Only 200 counts as success. Other 2xx codes, such as 201 or 204, are logged and
                // dropped.
                if (code != HttpURLConnection.HTTP_OK) {
                    Log.e(tag, "HTTP " + code + " from " + url);
                    return;
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    // transferTo copies the whole body into memory before it is parsed.
                    in.transferTo(body);
                }
                // The JSONObject constructor throws if the body is not a JSON object, for example
                // an array or HTML. The callback then runs on this same background thread, so UI
                // work must be posted back, as RamadanTimetable does.
                callback.onSuccess(new JSONObject(body.toString(StandardCharsets.UTF_8.name())));
            } catch (Exception e) {
                // Any failure lands here, including network errors, bad URLs, parse errors and
                // exceptions thrown by the callback itself. It is only logged under the tag.
                Log.e(tag, "Request to " + url + " failed", e);
            }
        }, tag).start();
    }
}
