/*
 * Consumes a network response and records whether a signal report succeeded, tagging the monitor
 * entry with the signal type, trigger type and source given at construction; the work sits between
 * matching trace begin and end markers.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;

import java.util.Map;

public final class SignalReporter<T> implements Consumer2 {
    public final int signalType;
    public final int triggerType;
    public final int source;

    public SignalReporter(int signalType, int triggerType, int source) {
        this.signalType = signalType;
        this.triggerType = triggerType;
        this.source = source;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("MobileGameTnsSignalReporter@1c37.report$2");
        BaseResponse baseResponse = (BaseResponse) obj;
        // A null response becomes -999999, which is non-zero and so is reported as a failure
        // carrying that code; only status 0 counts as success.
        int responseStatusCode = baseResponse != null ? baseResponse.statusCode : -999999;
        if (responseStatusCode == 0) {
            SignalReportMonitor.report(0, this.signalType, this.triggerType, this.source, true, "");
        } else {
            SignalReportMonitor.report(responseStatusCode, this.signalType, this.triggerType, this.source, false, "response status code not right.");
        }
        Map<String, Object> map = CommonParams6.PARAMS;
        TraceLogger.end("MobileGameTnsSignalReporter@1c37.report$2");
    }
}
