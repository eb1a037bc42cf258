package metasec;

import org.json.JSONObject;

/** Stand-in for the anti-fraud SDK's event callback (see {@link MetaSec}): the members the app implements. */
public interface MetaSecCallback {
    void onEvent(boolean success, String userId, String p2, String deviceId, String p4, String p5, String p6);

    void onFailure(String code, String message);

    void onJsonData(boolean success, JSONObject data);

    void onJsonEvent(boolean success, JSONObject event);

    void onRecord(String userId, String deviceId, String extra);
}
