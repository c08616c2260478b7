package myproject.islamicknowledge.Util;

import org.json.JSONObject;

/**
 * Receives the parsed JSON reply of a JSONData request, on the request's background thread.
 */
public interface DataCallback {
    void onSuccess(JSONObject result);
}
