/*
 * Base pipeline event carrying a sequence number, type, target node mask and creation time. It
 * builds JSON records for three stages (generate, handle, deliver) that share common base fields.
 * Subclasses override toGenerateJson or toHandleJson to add their own fields. The event counts as
 * enabled only once its optional readiness check passes, and EventNodes uses that to decide when
 * to move it onto a frame.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public class SerializedEvent {
    /**
     * Optional gate; when left null, the event is enabled at once.
     */
    public CaptureReadyCheck enableCondition;
    public final String eventName = "TTLHSerializedEvent";
    public final EventType13 eventType;
    public final String extraInfo;
    /**
     * Not final, so the set of target nodes can be changed after the event is created.
     */
    public int nodeMask;
    public final int sequenceNumber;
    /**
     * Wall-clock milliseconds taken in the constructor.
     */
    public final long timestamp;

    /**
     * Asks the readiness check each time instead of caching the answer, so an event can become
     * enabled later.
     */
    public final boolean isEnabled() {
        CaptureReadyCheck checkNull = this.enableCondition;
        if (checkNull != null) {
            return checkNull.isReady();
        }
        return true;
    }

    /**
     * Returns null rather than throwing if any put fails, so every to*Json caller checks for null
     * before adding fields.
     */
    public final JSONObject buildBaseJson() {
        try {
            // Here event_type is the numeric code, while the nested event_info objects store the
            // enum value itself under the same key.
            return new JSONObject().put("event_key", "ttlh_eventization_event").put("event_type", this.eventType.value()).put("event_sequence_number", this.sequenceNumber).put("event_timestamp", this.timestamp);
        } catch (JSONException e) {
            ViewUtils5.logException(e);
            return null;
        }
    }

    /**
     * Subclasses override this; EffectEnableSwitchEvent prints its flag instead of extraInfo.
     */
    @Override
    public String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(this.eventName).append(" sequenceNumber:").append(this.sequenceNumber).append(" eventType:").append(this.eventType).append(" nodeMask:").append(EventNodes.nodeMaskToString(this.nodeMask)).append(" extraInfo:").append(this.extraInfo));
    }

    /**
     * Final, so every subclass emits the same deliver record, which has event_action_type
     * "event_deliver".
     */
    public final JSONObject toDeliverJson(int i) {
        JSONObject buildBaseJson = buildBaseJson();
        if (buildBaseJson != null) {
            try {
                buildBaseJson.put("event_action_node", EventNodes.nodeMaskToString(i));
                buildBaseJson.put("event_action_type", "event_deliver");
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("event_type", this.eventType);
                String str = this.extraInfo;
                if (str != null) {
                    jSONObject.put("extraInfo", str);
                }
                buildBaseJson.put("event_info", jSONObject);
            } catch (JSONException e) {
                // The exception is logged and the partly built object is still returned.
                ViewUtils5.logException(e);
            }
        }
        return buildBaseJson;
    }

    /**
     * Overridable hook; SimulcastLayoutEvent calls it and then adds its own keys.
     */
    public JSONObject toGenerateJson(int i) {
        JSONObject buildBaseJson = buildBaseJson();
        if (buildBaseJson != null) {
            try {
                buildBaseJson.put("event_action_node", EventNodes.nodeMaskToString(i));
                buildBaseJson.put("event_action_type", "event_generate");
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("event_type", this.eventType);
                String str = this.extraInfo;
                if (str != null) {
                    jSONObject.put("extraInfo", str);
                }
                buildBaseJson.put("event_info", jSONObject);
            } catch (JSONException e) {
                ViewUtils5.logException(e);
            }
        }
        return buildBaseJson;
    }

    /**
     * Same layout as toGenerateJson, marked "event_handle".
     */
    public JSONObject toHandleJson(int i) {
        JSONObject buildBaseJson = buildBaseJson();
        if (buildBaseJson != null) {
            try {
                buildBaseJson.put("event_action_node", EventNodes.nodeMaskToString(i));
                buildBaseJson.put("event_action_type", "event_handle");
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("event_type", this.eventType);
                String str = this.extraInfo;
                if (str != null) {
                    jSONObject.put("extraInfo", str);
                }
                buildBaseJson.put("event_info", jSONObject);
            } catch (JSONException e) {
                ViewUtils5.logException(e);
            }
        }
        return buildBaseJson;
    }

    /**
     * extraInfo is final and set to null here, so the constructor fixes its value for the life of
     * the event.
     */
    public SerializedEvent(int i, EventType13 eventType13, int i2) {
        this.sequenceNumber = i;
        this.eventType = eventType13;
        this.nodeMask = i2;
        this.extraInfo = null;
        this.timestamp = System.currentTimeMillis();
    }
}
