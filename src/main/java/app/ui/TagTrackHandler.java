/*
 * Event handler that, when the inject-type check passes, logs the event through
 * EventTrackerHelper.trackEvent, taking tag and refer from the params JSON and the label from the
 * context's third element.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData;

import org.json.JSONObject;

public final class TagTrackHandler implements EventHandler2<DataContext4<CommonAdData, JSONObject, String, String>> {
    @Override
    public final void handle(DataContext4<CommonAdData, JSONObject, String, String> dataContext4) {
        if (CommerceALogHolder.isInjectTypeEnabled()) {
            JSONObject params = (JSONObject) dataContext4.second;
            EventTrackerHelper.trackEvent(params.optString("tag"), (String) dataContext4.third, params.optString("refer"), params);
        }
    }
}
