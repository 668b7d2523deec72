/*
 * Sends bridge results in a fixed shape, with status 0 and "failed" for failures and status 1 and
 * "success" for successes.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public final class SearchCallbackHelper {
    public final BridgeResultSink bridgeCallback;

    public SearchCallbackHelper(JsonCallback2 jsonCallback2) {
        this.bridgeCallback = jsonCallback2;
    }

    public final void sendFailure(String str) throws JSONException {
        // The failure payload always carries code 0 plus the given message under msg.
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("code", 0);
        jSONObject.put("msg", str);
        this.bridgeCallback.onResult(0, "failed", jSONObject);
    }

    public final void sendSuccess(JSONObject jSONObject) {
        // The caller's JSON is passed on unchanged as the success payload.
        BridgeResultSink bridgeResultSink = this.bridgeCallback;
        bridgeResultSink.onResult(1, "success", jSONObject);
    }
}
