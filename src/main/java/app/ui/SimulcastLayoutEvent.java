/*
 * Layout-update event that extends the generate JSON with the string form of its encoder and
 * performance configs. It takes the parent's generate record and adds these two keys at the top
 * level, not inside event_info. Handle and deliver records use the parent's output unchanged.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public final class SimulcastLayoutEvent extends SerializedEvent {
    /**
     * Typed as Object and used only through toString, so any value whose toString is meaningful
     * can be stored.
     */
    public Object rtcEncoderConfigs;
    public Object performanceConfig;

    @Override
    public final JSONObject toGenerateJson(int i) {
        // Reuses the parent record; if that is null, the null is returned without adding the
        // config keys.
        JSONObject generateJson = super.toGenerateJson(i);
        if (generateJson != null) {
            try {
                // A config that is still null is left out of the JSON rather than written as null.
                if (this.rtcEncoderConfigs != null) {
                    generateJson.put("mRtcVideoEncoderConfigs", this.rtcEncoderConfigs.toString());
                }
                if (this.performanceConfig != null) {
                    generateJson.put("mVideoPerformanceConfig", this.performanceConfig.toString());
                }
            } catch (JSONException e) {
                ViewUtils5.logException(e);
            }
        }
        return generateJson;
    }

    public SimulcastLayoutEvent(int i, EventType13 eventType13, int i2) {
        super(i, eventType13, i2);
    }
}
