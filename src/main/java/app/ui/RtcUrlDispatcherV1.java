/*
 * Resolves an RTC URL through TTNetInit.ttUrlDispatch, reports each non-null outcome as a JSON
 * event to the session's callback, and returns the final URL. Only a non-empty final URL is
 * returned; a null result, an empty final URL or any exception yields null.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.ttnet.TTNetInit;

import org.json.JSONObject;

public final class RtcUrlDispatcherV1 implements UrlDispatcher {
    public final RtcPusherSession pusherSession;

    @Override
    public String getUserRegion() {
        return DispatchConstants.userRegion;
    }

    public RtcUrlDispatcherV1(RtcPusherSession pusherSession) {
        this.pusherSession = pusherSession;
    }

    @Override
    public String dispatchUrl(String originUrl) {
        try {
            UrlDispatchResult result = TTNetInit.ttUrlDispatch(originUrl);
            // Reporting happens before the final URL is checked, so dispatches with a non-null
            // result are reported even when they fail. When DebugFlags22 is on, a reporting error
            // is rethrown and caught below, making this call return null.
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
        try {
            String finalUrl = result.finalUrl;
            JSONObject message = new JSONObject()
                    .put("finalUrl", finalUrl)
                    .put("originUrl", originUrl)
                    .put("userRegion", DispatchConstants.userRegion)
                    .put("ePoc", result.poc)
                    .put("eTag", result.tag)
                    .put("dispatchState", result.state.ordinal());
            // The payload wraps the detailed message object and repeats the state ordinal at top
            // level; qId and the callback both come from the builder's stateHolder.
            JSONObject payload = new JSONObject()
                    .put("event_key", "rtc_url_dispatcher_V2")
                    .put("api", "ttUrlDispatchWithUrl")
                    .put("value", "live")
                    .put("dispatchState", result.state.ordinal())
                    .put("live_sdk_version", "7.16.0.70600")
                    .put("qId", pusherSession.liveStreamBuilder.stateHolder.getQid())
                    .put("message", message);
            JsonCallback3 callback = pusherSession.liveStreamBuilder.stateHolder.minLevel;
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
