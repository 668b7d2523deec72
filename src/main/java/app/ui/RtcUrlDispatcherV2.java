/*
 * Follows the same dispatch and report flow as the session-based dispatcher, but reaches the
 * stateHolder through a LivePusher2's pushSession. A null result, an empty final URL or an
 * exception yields null; otherwise the final URL is returned.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.ttnet.TTNetInit;

import org.json.JSONObject;

public final class RtcUrlDispatcherV2 implements UrlDispatcher {
    public final LivePusher2 pusher;

    @Override
    public String getUserRegion() {
        return DispatchConstants.userRegion;
    }

    public RtcUrlDispatcherV2(LivePusher2 pusher) {
        this.pusher = pusher;
    }

    @Override
    public String dispatchUrl(String originUrl) {
        try {
            UrlDispatchResult result = TTNetInit.ttUrlDispatch(originUrl);
            // Called first so that a non-null result is reported even when its final URL is empty;
            // a rethrow from reporting under DebugFlags22 lands in the catch below and returns
            // null.
            this.reportResult(result, originUrl);
            if (result != null && !TextUtils.isEmpty(result.finalUrl)) {
                return result.finalUrl;
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    public final void reportResult(UrlDispatchResult result, String originUrl) {
        if (result == null) {
            return;
        }
        // Any exception here, including a null state when its ordinal is read, is swallowed unless
        // both DebugFlags22 switches are on, in which case it is rethrown wrapped in a
        // RuntimeException.
        try {
            String finalUrl = result.finalUrl;
            JSONObject message = new JSONObject()
                    .put("finalUrl", finalUrl)
                    .put("originUrl", originUrl)
                    .put("userRegion", DispatchConstants.userRegion)
                    .put("ePoc", result.poc)
                    .put("eTag", result.tag)
                    .put("dispatchState", result.state.ordinal());
            JSONObject payload = new JSONObject()
                    .put("event_key", "rtc_url_dispatcher_V2")
                    .put("api", "ttUrlDispatchWithUrl")
                    .put("value", "live")
                    .put("dispatchState", result.state.ordinal())
                    .put("live_sdk_version", "7.16.0.70600")
                    .put("qId", pusher.pushSession.stateHolder.getQid())
                    .put("message", message);
            JsonCallback3 callback = pusher.pushSession.stateHolder.minLevel;
            if (callback != null) {
                callback.onResult(payload);
            }
        } catch (Exception e) {
            if (DebugFlags22.isEnabled()) {
                throw new RuntimeException(e);
            }
        }
    }
}
