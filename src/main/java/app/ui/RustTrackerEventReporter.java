/*
 * Forwards tracker events to the analytics pipeline as sampled events. It logs the event name,
 * maps the given sampling rate to a sample setting, copies the params, adds network, entry and
 * background fields, and then sends the event.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.livesdk.livesetting.LiveLogSampleConfigSetting;
import com.bytedance.ttnet.TTNetInit;

import java.util.HashMap;
import java.util.Map;

public final class RustTrackerEventReporter implements RustEventSink {
    @Override
    public final void reportTrackerEvent(long samplingRate, String eventName, Map params) {
        TrackerLogger.logWithLevel(6, 
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("on rust tracker event: ")
                    .append(eventName)
            ), 
            "Tracker");

        // The rate maps to a setting as follows: 1 to SAMPLE_10, 10 to SAMPLE_100, and 100 to
        // SAMPLE_1000. 1000 and every other value fall back to NO_SAMPLE.
        EventBuilder2 eventBuilder = LiveEventFactory.createSampledEvent(eventName, 
            samplingRate == 1L 
                ? LiveLogSampleConfigSetting.getSAMPLE_10()
                : samplingRate == 10L 
                    ? LiveLogSampleConfigSetting.getSAMPLE_100()
                    : samplingRate == 100L 
                        ? LiveLogSampleConfigSetting.getSAMPLE_1000()
                        : samplingRate == 1000L 
                            ? LiveLogSampleConfigSetting.getNO_SAMPLE()
                            : LiveLogSampleConfigSetting.getNO_SAMPLE());

        // The caller's map is copied, not changed, before the extra fields go in.
        HashMap params2 = new HashMap();
        params2.putAll(params);
        
        // An exception from any of these lookups stops the remaining puts, but the event is still
        // sent.
        try {
            params2.put("nqe_score", String.valueOf(TTNetInit.getEffectiveConnectionType()));
            params2.put("http_rtt", String.valueOf(TTNetInit.getNetworkQuality().httpRtt));
            params2.put("trans_rtt", String.valueOf(TTNetInit.getNetworkQuality().transportRtt));
            params2.put("connection_type", 
                ServiceLocator26.get(IInteractService.class).getConnectionType());
            params2.put("enter_method", EnterParams4.INSTANCE.getEnterMethod());
            params2.put("enter_from_merge", EnterParams4.INSTANCE.getEnterFromMerge());
        } catch (Exception e) {
        }

        eventBuilder.putAllParams(params2);
        
        // in_bg is "1" while the interact service reports the app in the background, and "0"
        // otherwise.
        HashMap params3 = new HashMap();
        params3.put("in_bg", ServiceLocator26.get(IInteractService.class).isInBackground() ? "1" : "0");
        eventBuilder.putAllParams(params3);
        
        eventBuilder.send();
    }
}
