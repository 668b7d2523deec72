/*
 * Runnable that wraps one event's name and four JSON parameter objects in a SlardarEventPayload.
 * It emits the payload through SlardarEventReporter's "SlardarLog" stream, inside TraceLogger
 * markers.
 */
package app.ui;

import com.tiktok.strategycenterengine.manager.TTMStrategyCenterManager;

import org.json.JSONObject;

public final class SlardarEventTask implements Runnable {
    public final String eventName;
    public final JSONObject commonParams;
    public final JSONObject metricParams;
    public final JSONObject extraParams;
    public final JSONObject extraParams2;

    public SlardarEventTask(
            String eventName,
            JSONObject commonParams,
            JSONObject metricParams,
            JSONObject extraParams,
            JSONObject extraParams2) {
        this.eventName = eventName;
        this.commonParams = commonParams;
        this.metricParams = metricParams;
        this.extraParams = extraParams;
        this.extraParams2 = extraParams2;
    }

    @Override
    public final void run() {
        TraceLogger.begin("CAITTMStrategyCenterSlardarEventStream@8a6b.emitSlardarEvent$1");
        try {
            SlardarEventPayload slardarEventPayload = new SlardarEventPayload(eventName, commonParams, metricParams, extraParams, extraParams2);
            // Runs on SlardarEventReporter's executor, so the emission happens off the caller's
            // thread.
            TTMStrategyCenterManager.emitWithEventStream(SlardarEventReporter.logger, slardarEventPayload);
        } catch (Exception e) {
        } catch (Throwable e) {
            // Exceptions are dropped. Other throwables are rethrown when ExceptionFilter does not
            // treat them as recoverable, and then the end marker is skipped.
            if (!ExceptionFilter.isRecoverable(e)) throw e;
        }
        TraceLogger.end("CAITTMStrategyCenterSlardarEventStream@8a6b.emitSlardarEvent$1");
    }
}
