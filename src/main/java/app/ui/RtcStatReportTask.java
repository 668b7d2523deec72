/*
 * Reports one RTC statistics step as a monitor log entry whose event name is the channelKey given
 * at construction. run traces the work and rethrows only non-ignorable errors.
 */
package app.ui;

import com.ss.ttlivestreamer.core.utils.AVLog;

import org.json.JSONException;
import org.json.JSONObject;

public final class RtcStatReportTask implements Runnable {
    public final InteractHandler owner;
    public final String channelKey;
    public final long timestamp;
    public final long statElapsed;

    public RtcStatReportTask(InteractHandler callback, String key, long date, long el) {
        owner = callback;
        channelKey = key;
        timestamp = date;
        statElapsed = el;
    }

    @Override
    public final void run() {
        TraceLogger.begin("InteractLogService@7e74.onReportRtcStat$1");
        try {
            reportStat();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("InteractLogService@7e74.onReportRtcStat$1");
    }

    public final void reportStat() {
        JSONObject json = owner.buildLogObject(timestamp, channelKey);
        if (json == null) {
            return;
        }
        try {
            // Any positive statElapsed counts as success; 0, or a negative value such as -1, is
            // reported as failed.
            json.put("result", (statElapsed > 0) ? "success" : "failed");
            json.put("stat_elapsed", statElapsed);
        } catch (JSONException e) {
            // This task logs the JSON error at warning level, unlike the other report tasks, and
            // then drops the entry.
            AVLog.iow("live_client_monitor_log", String.valueOf(e));
            return;
        }
        owner.reportLog(json);
    }
}
