/*
 * Reports an RTC stream state change as a monitor log entry, with its error code and a combined
 * message. run traces the work and rethrows only non-ignorable errors. reportStreamState builds
 * the entry through the InteractHandler and hands it to reportLog.
 */
package app.ui;

import com.ss.ttlivestreamer.core.utils.AVLog;
import com.ss.ttlivestreamer.livestreamv2.sdkparams.VPassInteractCfg;

import org.json.JSONException;
import org.json.JSONObject;

public final class StreamStateReportTask implements Runnable {

    public final InteractHandler handler;
    public final long timestamp;
    public final int errorCode;
    public final String streamDetail;
    public final String messageSuffix;
    public final int state;

    public StreamStateReportTask(InteractHandler callback, long date, int error, String stream, String msg) {
        handler = callback;
        timestamp = date;
        errorCode = error;
        streamDetail = stream;
        messageSuffix = msg;
        // The constructor takes no state argument, so every entry reports state 0.
        state = 0;
    }

    @Override
    public final void run() {
        TraceLogger.begin("InteractLogService@7e74.onStreamStateChange$1");
        try {
            reportStreamState();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }

        TraceLogger.end("InteractLogService@7e74.onStreamStateChange$1");
    }

    public final void reportStreamState() {
        VPassInteractCfg cfg = handler.interactCfg;
        JSONObject json;
        // With the report option on, the entry is filed under rtc_engine_api_callback and tagged
        // with api rtc_stream_state_changed; otherwise that name is the event itself.
        if (cfg != null && cfg.getEnableApiCallReportOpt()) {
            json = handler.buildLogObject(timestamp, "rtc_engine_api_callback");
        } else {
            json = handler.buildLogObject(timestamp, "rtc_stream_state_changed");
        }
        if (json == null) {
            return;
        }
        try {
            // The message joins streamDetail and messageSuffix with a double bar, so a and b give
            // a||b.
            json.put("error_code", errorCode)
                .put("message", StringBuilderUtils.buildString(StringBuilderUtils
                    .newBuilder().append(streamDetail).append("||").append(messageSuffix)))
                .put("state", state);
            cfg = handler.interactCfg;
            if (cfg != null && cfg.getEnableApiCallReportOpt()) {
                json.put("api", "rtc_stream_state_changed");
            }
        } catch (JSONException e) {
            AVLog.ioe("live_client_monitor_log", String.valueOf(e));
            return;
        }

        handler.reportLog(json);
    }
}
